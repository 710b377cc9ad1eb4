package com.torletor.basetools.applycode;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.torletor.basetools.R;

/**
 * Hides the celebration Lottie view once its animation ends. A cancelled animation leaves the view
 * visible.
 */
public final class CelebrationAnimatorListener implements Animator.AnimatorListener {
   final  ApplyKeySuccessListener host;

    CelebrationAnimatorListener(ApplyKeySuccessListener host){
        this.host=host;
    }
    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The cast fails unless the celebrationLottie id is a LottieAnimationView.
        ImageView view = (LottieAnimationView)
           host.holder. rootView.findViewById(R.id.celebrationLottie);
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
