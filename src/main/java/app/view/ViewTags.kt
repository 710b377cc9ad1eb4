/*
 * Keeps per-view state in View tags: a ViewTagListenerHolder created on first add or remove, and a
 * Boolean flag. The flag defaults to false and can be looked up on a view's ancestors.
 */
package app.view

import android.view.View
import androidx.core.view.ancestors

private val keyTagId = ViewTagIds.listenerSet
private val booleanTagId = ViewTagIds.booleanFlag

fun View.addListener(listener: ViewTagListener) {
    getOrCreateListenerSet().addListener(listener)
}

private fun View.getOrCreateListenerSet() = getTag(keyTagId) as ViewTagListenerHolder? ?: run {
    ViewTagListenerHolder().also { setTag(keyTagId, it) }
}

val View.booleanTag get() = getTag(booleanTagId) as? Boolean ?: false

fun View.hasBooleanTagInParents(): Boolean = ancestors.any { v -> (v as? View)?.booleanTag ?: false }

fun View.removeListener(listener: ViewTagListener) {
    getOrCreateListenerSet().removeListener(listener)
}
