package com.evmetro.whatsweb;

import app.home.WhatsWebFragment;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    final WhatsWebFragment.WebTouchListener listener;

    public SingleTapListener(WhatsWebFragment.WebTouchListener listener) {
        this.listener = listener;
    }

    /**
     * Resets keyboardShown 100 ms after each tap rather than at once. new Handler() binds to
     * the calling thread's looper, so this must run on a looper thread. Returning false leaves the
     * tap unconsumed.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        new Handler().postDelayed(new ResetTapFlagRunnable(this), 100L);
        return false;
    }
}
