/*
 * Hides ApplyCodeFragment's loading animation once the animation it listens to ends. The start,
 * cancel and repeat callbacks are empty, so only the end callback changes the view.
 */
package com.torletor.basetools.applycode;

import android.animation.Animator;
import android.view.View;
import coupon.ApplyCodeFragment;

public final class CelebrationAnimatorListener implements Animator.AnimatorListener {
   final  ApplyCodeFragment host;

    public CelebrationAnimatorListener(ApplyCodeFragment host){
        this.host=host;
    }
    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        host.binding.loadingAnimation.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
