/*
 * RxJava completion action. When the work it is attached to finishes, it refreshes the activity's
 * contact visibility and then dismisses the shared progress dialog.
 */
package com.zenteto;

import app.util2.ProgressDialogUtils;
import io.reactivex.functions.Action;

final class ContactSentStatusRunnable implements Action {

    final ContactSentStatusActivity activity;


    ContactSentStatusRunnable(ContactSentStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.updateContactVisibility();
        ProgressDialogUtils.dismissProgress();
    }
}
