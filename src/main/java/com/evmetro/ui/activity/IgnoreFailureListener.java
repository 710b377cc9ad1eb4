package com.evmetro.ui.activity;

import com.airbnb.lottie.LottieListener;

/**
 * Lottie failure listener that ignores load errors.
 */
final class IgnoreFailureListener<T> implements LottieListener<Throwable> {


    /**
     * Holds no state, so one shared instance can serve any number of views.
     */
    public static final IgnoreFailureListener INSTANCE = new IgnoreFailureListener<>();

    @Override
    public final void onResult(Throwable error) {
    }
}
