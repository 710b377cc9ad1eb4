/*
 * Wraps an animation and the image view to play it on, so that starting it can be handed off as a
 * Runnable; run calls startAnimation on that view.
 */
package com.torletor.basetools.refer;

import android.view.animation.Animation;
import android.widget.ImageView;

final class AnimationStartRunnable implements Runnable {
    final Animation animation;
    final ImageView imageView;

    AnimationStartRunnable(Animation animation, ImageView imageView) {
        this.animation = animation;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        imageView.startAnimation(animation);
    }
}
