/*
 * Snapshots a typeface resolution State at construction; hasChanged compares the current value
 * with the snapshot by reference.
 */
package app.text.style

import android.graphics.Typeface
import f0.State

internal class ResolvedTypeface(
    private val resolveResult: State<Any>
) {
    private val value: Any? = resolveResult.value
    val typeface get(): Typeface = value as Typeface
    val hasChanged get(): Boolean = resolveResult.value !== value
}
