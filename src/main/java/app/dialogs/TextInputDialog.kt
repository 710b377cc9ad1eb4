/*
 * Builds an AlertDialog around one EditText that can be prefilled, with padding and margins taken
 * from the input_padding dimension. The result goes through TextInputListener: the positive button
 * passes the current text to onConfirm, and the negative button calls onCancel. Closing the dialog
 * with back or an outside tap presses no button, so neither callback runs in that case.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.text.InputType
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog

import app.feedback.DimenRes
import app.feedback.StringRes

object TextInputDialog {
    private fun onPositiveClick(
        textInput: EditText,
        listener: TextInputListener,
        dialog: DialogInterface,
        which: Int
    ) {
        val inputText = if (textInput.text != null) textInput.text?.length else ""
        // Passes the whole text as typed, untrimmed. An empty field gives onConfirm an empty
        // string.
        listener.onConfirm(textInput.text.toString())
    }

    private fun onNegativeClick(listener: TextInputListener, dialog: DialogInterface, which: Int) {
        listener.onCancel()
    }

    fun show(
        context: Context,
        title: String,
        editFieldHintValue: String,
        defaultValue: String,
        listener: TextInputListener
    ) {

        val builder = AlertDialog.Builder(context)
        val container = LinearLayout(context)

        val textInput = EditText(context)
        textInput.hint = editFieldHintValue
        // The class plus flag gives plain text input and asks the keyboard to capitalize the first
        // letter of each sentence.
        textInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        // getDimension returns pixels as a float, and toInt truncates it, so 16.8 becomes 16. The
        // same value serves as both padding and margin.
        val dimensionPixelSize =
            context.resources.getDimension(DimenRes.input_padding).toInt()

        textInput.setPadding(
            dimensionPixelSize,
            dimensionPixelSize,
            dimensionPixelSize,
            dimensionPixelSize
        )

        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // These margins take effect because the field sits in a LinearLayout and uses
        // LinearLayout.LayoutParams.
        params.setMargins(
            dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize
        )

        textInput.layoutParams = params
        // An empty default leaves the field blank so the hint shows.
        if (!TextUtils.isEmpty(defaultValue))
            textInput.setText(defaultValue)

        container.addView(textInput)
        builder.setView(container)

        // The positive label is resolved with getString, while the negative label is passed as a
        // resource id. The builder accepts both forms.
        builder.setTitle(title).setPositiveButton(
            context.getString(StringRes.positive_button)
        ) { dialogInterface: DialogInterface, which: Int ->
            onPositiveClick(
                textInput, listener, dialogInterface, which
            )
        }.setNegativeButton(StringRes.negative_button) { dialogInterface: DialogInterface, which: Int ->
            onNegativeClick(
                listener, dialogInterface, which
            )
        }.show()
    }

    /**
     * Callbacks for the dialog's two buttons. onConfirm receives the entered text and onCancel
     * receives nothing.
     */
    interface TextInputListener {
        fun onConfirm(text: String)
        fun onCancel()
    }
}
