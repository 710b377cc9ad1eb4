/*
 * Runs a one-time staged reveal for a list row: text and flag start hidden, the text animates
 * first, and a shared end listener then reveals and animates the flag. The views and animations
 * lists are parallel, indexed by currentIndex, and the sequence starts during construction.
 */
package app.ui

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class AnimationViewHolder(itemView: View, btnAnimateInterface: AnimateButtonCallback) :
    RecyclerView.ViewHolder(itemView) {

    val text: TextView
    val flag: ImageView
    val progressBar: ProgressBar
    val views = ArrayList<View>()
    val animations = ArrayList<Animation>()
    /**
     * Nothing here resets it, so the reveal runs once per holder.
     */
    var currentIndex: Int = 0

    init {
        flag = itemView.findViewById<ImageView>(ViewIds.flag)!!
        text = itemView.findViewById<TextView>(ViewIds.text)!!
        progressBar = itemView.findViewById<ProgressBar>(ViewIds.progressBar)!!
        flag.visibility = View.GONE
        text.visibility = View.GONE
        views.apply {
            add(text)
            add(flag)
        }
        animations.apply {
            add(AnimationUtils.loadAnimation(itemView.context, AnimResources.animation))
            // Loaded twice so each view gets its own Animation instance to carry the listener.
            add(AnimationUtils.loadAnimation(itemView.context, AnimResources.animation))
        }
        // Shows and animates the views one after another
        val listener = object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // After the text ends the index becomes 1, so the flag is shown and the callback
                // fires; after the flag ends it becomes 2 and the chain stops.
                currentIndex++
                if (currentIndex < views.size) {
                    views[currentIndex].visibility = View.VISIBLE
                    views[currentIndex].startAnimation(
                        animations[currentIndex]
                    )
                    btnAnimateInterface.onAnimationFinished()
                }
            }
        }
        animations[0].setAnimationListener(listener)
        animations[1].setAnimationListener(listener)
        views[0].visibility = View.VISIBLE
        views[0].startAnimation(animations[0])
    }
}
