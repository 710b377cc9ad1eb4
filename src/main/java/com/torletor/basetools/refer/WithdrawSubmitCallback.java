/*
 * Second withdraw callback, created by WalletBalanceCallback after the balance reset. Success
 * reloads the user, closes NewReferralActivity and shows a confirmation toast; failure makes
 * withdrawBtn clickable again and logs the message.
 */
package com.torletor.basetools.refer;

import android.util.Log;


import app.auth.ResultCallback;
import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class WithdrawSubmitCallback implements ResultCallback {
    final WalletBalanceCallback parent;

    WithdrawSubmitCallback(WalletBalanceCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onError(Exception error) {
        Intrinsics.checkParameterIsNotNull(error, "error");

        // The activity is reached through the parent callback's own parent field.
        this.parent.parent.getBinding().withdrawBtn.setClickable(true);
        Log.d(this.parent.parent.getTag(), "onError 1: " + error.getMessage() + " ");

    }

    @Override
    public void onResult(boolean complete) {
        // The user data is reloaded before finish, so the reload starts while the activity is
        // still open.
        parent.parent.getSessionManager().getUserFromFirebase();
        parent.parent.finish();
        AppUtils.showToast(parent.parent.activity, "Successfully submitted withdraw request!");

    }   
}
