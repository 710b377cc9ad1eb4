/*
 * Linear interpolation without clamping: fraction 0 yields the start and 1 yields stop. lerpInt
 * rounds the offset, so lerpInt(0, 10, 0.33) is 3.
 */
package app.util.math;

import numbers.NumberUtils;

public final class MathUtils {
    public static final float lerp(float $receiver, float stop, float fraction) {
        return (stop * fraction) + ((1 - fraction) * $receiver);
    }

    public static final int lerpInt(int $receiver, int stop, float fraction) {
        return $receiver + NumberUtils.roundToInt((double) (stop - $receiver) * fraction);
    }
}
