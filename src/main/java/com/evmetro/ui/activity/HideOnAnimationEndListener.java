/*
 * Animator listener that hides a given view once its animation finishes; the start, cancel and
 * repeat callbacks do nothing.
 */
package com.evmetro.ui.activity;

import android.animation.Animator;
import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * The helper class for [Animator.AnimatorListener] to hide the view gone when the
 * animation ends.
 */
public final class HideOnAnimationEndListener implements Animator.AnimatorListener {

    final View view;

    public HideOnAnimationEndListener(@NotNull View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(@NotNull Animator animator) {
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animator) {
        // GONE removes the view from layout as well as hiding it, so neighbouring views can take
        // its space once the animation is over.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override
    public void onAnimationRepeat(@NotNull Animator animator) {
    }

}
