/*
 * Draws a pie chart in which each successive slice has a smaller radius, so the chart looks like a
 * spiral, with short labels and pointer lines placed outside the rim. setDate lays the slices out
 * clockwise from the top, copies them into the view's own list and starts a runnable that steps
 * each copy's animation every 10 ms and redraws. onMeasure must run before any drawing, because it
 * sets the radius and center that onDraw and drawSliceLabel read. labelRadius is shared drawing
 * state: onDraw resets it and each drawn label pushes it further out.
 */
package com.evmetro.ui.custom_view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public class SpiralPieChartView extends View {
	/** Radius of base */
	private float baseRadius;
	private Paint basePaint;
	private RectF boundsRect;
	private Point center;

	/** Stroke color */
	private Paint linePaint;
	/** Amount to increment each overlapping slice label by */
	private float labelStep;
	/** Radius of each slice label */
	private float labelRadius;

	private OnPieClickListener onPieClickListener;
	private RectF outerRect;
	private int radius;
	/**
	 * -999 marks no selection; clearSelection restores this value and reports it to the listener.
	 */
	private int selectedIndex = -999;
	/** Colors of each slice */
	private final int[] sliceColors = {
			Color.parseColor("#33B5E5"),
			Color.parseColor("#AA66CC"),
			Color.parseColor("#99CC00"),
			Color.parseColor("#FFBB33"),
			Color.parseColor("#FF4444")
	};

	/** All data to be represented by pie slices */
	private ArrayList<PieSlice> slices;;

	/** Text size */
	private float textSize;
	/** Text settings for slice labels */
	private Paint textPaint;

	private int width;
	private int height;
	private int inset;

	/** Enable / disable slice labels */
	private boolean showLabels = true;
	/**
	 * Invalidates even on the final pass, so the finished state is drawn once all slices report
	 * that they are done.
	 */
	private Runnable animationRunnable = new Runnable() {
		@Override
		public void run() {
			boolean allDone = true;
			Iterator<PieSlice> iterator = SpiralPieChartView.this.slices.iterator();
			while (iterator.hasNext()) {
				PieSlice slice = iterator.next();
				slice.stepAnimation();
				if (!slice.isAnimationFinished()) {
					allDone = false;
				}
			}
			if (!allDone) {
				SpiralPieChartView.this.postDelayed(this, 10);
			}
			SpiralPieChartView.this.invalidate();
		}
	};

	public interface OnPieClickListener{
		void onSliceSelected(int index);
	}
	public SpiralPieChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		slices = new ArrayList<PieSlice>();
		basePaint = new Paint();
		basePaint.setAntiAlias(true);
		basePaint.setColor(Color.GRAY);
		linePaint = new Paint(basePaint);
		linePaint.setColor(Color.WHITE);
		linePaint.setStrokeWidth(4);
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(spToPx(getContext(), 10));
		textPaint.setTypeface(Typeface.create(Typeface.DEFAULT,Typeface.BOLD));
		textPaint.setStrokeWidth(5);
		textPaint.setTextAlign(Paint.Align.CENTER);
		center = new Point();
		outerRect = new RectF();
		boundsRect = new RectF();
		baseRadius = dpToPx(18);
		labelStep = dpToPx(5);
		textSize = spToPx(getContext(), 10);
		labelRadius = baseRadius;
	}
	
	/**
	 * Rounds dp times densityDpi/160 using system metrics, so 18dp at 480 dpi gives 54px.
	 */
	public static float dpToPx(float dp){
	    DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
	    float px = Math.round(dp * (metrics.densityDpi / 160f));
	    return px;
	}

	private void drawSliceLabel(Canvas canvas, PieSlice slice, int sliceRadius) {
		if (!this.showLabels) {
			return;
		}
		// Labels sit on the slice's bisector. A 90-degree slice from 270 to 360 has a mid-angle of
		// 315, which lies in (180,360), so the y offset is negative and the label lands upper
		// right. The modulo folds angles above 360, such as 450, back to 90.
		float afterAngle = (slice.getStartAngle() + slice.getEndAngle()) / 2.0f;
		float normalizedAngle = afterAngle % 360.0f;
		//true negative angle | false positive angle
		boolean angleQuadri=false;
		if(normalizedAngle>180 && normalizedAngle<360){
			angleQuadri=true;
		}else{
			angleQuadri=false;
		}
		// Each label drawn adds labelStep, so successive labels sit further out (18dp, then 23dp
		// beyond the rim), which staggers labels that would otherwise overlap.
		int labelRadius = (int) (this.radius + this.labelRadius);
		float cx = (float) (this.center.x + Math.cos(Math.toRadians(-afterAngle)) * labelRadius);
		float cy = (float) (this.center.y + (angleQuadri?-Math.abs(Math.sin(Math.toRadians(-afterAngle))):Math.abs(Math.sin(Math.toRadians(-afterAngle)))) * labelRadius);
		String label = slice.getLabel();
		if(label.length()>3){
			label = (String) label.subSequence(0, 3);
		}
		canvas.drawText(label, cx, cy, this.textPaint);
		// The pointer line ends 10px inside this slice's own shrunken radius, not the full chart
		// radius.
		cx = (float) (this.center.x + Math.cos(Math.toRadians(-afterAngle)) * (sliceRadius - 10));
		cy = (float) (this.center.y + (angleQuadri?-Math.abs(Math.sin(Math.toRadians(-afterAngle))):Math.abs(Math.sin(Math.toRadians(-afterAngle)))) * (sliceRadius - 10));
		canvas.drawLine(this.center.x, this.center.y, cx, cy, this.linePaint);
		canvas.drawCircle(cx, cy, 5.0f, this.linePaint);
		this.labelRadius += this.labelStep;
	}

	/**
	 * AT_MOST mode caps the preferred size at the spec size. EXACTLY mode takes the
	 * spec size. Any other mode takes the preferred size.
	 */
	private int resolveMeasuredSize(int measureSpec, int longSide) {
		int shortSide = MeasureSpec.getSize(measureSpec);
		int mode = MeasureSpec.getMode(measureSpec);
		switch (mode) {
		case MeasureSpec.AT_MOST:
			return Math.min(longSide, shortSide);
		case MeasureSpec.EXACTLY:
			return shortSide;
		default:
			return longSide;
		}
	}

	/**
	 * Starting at 270, which is 12 o'clock on a canvas, sweeps of 90 and 180 give angles 270–360
	 * and 360–540; angles are not wrapped.
	 */
	private void layoutSlices(ArrayList<PieSlice> pieSlices){
		float pos = 270.0f;
		for(PieSlice pie : pieSlices){
			pie.setAngles(pos, pos + pie.getSweepAngle());
			pos = pos + pie.getSweepAngle();
		}
	}

	/**
	 * Uses width as the preferred height, so measureWidth must run first in onMeasure.
	 */
	private int measureHeight(int sizeSpec) {
		return resolveMeasuredSize(sizeSpec, this.width);
	}

	private int measureWidth(int sizeSpec) {
		// The preferred width is all the width on offer, so wrap-content fills it.
		return resolveMeasuredSize(sizeSpec, MeasureSpec.getSize(sizeSpec));
	}

	/** Converts sp to px for font sizing */
	public static int spToPx(Context context, float sp) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 10sp at scaledDensity 2.75
		// gives 28.
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int px = (int) (sp * metrics.scaledDensity + 0.5f);
		return px;
	}



	/**
	 * Notifies the listener with -999 as well, so it also hears when setDate resets the selection.
	 */
	public void clearSelection() {
		this.selectedIndex = -999;
		if (this.onPieClickListener != null) {
			this.onPieClickListener.onSliceSelected(this.selectedIndex);
		}
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (slices.isEmpty()) {
			return;
		}
		// Resetting here is needed because drawSliceLabel advances labelRadius; without it, labels
		// would drift outward on every frame.
		this.labelRadius = this.baseRadius;
		int index = 0;
		for (PieSlice slice : this.slices) {
			if(this.selectedIndex == index){}
			if(slice.hasCustomColor() == true){
				this.basePaint.setColor(slice.getColor());
			}else{
				this.basePaint.setColor(this.sliceColors[index % this.sliceColors.length]);
			}
			RectF rectF = new RectF();
			// Each slice shrinks by radius/8: with radius 200, the slices get radii 200, 175, 150,
			// and so on, and index 8 leaves only radius % 8.
			int i = this.radius - (this.radius / 8) * index;
			rectF.set((float) (this.center.x - i), (float) (this.center.y - i), (float) (this.center.x + i), (float) (this.center.y + i));
			canvas.drawArc(rectF, slice.getStartAngle(), slice.getSweepAngle(), true, this.basePaint);
			this.textPaint.setColor(slice.getColor());
			this.linePaint.setColor(slice.getColor());
			// 7.2 degrees is 2% of the circle, so thinner slices get no label or pointer.
			if (((double) slice.getSweepAngle()) > 7.2d) {
				drawSliceLabel(canvas, slice, i);
			}
			index++;
		}
	}



	/**
	 * layoutSlices rewrites the angles on the caller's own slice objects before they are copied.
	 */
	public void setDate(ArrayList<PieSlice> slices){
		if (slices != null) {
			layoutSlices(slices);
		}
		this.slices.clear();
		clearSelection();
		if (slices == null || slices.isEmpty()) {
			this.slices.clear();
		} else {
			for (PieSlice slice : slices) {
				this.slices.add(new PieSlice(slice.getStartAngle(), slice.getStartAngle(), slice));
			}
		}
		// Removing any pending runnable first keeps only one animation loop running, so slices are
		// not stepped twice per tick.
		removeCallbacks(this.animationRunnable);
		post(this.animationRunnable);
	}

	public void setOnPieClickListener(OnPieClickListener listener) {
		this.onPieClickListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		this.width = measureWidth(widthMeasureSpec);
		this.height = measureHeight(heightMeasureSpec);
		// For a width of 1000, the inset is 200, the radius 300 and the center (500,500); the
		// inset leaves room for labels outside the rim.
		this.inset = this.width / 5;
		this.radius = (this.width / 2) - this.inset;
		this.center.set(this.radius + this.inset, this.radius + this.inset);
		this.outerRect.set((float) (this.center.x - this.radius), (float) (this.center.y - this.radius), (float) (this.center.x + this.radius), (float) (this.center.y + this.radius));
		this.boundsRect.set(2.0f, 2.0f, (float) (this.width - 2), (float) (this.height - 2));
		setMeasuredDimension(this.width, this.height);
	}

	/**
	 * Returning true claims every touch sequence, so touches never reach views beneath this one.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}
}
