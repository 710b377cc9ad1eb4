/*
 * Closes the wrapped bottom sheet dialog whenever the view it listens to is clicked.
 */
package com.torletor.basetools.ui.activity

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DismissClickDelegate(
    private val sheet: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        sheet.dismiss()
    }
}
