/*
 * Wraps a Typeface in a TypefaceSpan using the TypefaceSpan(Typeface) constructor, available from
 * API 28.
 */
package app.text.style

import android.graphics.Typeface
import android.text.style.TypefaceSpan

internal object TypefaceSpanFactory {

    fun createSpan(typeface: Typeface): TypefaceSpan {
        return TypefaceSpan(typeface)
    }

}
