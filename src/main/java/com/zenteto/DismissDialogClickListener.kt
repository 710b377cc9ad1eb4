/*
 * Click listener that closes the bottom sheet dialog it was constructed with.
 */
package com.zenteto

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissDialogClickListener(private val dismissDialog: BottomSheetDialog) :
    View.OnClickListener {

    override fun onClick(v: View) {
        dismissDialog.dismiss()
    }
}
