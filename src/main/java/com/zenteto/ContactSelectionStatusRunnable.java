package com.zenteto;

import android.widget.TextView;

import app.util2.ProgressDialogUtils;

final class ContactSelectionStatusRunnable implements Runnable {
    final ContactSelectionActivity$StatusTextTask owner;
    /**
     * Must be a String or null; it is cast in run().
     */
    final Object text;

    ContactSelectionStatusRunnable(ContactSelectionActivity$StatusTextTask owner, Object text) {
        this.owner = owner;
        this.text = text;
    }

    public final void run() {
        TextView statusText = ContactSelectionActivity.getStatusText(this.owner.activity);
        if (statusText != null) {
            statusText.setText((String) this.text);
        }
        // The progress message is shown even when the status text view is null.
        ProgressDialogUtils.showProgressWithMessage(this.owner.activity.activity, (String) this.text);
    }
}
