/*
 * Runnable that applies y0(true) then z0(3) to the BottomSheetBehavior of the owner's dialog-view
 * parent.
 */
package com.evmetro.home.items

import android.view.View
import android.view.ViewParent
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetExpander(private val dialog: DialogShowListener) : Runnable {
    override fun run() {
        val parent: ViewParent? = DirectChatDialog.getDialogView(dialog.owner).getParent()
        // The cast fails on a null parent, and from() rejects a view that has no such behavior.
        val behavior = BottomSheetBehavior.from(parent as View)
        behavior.y0(true)
        behavior.z0(3)
    }
}
