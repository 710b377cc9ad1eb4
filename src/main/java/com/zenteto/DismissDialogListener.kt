/*
 * Dismisses the bottom sheet dialog given at construction whenever the view it is set on is
 * clicked.
 */
package com.zenteto

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DismissDialogListener : View.OnClickListener {
    val dialog: BottomSheetDialog
    constructor(dialog: BottomSheetDialog) {
        this.dialog = dialog
    }

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
