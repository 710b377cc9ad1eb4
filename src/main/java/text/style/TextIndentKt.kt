/*
 * Builds a new TextIndent by interpolating the first-line and rest-line indents independently with
 * lerpTextUnit.
 */
package text.style

import text.lerpTextUnit

/**
 * Linearly interpolate between two text indents.
 */
fun lerp(start: TextIndent, stop: TextIndent, fraction: Float): TextIndent {
    return TextIndent(
        firstLine = lerpTextUnit(start.firstLine, stop.firstLine, fraction),
        restLine = lerpTextUnit(start.restLine, stop.restLine, fraction)
    )
}
