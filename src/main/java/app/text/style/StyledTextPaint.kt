/*
 * A TextPaint that remembers the last brush, size, draw style, shadow and decoration applied. When
 * an apply call repeats an equal value, it skips the Paint setters and shader creation.
 */
package app.text.style

import android.graphics.Paint
import android.text.TextPaint
import a2.correctBlurRadius
import text.style.TextDecoration
import text.style.modulate
import v0.Size
import w0.Brush
import w0.Color
import w0.ShaderBrush
import w0.Shadow
import w0.SolidColor
import w0.asAndroidPathEffect
import w0.toArgb
import y0.DrawStyle
import y0.Fill
import y0.Stroke

internal class StyledTextPaint(
    flags: Int,
    density: Float,
) : TextPaint(flags) {

    init {
        // Sets TextPaint.density so text measurement uses the caller's screen density.
        this.density = density
    }

    private var brush: Brush? = null

    private var size: Size? = null

    private var drawStyle: DrawStyle? = null

    private var textDecoration: TextDecoration = TextDecoration.None

    private var shadow: Shadow = Shadow.None

    /**
     * Applies brush with alpha channel.
     */
    fun applyBrush(brush: Brush?, size: Size, alpha: Float) {
        // A null brush clears the shader and the cache but leaves the current colour unchanged.
        if (brush == null) {
            shader = null
            this.brush = null
            this.size = null
        } else if (brush is SolidColor) {
            // For solid colours the alpha is folded in through modulate before applyColor, so no
            // separate alpha step follows.
            applyColor(brush.value.modulate(alpha))
        } else if (brush is ShaderBrush) {
            // before we request the shader, check if we have requested it for the same brush before
            if (
                shader == null ||
                this.brush != brush ||
                this.size != size
            ) {
                // With an unspecified size no shader is created and the cache fields keep their
                // old values.
                if (size != Size.Unspecified) {
                    this.brush = brush
                    this.size = size
                    shader = brush.createShader(size)
                }
            }
            // Alpha is applied even when the cached shader is reused.
            applyAlpha(alpha)
        }
    }

    fun applyColor(color: Color) {
        if (color != Color.Unspecified) {
            val argb = color.toArgb()
            // Compares first so an unchanged colour is not reassigned.
            if (this@StyledTextPaint.color != argb) {
                this@StyledTextPaint.color = argb
            }
            // A solid colour replaces any shader. Clearing the cache forces the next ShaderBrush
            // to create a new shader.
            shader = null
            brush = null
            size = null
        }
    }

    fun applyDrawStyle(drawStyle: DrawStyle?) {
        // A null draw style keeps the current style, unlike a null brush, which clears.
        if (drawStyle == null) {
            return
        }
        // A DrawStyle that is neither Fill nor Stroke is recorded but changes no Paint fields.
        if (this.drawStyle != drawStyle) {
            this.drawStyle = drawStyle
            if (drawStyle == Fill) {
                style = Paint.Style.FILL
            } else if (drawStyle is Stroke) {
                style = Paint.Style.STROKE
                strokeWidth = drawStyle.width
                strokeMiter = drawStyle.miter
                strokeJoin = drawStyle.join.toStrokeJoin()
                strokeCap = drawStyle.cap.toStrokeCap()
                pathEffect = drawStyle.pathEffect?.asAndroidPathEffect()
            }
        }
    }

    fun applyShadow(shadow: Shadow?) {
        if (shadow == null) {
            return
        }
        if (this.shadow != shadow) {
            this.shadow = shadow
            // Shadow.None removes the shadow layer. Any other shadow sets its blur (through
            // correctBlurRadius), offset and colour.
            if (this.shadow == Shadow.None) {
                clearShadowLayer()
            } else {
                setShadowLayer(
                    correctBlurRadius(this.shadow.blurRadius),
                    this.shadow.offset.x,
                    this.shadow.offset.y,
                    this.shadow.color.toArgb()
                )
            }
        }
    }

    fun applyTextDecoration(textDecoration: TextDecoration?) {
        if (textDecoration == null) {
            return
        }
        // Both flags are set together, so a decoration holding Underline and LineThrough turns
        // both on, and one lacking either turns that one off.
        if (this.textDecoration != textDecoration) {
            this.textDecoration = textDecoration
            isUnderlineText = textDecoration.contains(TextDecoration.Underline)
            isStrikeThruText = textDecoration.contains(TextDecoration.LineThrough)
        }
    }
}
