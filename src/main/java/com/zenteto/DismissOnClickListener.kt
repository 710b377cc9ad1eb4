/*
 * Dialog button listener that only dismisses its dialog, shared as one instance.
 */
package com.zenteto

import android.content.DialogInterface

internal object DismissOnClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
