package com.zenteto

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * Builds the one-step tutorial tips of the bulk sender: a hint shown next to a view, dismissed by
 * a tap, then the next step (setOnDismissListener).
 */
class TutorialHelperFactory {

    /** Where the hint stands relative to its view. */
    fun getAlignment(): Int = Gravity.BOTTOM

    fun create(activity: Activity, target: View, text: String): Tutorial = Tutorial(activity, text)

    class Tutorial(private val activity: Activity, private val text: String) {
        private var onDismiss: (() -> Unit)? = null

        fun setOnDismissListener(listener: () -> Unit): Tutorial {
            onDismiss = listener
            return this
        }

        /** Shows the hint under (Gravity.BOTTOM) or above the anchor; a tap dismisses it. */
        fun show(anchor: View, alignment: Int, dismissOnTouch: Boolean) {
            if (activity.isFinishing) return
            val hint = TextView(activity)
            hint.text = text
            hint.setTextColor(Color.WHITE)
            hint.setBackgroundColor(Color.parseColor("#CC075E54"))
            hint.setPadding(24, 16, 24, 16)
            val popup = PopupWindow(hint, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            popup.isOutsideTouchable = dismissOnTouch
            popup.setOnDismissListener { onDismiss?.invoke() }
            hint.setOnClickListener { popup.dismiss() }
            if (alignment == Gravity.TOP) {
                popup.showAsDropDown(anchor, 0, -anchor.height * 2)
            } else {
                popup.showAsDropDown(anchor)
            }
        }
    }
}
