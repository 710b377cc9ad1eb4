/*
 * Dialog button listener whose onClick ignores the dialog and the button index and does nothing.
 */
package com.torletor.basetools.ui.activity

import android.content.DialogInterface

object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = Unit
}
