/*
 * Interpolates a TextGeometricTransform by applying MathUtils.lerp separately to scaleX and skewX
 * with the same fraction, and returns a new instance.
 */
package text.style

import app.util.math.MathUtils

/**
 * Linearly interpolate between two text geometric styles.
 */
fun lerp(start: TextGeometricTransform, stop: TextGeometricTransform, fraction: Float): TextGeometricTransform {
    return TextGeometricTransform(
        scaleX = MathUtils.lerp(start.scaleX, stop.scaleX, fraction),
        skewX = MathUtils.lerp(start.skewX, stop.skewX, fraction)
    )
}
