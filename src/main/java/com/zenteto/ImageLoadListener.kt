package com.zenteto

import android.view.View

import app.ui.AnimationViewHolder

import b7.q_2
import m7.c_2
import q7.h_2
import r7.j_2
import z6.a_2

// Hides the progress bar once the image is ready and shows it when loading fails
class ImageLoadListener(private val holder: AnimationViewHolder) : h_2<c_2> {


    /**
     * Only the holder's progress bar is changed here. Both callbacks return false.
     */
    override fun c(
        resource: c_2,
        model: Any,
        target: j_2<c_2>?,
        dataSource: a_2,
        isFirstResource: Boolean
    ): Boolean {
        // Image load successful
        holder.progressBar.visibility = View.GONE
        return false
    }

    override fun e(
        e: q_2?,
        model: Any?,
        target: j_2<c_2>,
        isFirstResource: Boolean
    ): Boolean {
        // Image load failed
        holder.progressBar.visibility = View.VISIBLE
        return false
    }
}
