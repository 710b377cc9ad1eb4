package com.talrenix.filesharing;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads a video's preview frame into the media image view of the given view holder.
 */
public final class MediaPreviewTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {

    final RecyclerView.ViewHolder viewHolder;

    MediaPreviewTarget(RecyclerView.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        ImageView imageView = this.viewHolder.itemView.findViewById(R.id.imageViewImageMedia);
        imageView.setImageBitmap(resource);
    }
}
