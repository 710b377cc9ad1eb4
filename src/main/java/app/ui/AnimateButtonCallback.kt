package app.ui

/** Told when an AnimationViewHolder moves on to its next view (the reward page's text has played). */
interface AnimateButtonCallback {
    fun onAnimationFinished()
}
