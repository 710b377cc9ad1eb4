/*
 * Converts StrokeCap and StrokeJoin values to the matching android.graphics.Paint enums, and sets
 * a TextPaint's alpha from a 0..1 float. Any cap or join outside the three listed cases falls back
 * to BUTT or MITER.
 */
package app.text.style

import android.graphics.Paint
import android.text.TextPaint
import w0.StrokeCap
import w0.StrokeJoin
import kotlin.math.roundToInt

internal fun StrokeCap.toStrokeCap(): Paint.Cap = capFor(this)

internal fun StrokeJoin.toStrokeJoin(): Paint.Join = joinFor(this)

/**
 * NaN leaves the alpha unchanged. Other values are clamped and scaled, so 0.5 gives 128 (127.5
 * rounds up) and 2 gives 255.
 */
internal fun TextPaint.applyAlpha(alpha: Float) {
    if (!alpha.isNaN()) {
        setAlpha((alpha.coerceIn(0f, 1f) * 255).roundToInt())
    }
}

private fun capFor(cap: StrokeCap): Paint.Cap =
    when (cap) {
        StrokeCap.Butt -> Paint.Cap.BUTT
        StrokeCap.Round -> Paint.Cap.ROUND
        StrokeCap.Square -> Paint.Cap.SQUARE
        else -> Paint.Cap.BUTT
    }

private fun joinFor(join: StrokeJoin): Paint.Join =
    when (join) {
        StrokeJoin.Miter -> Paint.Join.MITER
        StrokeJoin.Round -> Paint.Join.ROUND
        StrokeJoin.Bevel -> Paint.Join.BEVEL
        else -> Paint.Join.MITER
    }
