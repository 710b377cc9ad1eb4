/*
 * Glide target that shows a loaded bitmap in a feed row's image view and keeps it in slot 0 of a
 * shared one-element array.
 */
package com.evmetro.ui.adapter;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class BitmapIntoHolderTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final Bitmap[] bitmaps;
    final TrendingFeedAdapter.FeedViewHolder holder;

    BitmapIntoHolderTarget(TrendingFeedAdapter adapter, Bitmap[] bitmaps, TrendingFeedAdapter.FeedViewHolder holder) {
        this.bitmaps = bitmaps;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        // Storing the bitmap lets another holder of the same array, such as
        // BitmapSaveClickListener, use it after loading has finished.
        bitmaps[0] = resource;
        holder.imageViewImageMedia.setImageBitmap(resource);
    }
}
