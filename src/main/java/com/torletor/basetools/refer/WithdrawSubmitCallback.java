package com.torletor.basetools.refer;

import android.util.Log;

import androidx.cardview.widget.CardView;

import com.torletor.basetools.R;
import com.torletor.basetools.auth.ResultCallback;
import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Final step of a withdrawal: runs after wallet_balance has been set to 0 by
 * WalletBalanceCallback.
 */
public final class WithdrawSubmitCallback implements ResultCallback {
    final WalletBalanceCallback parent;

    WithdrawSubmitCallback(WalletBalanceCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onError(Exception error) {
        Intrinsics.checkParameterIsNotNull(error, "error");

        CardView card = (CardView) this.parent.parent.this$0._$_findCachedViewById(R.id.requestWithdrawBtn);
        Intrinsics.checkExpressionValueIsNotNull(card, "requestWithdrawBtn");
        // Makes the request button clickable again so the user can resend after a failure.
        card.setClickable(true);
        Log.d(this.parent.parent.this$0.getLogTag(), "onError 1: " + error.getMessage() + " ");

    }

    @Override
    public void onResult(boolean complete) {
        // Reloads the user so other screens see the zeroed balance, then closes this screen.
        parent.parent.this$0.getAuthRepository().fetchCurrentUser();
        parent.parent.this$0.finish();
        AppUtils.showToast(parent.parent.this$0.activity, "Successfully submitted withdraw request!");

    }   
}
