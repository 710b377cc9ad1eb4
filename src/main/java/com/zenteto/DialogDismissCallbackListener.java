/*
 * Button listener that pairs an AppCompat AlertDialog with a ConfirmCallback: a click dismisses
 * the dialog first, then runs onConfirm.
 */
package com.zenteto;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

final class DialogDismissCallbackListener implements View.OnClickListener {
    final AlertDialog dialog;
    final ConfirmCallback callback;

    DialogDismissCallbackListener(AlertDialog dialog, ConfirmCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
        this.callback.onConfirm();
    }
}
