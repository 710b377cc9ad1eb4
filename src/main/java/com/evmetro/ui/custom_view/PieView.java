package com.evmetro.ui.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain pie chart: one arc per PieSlice, laid one after another from the top, each as wide as the
 * slice's sweep. A tap reports the index of the slice under the finger.
 */
public class PieView extends View {

    public interface OnPieClickListener {
        void onPieClick(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private List<PieSlice> slices = new ArrayList<>();
    private OnPieClickListener onPieClickListener;

    public PieView(Context context) {
        super(context);
    }

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the slices and redraws. */
    public void setDate(List<PieSlice> slices) {
        this.slices = slices == null ? new ArrayList<>() : slices;
        float start = 0f;
        for (PieSlice slice : this.slices) {
            float sweep = slice.getSweepAngle();
            slice.setAngles(start, start + sweep);
            start += sweep;
        }
        invalidate();
    }

    public List<PieSlice> getSlices() {
        return slices;
    }

    public void setOnPieClickListener(OnPieClickListener listener) {
        this.onPieClickListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        bounds.set((getWidth() - size) / 2f, (getHeight() - size) / 2f, (getWidth() + size) / 2f, (getHeight() + size) / 2f);
        for (PieSlice slice : slices) {
            paint.setColor(slice.getColor());
            canvas.drawArc(bounds, slice.getStartAngle() - 90f, slice.getSweepAngle(), true, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || onPieClickListener == null) {
            return true;
        }
        double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f)) + 90;
        if (angle < 0) {
            angle += 360;
        }
        for (int i = 0; i < slices.size(); i++) {
            if (angle >= slices.get(i).getStartAngle() && angle < slices.get(i).getEndAngle()) {
                onPieClickListener.onPieClick(i);
                break;
            }
        }
        return true;
    }
}
