/*
 * First withdraw callback on NewReferralActivity. On success it sets wallet_balance to 0 and
 * chains WithdrawSubmitCallback; on error it makes withdrawBtn clickable again so the request can
 * be retried.
 */
package com.torletor.basetools.refer;

import android.util.Log;


import app.auth.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class WalletBalanceCallback implements ResultCallback {
    final NewReferralActivity parent;

    WalletBalanceCallback(NewReferralActivity parent) {
        this.parent = parent;
    }

    @Override
    public final void onError(Exception error) {
        Intrinsics.checkParameterIsNotNull(error, "error");

        this.parent.getBinding().withdrawBtn.setClickable(true);
        Log.d(this.parent.getTag(), "onError 2: " + error.getMessage() + " ");

    }

    @Override
    public void onResult(boolean complete) {
        // Runs whatever the value of complete; the flag is not checked.
        parent.getSessionManager().updateUserField("wallet_balance", 0, new WithdrawSubmitCallback(this));
    }   
}
