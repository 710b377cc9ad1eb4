package com.zenteto

import android.view.View

import app.ui.AnimationViewHolder

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

// Hides the progress bar once the image is ready and shows it when loading fails
class ImageLoadListener(private val holder: AnimationViewHolder) : RequestListener<GifDrawable> {


    /**
     * Only the holder's progress bar is changed here. Both callbacks return false.
     */
    override fun onResourceReady(
        resource: GifDrawable,
        model: Any,
        target: Target<GifDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Image load successful
        holder.progressBar.visibility = View.GONE
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Image load failed
        holder.progressBar.visibility = View.VISIBLE
        return false
    }
}
