package com.talrenix.filesharing;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads a bitmap into the media image view of the given view holder.
 */
public final class BitmapImageTarget extends com.bumptech.glide.e0.o.j_2<Bitmap> {

    final RecyclerView.ViewHolder viewHolder;

    BitmapImageTarget(RecyclerView.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void b(Bitmap resource, com.bumptech.glide.e0.p.d_2<? super Bitmap> transition) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        ImageView it = (ImageView) this.viewHolder.itemView.findViewById(R.id.imageViewImageMedia);
        it.setImageBitmap(resource);
    }
}
