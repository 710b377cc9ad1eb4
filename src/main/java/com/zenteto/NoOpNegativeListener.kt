/*
 * Negative-button listener that does nothing; the dialog still closes on its own.
 */
package com.zenteto

import android.content.DialogInterface

internal object NoOpNegativeListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        //nothing to do
    }
}
