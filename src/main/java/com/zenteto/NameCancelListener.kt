/*
 * Single shared, stateless listener that ignores the dialog and the button pressed.
 */
package com.zenteto

import android.content.DialogInterface

internal object NameCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
