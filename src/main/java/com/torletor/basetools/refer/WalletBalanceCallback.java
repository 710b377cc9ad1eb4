package com.torletor.basetools.refer;

import android.util.Log;

import androidx.cardview.widget.CardView;

import com.torletor.basetools.R;
import com.torletor.basetools.auth.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs after the withdraw request is saved. It then zeroes wallet_balance and hands off to
 * WithdrawSubmitCallback.
 */
public final class WalletBalanceCallback implements ResultCallback {
    final NewReferralActivity$z parent;

    WalletBalanceCallback(NewReferralActivity$z parent) {
        this.parent = parent;
    }

    @Override
    public final void onError(Exception error) {
        Intrinsics.checkParameterIsNotNull(error, "error");

        CardView card = (CardView) this.parent.this$0._$_findCachedViewById(R.id.requestWithdrawBtn);
        Intrinsics.checkExpressionValueIsNotNull(card, "requestWithdrawBtn");
        // Makes the request button clickable again so the request can be retried.
        card.setClickable(true);
        Log.d(this.parent.this$0.getLogTag(), "onError 2: " + error.getMessage() + " ");

    }

    @Override
    public void onResult(boolean complete) {
        // The balance is reset only after the request succeeded, so a failed request leaves the
        // balance unchanged.
        parent.this$0.getAuthRepository().updateUserField("wallet_balance", 0, new WithdrawSubmitCallback(this));
    }   
}
