/*
 * Success listener for tasks with no result; it takes the null result and does nothing.
 */
package com.torletor.basetools.ui.activity

import com.google.android.gms.tasks.OnSuccessListener

object VoidSuccessListener : OnSuccessListener<Void?> {
    override fun onSuccess(result: Void?) = Unit
}
