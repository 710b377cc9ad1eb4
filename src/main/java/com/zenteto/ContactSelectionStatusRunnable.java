/*
 * Shows a status message on ContactSelectionActivity: in the status TextView when there is one,
 * and always in the progress dialog.
 */
package com.zenteto;

import android.widget.TextView;

import app.util2.ProgressDialogUtils;

final class ContactSelectionStatusRunnable implements Runnable {
    final ContactSelectionActivity activity;
    final Object text;

    ContactSelectionStatusRunnable(ContactSelectionActivity activity, Object text) {
        this.activity = activity;
        this.text = text;
    }

    public final void run() {
        TextView statusText = this.activity.getStatusTV();
        if (statusText != null) {
            // text must be a String or null; the cast fails otherwise.
            statusText.setText((String) this.text);
        }
        ProgressDialogUtils.showProgressWithMessage(this.activity, (String) this.text);
    }
}
