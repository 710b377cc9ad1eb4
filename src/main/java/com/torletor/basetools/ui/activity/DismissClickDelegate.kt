package com.torletor.basetools.ui.activity

import android.view.View
import com.google.android.material.bottomsheet.h_2

/**
 * Dismisses the given sheet whenever the attached view is clicked.
 */
internal class DismissClickDelegate(
    private val sheet: h_2
) : View.OnClickListener {

    override fun onClick(v: View) {
        sheet.dismiss()
    }
}
