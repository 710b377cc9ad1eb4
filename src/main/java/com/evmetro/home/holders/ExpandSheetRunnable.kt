package com.evmetro.home.holders

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class ExpandSheetRunnable(private val dialog: DialogShowListener) : Runnable {
    override fun run() {
        // The dialog view's parent is the view that carries the bottom sheet behavior.
        DirectChatAdapter.getDialogView(dialog.dialog).parent.let {
            it as View
        }.let {
            // This throws IllegalArgumentException if the view's layout params carry no
            // BottomSheetBehavior.
            val sheetBehavior = BottomSheetBehavior.from(it)
            sheetBehavior.y0(true)
            sheetBehavior.z0(3)
        }
    }

}
