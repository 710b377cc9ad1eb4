package com.torletor.basetools.login;

import com.google.android.gms.tasks.OnSuccessListener;
import app.util2.AppUtils;

/**
 * Handles success only. The owner supplies the context for the confirmation toast.
 */
final class EmailSentListener<TResult> implements OnSuccessListener<Void> {
    final OptionActivity owner;

     EmailSentListener(OptionActivity optionActivity) {
        this.owner = optionActivity;
    }

    @Override
    public final void onSuccess(Void result) {
        AppUtils.showToast(this.owner.getApplicationContext(), "Email sent!");
    }
}
