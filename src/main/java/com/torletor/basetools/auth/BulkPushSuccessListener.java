/*
 * Success listener that logs the push success and reports true to the callback if one is present.
 * The map argument is not stored.
 */
package com.torletor.basetools.auth;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;

final class BulkPushSuccessListener<TResult> implements OnSuccessListener<Void> {
    final ResultCallback callback;

    BulkPushSuccessListener(HashMap hashMap, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Void result) {
        Log.d("AuthRepository", "pushBulkCampaignData: success");
        ResultCallback resultCallback = callback;
        if (resultCallback != null) {
            resultCallback.onResult(true);
        }
    }
}
