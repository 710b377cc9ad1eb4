package com.torletor.basetools.refer;

import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Deferred start of an animation on one ImageView.
 */
final class AnimationStartRunnable implements Runnable {
    final ReferralDetailsActivity$b animationHolder;
    final ImageView imageView;

    AnimationStartRunnable(ReferralDetailsActivity$b animationHolder, ImageView imageView) {
        this.animationHolder = animationHolder;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        // The key into the holder's collection is read when run() executes, not when this runnable
        // is created.
        imageView.startAnimation((Animation) animationHolder.val$c.get(animationHolder.val$b.a));
    }
}
