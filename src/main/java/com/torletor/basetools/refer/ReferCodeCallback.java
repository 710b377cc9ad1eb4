/*
 * Last step after the referral fields are saved. It reaches NewReferralActivity through the
 * ReferralHistoryCallback that created it, shows the share code on success and only logs on error.
 */
package com.torletor.basetools.refer;

import android.util.Log;

import app.auth.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ReferCodeCallback implements ResultCallback {
    final ReferralHistoryCallback parent;

    ReferCodeCallback(ReferralHistoryCallback parent) {
        this.parent = parent;
    }

    public final void onError(Exception error) {
        Intrinsics.checkParameterIsNotNull(error, "error");

        Log.d(this.parent.parent.getTag(), "onError: " + error.getMessage());

    }

    public void onResult(boolean complete) {
        this.parent.parent.getBinding().shareCodeText.setText(this.parent.parent.getShareCode());

    }   
}
