/*
 * Positive-button listener for the text input dialog that passes the field's current text to
 * onInputConfirmed when save is pressed.
 */
package com.torletor.basetools.ui.view;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

final class TextInputOkListener implements DialogInterface.OnClickListener {
    final EditText input;
    final TextInputCallback listener;

    TextInputOkListener(EditText editText, TextInputCallback textInputCallback) {
        this.input = editText;
        this.listener = textInputCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.input.getText() != null) {
            Editable text = this.input.getText();
            if (text.toString().length() > 0) {
                // Empty input is passed on as well.
            }
        }
        // The text is read at click time, so it includes any edits the user made after the dialog
        // opened.
        this.listener.onInputConfirmed(this.input.getText().toString());
    }
}
