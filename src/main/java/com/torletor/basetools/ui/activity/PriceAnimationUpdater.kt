package com.torletor.basetools.ui.activity

import android.animation.ValueAnimator
import android.widget.TextView

/**
 * Shows the animator's current value in the given price view.
 */
internal class PriceAnimationUpdater(
    private val priceView: TextView
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Shows animatedValue through toString, so an Int animator shows "120" and a Float "120.0".
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        priceView.text = animation.animatedValue.toString()
    }
}
