/*
 * Shows demo videos in a RecyclerView, one row per entry of the given list. onCreateViewHolder
 * inflates a row, and VideoViewHolder looks up its thumbnail and title views once.
 * onBindViewHolder fills those views for a position, loading the thumbnail with Glide, and
 * attaches a VideoClickListener for that video. The list is kept by reference, so changes made to
 * it elsewhere reach the rows only after the adapter is notified.
 */
package com.evmetro.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;
import com.evmetro.home.model.Video;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class DemoVideoAdapter extends RecyclerView.Adapter<DemoVideoAdapter.VideoViewHolder> {
   private final Context context;
   private final ArrayList<Video> videoList;

   @Override
   public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       Intrinsics.checkNotNullParameter(parent, "parent");
       // attachToRoot is false because RecyclerView attaches the row itself; parent is passed so
       // the row's layout params are resolved against it.
       View itemView = LayoutInflater.from(this.context).inflate(R.layout.demo_video_item, parent, false);
       Intrinsics.checkNotNullExpressionValue(itemView, "LayoutInflater.from(cont\u2026ideo_item, parent, false)");
       return new VideoViewHolder(itemView);
   }

   @Override
   public void onBindViewHolder(VideoViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // position must be below videoList.size(), which the count in getItemCount() guarantees.
      Video video = this.videoList.get(position);
       Intrinsics.checkNotNullExpressionValue(video, "demoVideoList[position]");
      com.bumptech.glide.Glide.with(this.context).load(video.getThumbnail()).into(holder.getThumbnailView());
      holder.getTitleView().setText(video.getTitle());
      // A new listener is set on every bind because holders are reused for other positions, and a
      // listener left from an earlier bind would open the wrong video.
      holder.itemView.setOnClickListener(new VideoClickListener(this, video));
   }

   @Override
   public int getItemCount() {
      return this.videoList.size();
   }

   public final Context getContext() {
      return this.context;
   }

   /**
    * The list is stored as given, not copied, so getItemCount always reports its current size.
    */
   public DemoVideoAdapter(Context context, ArrayList<Video> demoVideoList) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(demoVideoList, "demoVideoList");
      this.context = context;
      this.videoList = demoVideoList;
   }

   public final class VideoViewHolder extends RecyclerView.ViewHolder {
      private final ImageView thumbnailView;
      private final TextView titleView;

      public final ImageView getThumbnailView() {
         return this.thumbnailView;
      }

      public final TextView getTitleView() {
         return this.titleView;
      }

      /**
       * Each view is looked up once per holder, and the casts throw if the layout ids refer to
       * views of other types.
       */
      public VideoViewHolder(View itemView) {
          super(itemView);
       Intrinsics.checkNotNullParameter(itemView, "itemView");
       View view = itemView.findViewById(R.id.demoImage);
       Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.demoImage)");
       this.thumbnailView = (ImageView)view;
       view = itemView.findViewById(R.id.demoTitle);
       Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.demoTitle)");
       this.titleView = (TextView)view;
      }
   }
}
