/*
 * Click listener that dismisses the bottom sheet it was built for, on any click.
 */
package com.zenteto

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DismissSheetListener(private val bottomSheet: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        bottomSheet.dismiss()
    }
}
