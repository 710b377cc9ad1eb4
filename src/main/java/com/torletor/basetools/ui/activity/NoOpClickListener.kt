/*
 * Dialog button listener that ignores both arguments and performs no action.
 */
package com.torletor.basetools.ui.activity

import android.content.DialogInterface

object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = Unit
}
