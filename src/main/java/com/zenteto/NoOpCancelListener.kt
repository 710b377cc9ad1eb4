/*
 * Dialog button listener with no action; only the dialog's own dismissal happens.
 */
package com.zenteto

import android.content.DialogInterface

internal object NoOpCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        //nothing to do
    }
}
