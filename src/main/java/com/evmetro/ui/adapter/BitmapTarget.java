/*
 * Glide target for an image row: each bitmap it receives is stored in slot 0 of the array it
 * shares with that row's share listeners and is shown in the holder's media view, so a later click
 * shares the picture on screen.
 */
package com.evmetro.ui.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class BitmapTarget extends SimpleTarget<Bitmap> {
    final Bitmap[] bitmaps;
    final TrendingFeedAdapter.FeedViewHolder feedViewHolder;

    BitmapTarget(TrendingFeedAdapter adapter, Bitmap[] bitmap, TrendingFeedAdapter.FeedViewHolder feedViewHolder) {

        this.bitmaps = bitmap;
        this.feedViewHolder = feedViewHolder;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        this.bitmaps[0] = bitmap;
        this.feedViewHolder.imageViewImageMedia.setImageBitmap(bitmap);
    }
}
