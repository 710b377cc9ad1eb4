/*
 * RecyclerView adapter for a mixed feed of text, image and video items, all drawn with the
 * item_post layout. onBindViewHolder branches on the item type. Type 0 shows text with copy and
 * share actions. Type 1 loads a picture with Glide into a one-slot bitmap array that its share
 * listeners read. Type 2 shows a video preview with full-screen, download and share actions. Each
 * branch sets visibility and listeners itself, because a recycled holder keeps whatever its last
 * binding left.
 */
package com.evmetro.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmetro.R;
import com.evmetro.model.FeedItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torletor.basetools.model.ImagePixaBay;
import com.torletor.basetools.model.VideoPixaBay;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TrendingFeedAdapter extends RecyclerView.Adapter<TrendingFeedAdapter.FeedViewHolder> {
    /**
     * Package-private so the click listeners in this package can use it as context.
     */
    Activity activity;
    /**
     * This is the list given to the constructor, not a copy, so addItems also grows the caller's
     * list.
     */
    private ArrayList<FeedItem> items;


    public TrendingFeedAdapter(ArrayList<FeedItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @NonNull
    @Override
    public TrendingFeedAdapter.FeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post, parent, false);
        return new TrendingFeedAdapter.FeedViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final FeedViewHolder holder, int position) {
        FeedItem item = items.get(position);
        // Any type other than 0, 1 or 2 binds nothing, and the recycled row keeps its old content.
        switch (item.getType()) {
            case 0:
                if (item == null) return;
                holder.imageViewImageMedia.setVisibility(View.GONE);
                if (item.getProfileImageUrl() != null) {
                    Glide
                            .with(activity)
                            .load(item.getProfileImageUrl())
                            .into(holder.profileCircularImageView);
                }
                holder.playCardView.setVisibility(View.GONE);
                holder.subtitleTextView.setText(item.getSubtitle());
                holder.descriptionTextView.setVisibility(View.VISIBLE);

                // Text items carry no like or favorite counts, so both counts show the literal
                // N/A.
                holder.likeCountTextView.setText("N/A");
                holder.favCountTextView.setText("N/A");


                holder.nameTextView.setText(item.getUserName());
                holder.descriptionTextView.setText(item.getText());
                // The same button copies text here but acts as a download button on media rows, so
                // its icon is set again on every bind.
                holder.saveImageView.setImageResource(R.drawable.ic_content_copy);
                holder.saveImageView.setOnClickListener(new FeedItemCopyClickListener(this, item));
                holder.shareImageView.setOnClickListener(new FeedItemShareClickListener(this, item));
                holder.whastappShareImageView.setOnClickListener(new FeedItemWhatsappClickListener(this, item));
                break;

            case 1:
                final ImagePixaBay imagePixaBay = item.getImage();
                // One-element array so that BitmapTarget, created here, can hand the loaded bitmap
                // to the share listeners built below. It starts as null and stays null if the URL
                // is null or the load fails.
                final Bitmap[] bitmaps = {null};
                if (imagePixaBay == null) return;
                if (imagePixaBay.getLargeImageURL() != null) {
                    // Glide shows the placeholder while loading and on error, center-crops the
                    // image, and first delivers a thumbnail at 30% of full size. Every delivery
                    // goes through BitmapTarget, so slot 0 ends up holding the last bitmap
                    // received.
                    Glide
                            .with(activity)
                            .asBitmap()
                            .load(imagePixaBay.getLargeImageURL())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.background_loading_image)
                                    .error(R.drawable.background_loading_image)
                                    .centerCrop()
                                    .dontAnimate())
                            .thumbnail(0.3f)
                            .into(new BitmapTarget(this, bitmaps, holder));
                }
                holder.imageViewImageMedia.setVisibility(View.VISIBLE);
                // Clears any full-screen listener that a recycled holder still has from a video
                // binding.
                holder.imageViewImageMedia.setOnClickListener(null);
                if (imagePixaBay.getUserImageURL() != null) {
                    Glide
                            .with(activity)
                            .load(imagePixaBay.getUserImageURL())
                            .into(holder.profileCircularImageView);
                }

                holder.playCardView.setVisibility(View.GONE);
                holder.subtitleTextView.setText(item.getSubtitle());
                // Image rows hide the description text.
                holder.descriptionTextView.setVisibility(View.GONE);

                holder.likeCountTextView.setText("" + imagePixaBay.getLikes());
                holder.favCountTextView.setText("" + imagePixaBay.getFavorites());

                holder.nameTextView.setText(imagePixaBay.getUser());
                holder.saveImageView.setImageResource(R.drawable.ic_file_download_white_24dp);
                // For images, the save button only shows DownloadToastClickListener's message.
                holder.saveImageView.setOnClickListener(new DownloadToastClickListener(this));
                holder.shareImageView.setOnClickListener(new BitmapShareClickListener(this, bitmaps));
                holder.whastappShareImageView.setOnClickListener(new BitmapWhatsappClickListener(this, bitmaps));
                break;
            case 2:
                final VideoPixaBay videoPixaBay = item.getVideo();
                if (videoPixaBay == null) return;
                holder.imageViewImageMedia.setVisibility(View.VISIBLE);
                // Only the small rendition's URL is loaded here, with a 10% thumbnail first; the
                // full-screen listener plays the tiny rendition instead.
                if (videoPixaBay.getVideos() != null) {
                    Glide
                            .with(activity)
                            .load(videoPixaBay.getVideos().getSmall().getUrl())
                            .thumbnail(0.1f)
                            .into(holder.imageViewImageMedia);
                }
                if (videoPixaBay.getUserImageURL() != null) {
                    Glide
                            .with(activity)
                            .load(videoPixaBay.getUserImageURL())
                            .into(holder.profileCircularImageView);
                }

                holder.subtitleTextView.setText(item.getSubtitle());
                holder.playCardView.setVisibility(View.VISIBLE);
                holder.descriptionTextView.setVisibility(View.GONE);

                holder.likeCountTextView.setText("" + videoPixaBay.getLikes());
                holder.favCountTextView.setText("" + videoPixaBay.getFavorites());

                holder.nameTextView.setText(videoPixaBay.getUser());

                // The preview and the play card both open the video full screen, each through its
                // own listener object holding the same video.
                holder.imageViewImageMedia.setOnClickListener(new VideoFullScreenClickListener(this, videoPixaBay));
                holder.playCardView.setOnClickListener(new VideoFullScreenClickListener(this, videoPixaBay));
                holder.saveImageView.setImageResource(R.drawable.ic_file_download_white_24dp);
                // Download, share and WhatsApp each start a DownloadTask on the small rendition,
                // and they differ only in the last argument: 0, 1 or 2.
                holder.saveImageView.setOnClickListener(new VideoDownloadClickListener(this, videoPixaBay));
                holder.shareImageView.setOnClickListener(new VideoShareClickListener(this, videoPixaBay));
                holder.whastappShareImageView.setOnClickListener(new VideoWhatsappClickListener(this, videoPixaBay));
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * notifyDataSetChanged rebinds every visible row, not only the new ones.
     */
    public void addItems(ArrayList<FeedItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Row holder whose bound fields are assigned by TrendingFeedAdapter$FeedViewHolder_ViewBinding
     * during ButterKnife.bind, so they stay package-private.
     */
    public class FeedViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profile_circular_image_view)
        de.hdodenhof.circleimageview.CircleImageView profileCircularImageView;
        @BindView(com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R.id.nameTextView)
        TextView nameTextView;
        @BindView(R.id.subtitleTextView)
        TextView subtitleTextView;
        @BindView(R.id.descriptionTextView)
        TextView descriptionTextView;
        @BindView(R.id.imageViewImageMedia)
        ImageView imageViewImageMedia;
        @BindView(R.id.playImageView)
        ImageView playImageView;
        @BindView(R.id.playCardView)
        CardView playCardView;
        @BindView(R.id.more2ImageView)
        ImageView more2ImageView;
        @BindView(R.id.likeImageView)
        ImageView likeImageView;
        @BindView(R.id.likeCountTextView)
        TextView likeCountTextView;
        @BindView(R.id.like_layout)
        LinearLayout likeLayout;
        @BindView(R.id.favImageView)
        ImageView favImageView;
        @BindView(R.id.favCountTextView)
        TextView favCountTextView;
        @BindView(R.id.fav_layout)
        LinearLayout favLayout;
        @BindView(R.id.info_layout)
        LinearLayout infoLayout;
        @BindView(R.id.saveImageView)
        ImageView saveImageView;
        @BindView(R.id.shareImageView)
        ImageView shareImageView;
        @BindView(R.id.whastappShareImageView)
        ImageView whastappShareImageView;

        public FeedViewHolder(View view) {
            super(view);
            // Runs in the constructor so that every field is set before the first
            // onBindViewHolder.
            ButterKnife.bind(this, view);
        }
    }
}
