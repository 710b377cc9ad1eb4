package com.torletor.basetools.ui.activity

import android.view.View
import android.widget.TextView

/**
 * Toggles the "Learn More" text between shown and hidden and updates the button label.
 */
internal class LearnMoreClickListener(
    private val learnMoreTextView: TextView,
    private val learnMoreBtn: TextView
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Anything but VISIBLE, INVISIBLE included, counts as collapsed, so the next click shows
        // the text.
        val isExpanded = learnMoreTextView.visibility == View.VISIBLE
        learnMoreTextView.visibility = if (isExpanded) View.GONE else View.VISIBLE
        learnMoreBtn.text = if (isExpanded) "Learn More" else "Show Less"
    }
}
