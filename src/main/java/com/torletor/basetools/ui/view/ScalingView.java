/*
 * Frame layout that shrinks to 90% while pressed and grows back to full size, reporting taps, and
 * releases after a long press, to its own click listener. A touch listener tracks the down
 * position, movement and long-press state, then feeds every event to a gesture detector whose
 * callbacks on this view do the scaling. The static helpers give the anonymous touch listener
 * access to private members.
 */
package com.torletor.basetools.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.GestureDetectorCompat;

public final class ScalingView extends FrameLayout implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    /**
     * Stored by the setOnClickListener override instead of being handed to View, so clicks reach
     * it only through onSingleTapUp or onRelease.
     */
    private View.OnClickListener clickListener;
    private GestureDetectorCompat gestureDetectorCompat;
    private float lastX;
    private float lastY;
    private float downY;
    private float downX;
    private float deltaY;
    private float deltaX;
    /**
     * Pixels of movement from the down position allowed before the pressed look is undone.
     */
    private final int touchSlop = 2;
    /**
     * Set by onLongPress and cleared on release or cancel; it decides whether ACTION_UP counts as
     * a click.
     */
    private boolean isLongPressed;

    public ScalingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initTouchHandling();
    }

    public static final void forwardMove(ScalingView view, MotionEvent event) {
        view.onMove(event);
    }

    public static final GestureDetectorCompat getGestureDetectorCompat(ScalingView view) {
        return view.gestureDetectorCompat;
    }

    public static final boolean isLongPressed(ScalingView view) {
        return view.isLongPressed;
    }

    public static final void forwardCancel(ScalingView view) {
        view.onCancel();
    }

    public static final void forwardRelease(ScalingView view) {
        view.onRelease();
    }

    public static final void setDownX(ScalingView view, float downX) {
        view.downX = downX;
    }

    public static final void setDownY(ScalingView view, float downY) {
        view.downY = downY;
    }

    public final void initTouchHandling() {
        this.gestureDetectorCompat = new GestureDetectorCompat(this.getContext(), this);
        GestureDetectorCompat detector = this.gestureDetectorCompat;
        detector.setOnDoubleTapListener(this);
        this.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                // Down records the start point, move checks the slop, up calls onRelease only
                // after a long press, and cancel restores the size; other actions only reach the
                // detector.
                int actionMasked = motionEvent.getActionMasked();
                if (actionMasked != MotionEvent.ACTION_DOWN) {
                    if (actionMasked != MotionEvent.ACTION_UP) {
                        if (actionMasked != MotionEvent.ACTION_MOVE) {
                            if (actionMasked == MotionEvent.ACTION_CANCEL) {
                                ScalingView.forwardCancel(ScalingView.this);
                            }
                        } else {
                            ScalingView.forwardMove(ScalingView.this, motionEvent);
                        }
                    } else if (ScalingView.isLongPressed(ScalingView.this)) {
                        ScalingView.forwardRelease(ScalingView.this);
                    }
                } else {
                    ScalingView.setDownX(ScalingView.this, motionEvent.getX());
                    ScalingView.setDownY(ScalingView.this, motionEvent.getY());
                }
                // Every action, including those handled above, also goes to the detector, which
                // drives onShowPress, onSingleTapUp and onLongPress.
                ScalingView.getGestureDetectorCompat(ScalingView.this).onTouchEvent(motionEvent);
                // Returning true consumes the gesture, so the view keeps receiving move and up
                // events.
                return true;
            }
        });
    }

    private final void onMove(MotionEvent motionEvent) {
        this.lastX = motionEvent.getX();
        this.lastY = motionEvent.getY();
        this.deltaX = this.lastX - this.downX;
        this.deltaY = this.lastY - this.downY;
        // Movement past 2 px in any direction restores the size.
        if (Math.abs(this.deltaX) > this.touchSlop || Math.abs(this.deltaY) > this.touchSlop) {
            this.scaleUp();
        }
    }

    private final void onCancel() {
        this.isLongPressed = false;
        this.scaleUp();
    }

    /**
     * Called only for the up event that ends a long press; a plain tap is reported by
     * onSingleTapUp instead.
     */
    private final void onRelease() {
        this.scaleUp();
        this.isLongPressed = false;
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(this);
        }
    }

    /**
     * Animates scaleX and scaleY together to 0.9 over 200 ms, starting from whatever scale the
     * view has at that moment.
     */
    private final void scaleDown() {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 0.9f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 0.9f);
        scaleXAnimator.setDuration(200L);
        scaleYAnimator.setDuration(200L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.start();
    }

    private final void scaleUp() {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 1.0f);
        scaleXAnimator.setDuration(200L);
        scaleYAnimator.setDuration(200L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.start();
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        this.isLongPressed = true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        this.scaleUp();
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
        // The detector calls this once a press has lasted briefly without movement, which gives
        // the pressed look.
        this.scaleDown();
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        this.scaleUp();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        // A quick tap may end before onShowPress, so the shrink starts here and is undone when
        // onSingleTapConfirmed or onDoubleTap calls scaleUp.
        this.scaleDown();
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener == null) {
            return true;
        }
        onClickListener.onClick(this);
        return true;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
