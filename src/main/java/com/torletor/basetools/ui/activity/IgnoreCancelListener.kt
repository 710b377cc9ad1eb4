/*
 * Singleton implementation of e_2 whose a() does nothing.
 */
package com.torletor.basetools.ui.activity

import com.google.android.gms.tasks.e_2

object IgnoreCancelListener : e_2 {
    override fun a() = Unit
}
