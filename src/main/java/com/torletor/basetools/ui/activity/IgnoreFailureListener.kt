/*
 * Task failure listener that discards the exception, so failures pass silently.
 */
package com.torletor.basetools.ui.activity

import com.google.android.gms.tasks.OnFailureListener

object IgnoreFailureListener : OnFailureListener {
    override fun onFailure(exception: Exception) = Unit
}
