package com.zenteto;

import app.util2.ProgressDialogUtils;

/**
 * Refreshes the sent-status screen, then dismisses the shared progress dialog.
 */
final class ContactSentStatusRunnable implements Runnable {

    final ContactSentStatusLoader loader;


    ContactSentStatusRunnable(ContactSentStatusLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        ContactSentStatusActivity.refreshStatus(this.loader.activity);
        ProgressDialogUtils.dismissProgress();
    }
}
