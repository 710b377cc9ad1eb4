/*
 * Blinks three images in turn using one shared animation. Each run's end advances a shared index
 * and schedules the next image with a growing delay, until all three have played.
 */
package com.torletor.basetools.refer

import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import app.binding.ReferralDetailsBinding
import app.feedback.AnimationIds
import app.feedback.IdRes
import com.torletor.basetools.ui.activity.BaseActivity

class ReferralDetailsActivity : BaseActivity() {

    lateinit var binding: ReferralDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReferralDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener { onBackPressed() }

        val blinkGold = AnimationUtils.loadAnimation(this, AnimationIds.blink)
        // All three entries are the same Animation object, so the one listener set below fires
        // after every image's run.
        val animList = arrayListOf(blinkGold, blinkGold, blinkGold)
        val idList = arrayListOf(
            IdRes.animatedImage1,
            IdRes.animatedImage2,
            IdRes.animatedImage3
        )
        // Captured and changed by the listener, it marks the image that last played.
        var index = 0

        findViewById<ImageView>(idList[index])!!.startAnimation(animList[index])

        // Each time the animation ends, start it on the next image after a growing delay
        blinkGold.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                index++
                if (animList.size > index) {
                    val nextIv = findViewById<ImageView>(idList[index])!!
                    // The delay grows with the index: the second image is scheduled 500 ms after
                    // the first ends, the third 1000 ms after the second; after the third, index 3
                    // fails the size check and the chain stops.
                    nextIv.postDelayed(AnimationStartRunnable(animList[index], nextIv), 500L * index)
                }
            }
        })
    }
}
