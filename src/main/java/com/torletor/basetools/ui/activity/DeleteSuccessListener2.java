/*
 * Logs a debug message when a Play services task that returns no result succeeds, reaching the
 * activity's log tag through the parent listener's owner and host chain.
 */
package com.torletor.basetools.ui.activity;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

final class DeleteSuccessListener2<TResult> implements OnSuccessListener<Void> {
    final GoldKeysSuccessListener parent;

    DeleteSuccessListener2(GoldKeysSuccessListener goldKeysSuccessListener) {
        this.parent = goldKeysSuccessListener;
    }

    @Override
    public final void onSuccess(Void result) {
        String logTag = PremiumActivity.getLogTag(this.parent.owner.host.premiumActivity);
        Log.d(logTag, "onCompletion: Successfully deleted");
    }
}
