/*
 * Ties a Glide image request to a rating row's progress bar. The bar is hidden once the image
 * arrives and set visible when the load fails.
 */
package com.torletor.basetools.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.adapters.RatingAdapter;

public final class GlideImageListener implements RequestListener<Drawable> {
    final RatingAdapter.RatingViewHolder holder;

    public GlideImageListener(RatingAdapter.RatingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ProgressBar progressBar = holder.getBinding().progressBar;
        progressBar.setVisibility(View.GONE);
        // Returning false leaves Glide to put the loaded image into the target itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        ProgressBar pb = holder.getBinding().progressBar;
        pb.setVisibility(View.VISIBLE);
        // Returning false lets Glide carry on with its normal failure handling, such as showing an
        // error placeholder if the request set one.
        return false;
    }
}
