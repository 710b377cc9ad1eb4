/*
 * Forwards a click on any view to the wrapped card through its performClick.
 */
package com.torletor.basetools.ui.activity

import android.view.View
import androidx.cardview.widget.CardView

internal class CardClickDelegate(private val card: CardView) : View.OnClickListener {
    override fun onClick(v: View) {
        card.performClick()
    }
}
