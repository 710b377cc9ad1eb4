/*
 * Glide target bound to one RecyclerView view holder. When a bitmap finishes loading, it looks up
 * imageViewImageMedia inside that holder's item view and displays the bitmap there.
 */
package com.talrenix.filesharing;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads a bitmap into the media image view of the given view holder.
 */
public final class BitmapImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {

    final RecyclerView.ViewHolder viewHolder;

    BitmapImageTarget(RecyclerView.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        // A null bitmap throws here, so the image view is never handed a null bitmap.
        Intrinsics.checkNotNullParameter(resource, "resource");
        ImageView imageView = this.viewHolder.itemView.findViewById(R.id.imageViewImageMedia);
        imageView.setImageBitmap(resource);
    }
}
