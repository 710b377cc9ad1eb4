package com.evmetro.ui.activity;

import com.airbnb.lottie.LottieListener;

// Failure listener that ignores animation load errors.
final class IgnoreErrorListener<T> implements LottieListener<Throwable> {
    /**
     * It holds no state, so one shared instance serves every animation view.
     */
    public static final IgnoreErrorListener INSTANCE = new IgnoreErrorListener();

    @Override
    public final void onResult(Throwable error) {
    }
}
