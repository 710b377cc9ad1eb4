/*
 * Handles the outcome of the referral history step for NewReferralActivity. On error it asks the
 * activity to create a share code; on result it saves the user's referral fields and chains
 * ReferCodeCallback to show the code.
 */
package com.torletor.basetools.refer;

import android.net.Uri;
import android.util.Log;

import app.auth.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ReferralHistoryCallback implements ResultCallback {
    final NewReferralActivity parent;
    final Uri shareUri;

    ReferralHistoryCallback(NewReferralActivity parent, Uri shareUri) {
        this.parent = parent;
        this.shareUri = shareUri;
    }

    @Override
    public final void onError(Exception error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        Log.d(this.parent.getTag(), "onError history: " + error.getMessage());
        // A failure goes back to createShareCode, so the activity starts another attempt and
        // nothing is saved.
        this.parent.createShareCode();

    }

    @Override
    public void onResult(boolean complete) {
        // The complete flag is only logged; the save below follows whatever its value.
        Log.d(this.parent.getTag(), "onCompletion history: " + complete);
        HashMap<String, Object> data = new HashMap<>();
        data.put("share_code", this.parent.getShareCode());
        // String.valueOf writes the text null when shareUri is null.
        data.put("shareLink", String.valueOf(this.shareUri));
        // The three money fields are written as zero along with the code and link.
        data.put("wallet_balance", 0);
        data.put("total_earning", 0);
        data.put("total_credited", 0);

        this.parent.getSessionManager().saveUserMap(data, new ReferCodeCallback(this));
    }   
}
