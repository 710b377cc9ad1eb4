/*
 * Logs the message of a failed keys call from GoldKeysSuccessListener, tagging it through the
 * activity reached via three owner links.
 */
package com.torletor.basetools.ui.activity;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

final class PurchaseSaveFailureListener implements OnFailureListener {
    final GoldKeysSuccessListener owner;

    PurchaseSaveFailureListener(GoldKeysSuccessListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onFailure(Exception it) {
        Log.d(PremiumActivity.getTag(owner.owner.owner.outerActivity), "onCompletion: error " + it.getMessage());
    }
}
