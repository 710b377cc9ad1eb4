/*
 * Dialog button listener that does nothing, shared through a single INSTANCE for cancel-style
 * buttons.
 */
package com.zenteto

import android.content.DialogInterface

class NoOpDialogClickListener private constructor() : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {}

    companion object {
        val INSTANCE = NoOpDialogClickListener()
    }
}
