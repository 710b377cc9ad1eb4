/*
 * Forwards a click on any view to the wrapped button by calling its performClick.
 */
package com.torletor.basetools.ui.activity

import android.view.View
import androidx.appcompat.widget.AppCompatButton

internal class ButtonClickDelegate(
    private val button: AppCompatButton
) : View.OnClickListener {

    override fun onClick(v: View) {
        button.performClick()
    }
}
