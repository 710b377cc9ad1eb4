/*
 * Negative-button listener for the text input dialog that reports cancellation to the callback and
 * ignores the which value it is given.
 */
package com.torletor.basetools.ui.view;

import android.content.DialogInterface;

final class TextInputCancelListener implements DialogInterface.OnClickListener {
    final TextInputCallback listener;

    TextInputCancelListener(TextInputCallback textInputCallback) {
        this.listener = textInputCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.listener.onInputCancelled();
    }
}
