package com.evmetro.ui.activity;

import com.airbnb.lottie.LottieListener;

// Failure listener of the follow-up animation of the premium dialog: load errors are dropped.
final class FollowUpFailureListener implements LottieListener<Throwable> {
    public static final FollowUpFailureListener INSTANCE = new FollowUpFailureListener();

    @Override
    public final void onResult(Throwable th) {
    }
}
