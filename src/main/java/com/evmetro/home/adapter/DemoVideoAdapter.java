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

import h.b0.d.l;

import java.util.ArrayList;

/**
 * Shows one row per Video, with its thumbnail and title. A tap opens the video's link.
 */
public final class DemoVideoAdapter extends RecyclerView.g_2<DemoVideoAdapter.VideoViewHolder> {
   private final Context context;
   /**
    * Kept as the caller's list itself, not a copy, so later changes to it show up in the item
    * count.
    */
   private final ArrayList<Video> videoList;

   @Override
   public VideoViewHolder A(ViewGroup parent, int viewType) {
       l.f(parent, "parent");
       View itemView = LayoutInflater.from(this.context).inflate(R.layout.demo_video_item, parent, false);
       l.b(itemView, "LayoutInflater.from(cont\u2026ideo_item, parent, false)");
       return new VideoViewHolder(itemView);
   }

   @Override
   public void y(VideoViewHolder holder, int position) {
      l.f(holder, "holder");
      // position must be below videoList.size(), which the count in o() guarantees.
      Object item = this.videoList.get(position);
       l.b(item, "demoVideoList[position]");
       Video video = (Video) item;
      Context context = this.context;
      com.bumptech.glide.c.u(context).s(video.getThumbnail()).z0(holder.getThumbnailView());
      holder.getTitleView().setText(video.getTitle());
      // A new listener is attached on each bind, tied to the Video at this position. A recycled
      // row never opens a stale video.
      holder.a_4.setOnClickListener(new VideoClickListener(this, video));
   }

   @Override
   public int o() {
      return this.videoList.size();
   }

   public final Context getContext() {
      return this.context;
   }

   public DemoVideoAdapter(Context context, ArrayList<Video> demoVideoList) {
      super();
      l.f(context, "context");
      l.f(demoVideoList, "demoVideoList");
      this.context = context;
      this.videoList = demoVideoList;
   }

   /**
    * Caches the thumbnail and title views so rows look them up only once.
    */
   public final class VideoViewHolder extends RecyclerView.d0 {
      private final ImageView thumbnailView;
      private final TextView titleView;

      public final ImageView getThumbnailView() {
         return this.thumbnailView;
      }

      public final TextView getTitleView() {
         return this.titleView;
      }

      /**
       * itemView must come from demo_video_item, which holds demoImage and demoTitle.
       */
      public VideoViewHolder(View itemView) {
          super(itemView);
       l.f(itemView, "itemView");
       View view = itemView.findViewById(R.id.demoImage);
       l.b(view, "itemView.findViewById(R.id.demoImage)");
       this.thumbnailView = (ImageView)view;
       view = itemView.findViewById(R.id.demoTitle);
       l.b(view, "itemView.findViewById(R.id.demoTitle)");
       this.titleView = (TextView)view;
      }
   }
}
