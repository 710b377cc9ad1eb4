package com.torletor.basetools.refer;

import android.util.Log;
import android.view.View;
import app.auth.ResultCallback;
import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Final step of the update-and-request flow. It either restores the form or closes it after
 * success.
 */
public final class WithdrawProgressCallback implements ResultCallback {
    final RequestWithdrawalActivity parent;

    WithdrawProgressCallback(RequestWithdrawalActivity parent) {
        this.parent = parent;
    }

    @Override
    public final void onError(Exception error) {
        Intrinsics.checkParameterIsNotNull(error, "error");

        // On failure the progress bar and its label are hidden and the button is
        // made clickable again, so the form can be resubmitted.
        this.parent.getBinding().progressBar.setVisibility(View.GONE);
        this.parent.getBinding().subtitleText.setVisibility(View.GONE);
        this.parent.getBinding().cardContainer.setClickable(true);

        // Logged under a fixed "TAG" rather than the activity's own log tag.
        Log.d("TAG", "onError1 exception: " + error.getMessage());

    }

    @Override
    public void onResult(boolean complete) {
        // Reloads the user before closing so the next screen sees the updated record. The toast is
        // still shown after finish().
        this.parent.getViewModel().getUserFromFirebase();
        this.parent.finish();
        AppUtils.showToast(this.parent.activity,
                "Successfully submitted withdraw request!");

    }   
}
