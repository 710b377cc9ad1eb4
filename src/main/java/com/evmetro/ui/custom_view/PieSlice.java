package com.evmetro.ui.custom_view;

/**
 * One slice of SpiralPieChartView: a share of the circle in percent, a label and a colour. The
 * chart lays slices out with setAngles and draws animated copies that grow from zero sweep to the
 * laid-out slice, one stepAnimation at a time.
 */
public class PieSlice {
    /** Slice colours by index (months, week days, hours of the half day). */
    public static final String[] colorCodes = {
            "#33B5E5", "#AA66CC", "#99CC00", "#FFBB33", "#FF4444", "#0099CC",
            "#9933CC", "#669900", "#FF8800", "#CC0000", "#00897B", "#5E35B1"
    };

    /** Degrees an animated slice grows by on each step. */
    private static final float ANIMATION_STEP = 6f;

    private final String label;
    private final int color;
    private final boolean customColor;
    private float startAngle;
    private float endAngle;
    private float sweepAngle;
    /** The laid-out slice an animated copy grows towards; null for a plain slice. */
    private final PieSlice target;

    public PieSlice(float percent, String label, int color) {
        this.label = label;
        this.color = color;
        this.customColor = true;
        this.sweepAngle = percent * 360f / 100f;
        this.endAngle = this.sweepAngle;
        this.target = null;
    }

    /** An animated copy of target that starts at the given angles. */
    public PieSlice(float startAngle, float endAngle, PieSlice target) {
        this.label = target.label;
        this.color = target.color;
        this.customColor = target.customColor;
        this.target = target;
        setAngles(startAngle, endAngle);
    }

    public void setAngles(float startAngle, float endAngle) {
        this.startAngle = startAngle;
        this.endAngle = endAngle;
        this.sweepAngle = endAngle - startAngle;
    }

    /** Grows an animated copy towards its target's end angle; a plain slice does not move. */
    public void stepAnimation() {
        if (target == null || isAnimationFinished()) {
            return;
        }
        setAngles(startAngle, Math.min(endAngle + ANIMATION_STEP, target.getEndAngle()));
    }

    public boolean isAnimationFinished() {
        return target == null || endAngle >= target.getEndAngle();
    }

    public float getStartAngle() {
        return startAngle;
    }

    public float getEndAngle() {
        return endAngle;
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public boolean hasCustomColor() {
        return customColor;
    }

    /** The legend name (ColorAdapter reads it). */
    public String getName() {
        return label;
    }

    /** The slice's sweep in degrees (ColorAdapter shows it as a percentage). */
    public float getAngle() {
        return sweepAngle;
    }
}
