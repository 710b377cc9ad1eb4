/*
 * When run, finds the BottomSheetBehavior attached to the parent of the dialog binding's root
 * view, then sets its skipCollapsed flag and its state.
 */
package com.evmetro.home.holders

import android.view.View
import app.home.tools.DirectChatToolAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class ExpandSheetRunnable(private val dialog: DirectChatToolAdapter) : Runnable {
    override fun run() {
        dialog.dialogBinding.root.parent.let {
            it as View
        }.let {
            // Throws if that parent view has no BottomSheetBehavior, and the cast above throws if
            // the parent is not a View.
            val sheetBehavior = BottomSheetBehavior.from(it)
            sheetBehavior.skipCollapsed = true
            sheetBehavior.state = 3
        }
    }

}
