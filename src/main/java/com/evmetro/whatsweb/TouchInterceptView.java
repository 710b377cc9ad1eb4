/*
 * Frame layout that passes every touch event offered for interception to an optional listener.
 */
package com.evmetro.whatsweb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchInterceptView extends FrameLayout {
    private OnTouchListener touchListener;

    public TouchInterceptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (this.touchListener != null) {
            this.touchListener.onTouch(this, ev);
        }
        // Always false, so events still go on to the child views; the listener's return value is
        // ignored.
        return false;
    }

    public void setOnInterceptTouchListener(OnTouchListener listener) {
        this.touchListener = listener;
    }
}
