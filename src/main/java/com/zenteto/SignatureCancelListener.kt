/*
 * Stateless singleton listener whose handler ignores the dialog and the button index.
 */
package com.zenteto

import android.content.DialogInterface

internal object SignatureCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
