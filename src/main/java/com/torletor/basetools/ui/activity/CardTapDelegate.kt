/*
 * Relays any view click to the wrapped card by calling its performClick.
 */
package com.torletor.basetools.ui.activity

import android.view.View
import androidx.cardview.widget.CardView

internal class CardTapDelegate(
    private val card: CardView
) : View.OnClickListener {

    override fun onClick(v: View) {
        card.performClick()
    }
}
