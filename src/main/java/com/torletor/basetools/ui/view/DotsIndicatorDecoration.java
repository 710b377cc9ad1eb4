/*
 * Draws a page indicator under a horizontal RecyclerView as a centred row of short round-capped
 * line segments, with the first visible item's segment in the active color. getItemOffsets
 * reserves a strip below each item. onDrawOver draws every inactive segment, then drawActiveDot
 * draws the active one on top, split across two positions while the list scrolls.
 */
package com.torletor.basetools.ui.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DotsIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * Taken from the system display metrics, so the dp sizes below are converted to pixels once,
     * when the class loads.
     */
    private static final float density = Resources.getSystem().getDisplayMetrics().density;
    private int activeColor = -1;
    private final int bottomSpace = ((int) (26.0f * density));
    private final float dotDiameter = ((float) 16) * density;
    private final float dotSpacing = 4.0f * density;
    private int inactiveColor = 1728053247;
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private final Paint paint;
    private final float strokeWidth = 2.0f * density;

    public DotsIndicatorDecoration() {
        Paint paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(this.strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        this.paint = paint;
    }

    private void drawActiveDot(Canvas canvas, float startX, float y, int position, float offset, int itemCount) {
        this.paint.setColor(this.activeColor);
        float diameter = this.dotDiameter;
        float spacing = this.dotSpacing;
        float step = diameter + spacing;
        // A zero offset means the item is fully aligned, so one whole segment is drawn at its
        // position.
        if (offset == 0.0f) {
            float left = startX + (position * step);
            canvas.drawLine(left, y, left + diameter, y, this.paint);
            return;
        }
        // While scrolling, the current dot shrinks and the next one grows by the same amount.
        float left = startX + (position * step);
        canvas.drawLine(left + (diameter * offset), y, left + diameter, y, this.paint);
        // The last position has no next segment to grow into.
        if (position < itemCount - 1) {
            float nextLeft = left + step;
            canvas.drawLine(nextLeft, y, nextLeft + (diameter * offset), y, this.paint);
        }
    }

    private void drawInactiveDots(Canvas canvas, float startX, float y, int count) {
        this.paint.setColor(this.inactiveColor);
        float step = this.dotDiameter + this.dotSpacing;
        for (int index = 0; index < count; index++) {
            canvas.drawLine(startX, y, startX + this.dotDiameter, y, this.paint);
            startX += step;
        }
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // Every item gets bottomSpace below it, and the segments are drawn in that strip.
        rect.bottom = this.bottomSpace;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDrawOver(canvas, recyclerView, state);
        int itemCount = recyclerView.getAdapter().getItemCount();
        // For 3 items at density 3 the row is 3*48 + 2*12 = 168 px wide, so on a 1080 px list
        // startX = (1080 - 168) / 2 = 456. Math.max keeps the spacing term at zero when there are
        // no items.
        float totalWidth = this.dotDiameter * itemCount + Math.max(0, itemCount - 1) * this.dotSpacing;
        float startX = (recyclerView.getWidth() - totalWidth) / 2.0f;
        // The line is centred vertically in the reserved strip: with bottomSpace 78 px, y is the
        // list height minus 39.
        float height = recyclerView.getHeight() - (this.bottomSpace / 2.0f);
        drawInactiveDots(canvas, startX, height, itemCount);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
        // NO_POSITION means nothing is visible. The inactive dots are still drawn.
        if (firstVisiblePosition == RecyclerView.NO_POSITION) {
            return;
        }
        View firstVisibleView = linearLayoutManager.findViewByPosition(firstVisiblePosition);
        int left = firstVisibleView.getLeft();
        int width = firstVisibleView.getWidth();
        // The scrolled-off fraction of the first visible item is eased: a left of -270 on a 1080
        // px item gives 0.25, which the accelerate-decelerate curve turns into about 0.146.
        float interpolation = this.interpolator.getInterpolation(((float) (left * -1)) / ((float) width));
        drawActiveDot(canvas, startX, height, firstVisiblePosition, interpolation, itemCount);
    }
}
