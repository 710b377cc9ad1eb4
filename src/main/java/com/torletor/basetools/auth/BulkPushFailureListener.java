/*
 * Failure listener that logs the error message under the AuthRepository tag and forwards the
 * exception to the callback when one was given. The map argument is not stored.
 */
package com.torletor.basetools.auth;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.HashMap;

final class BulkPushFailureListener implements OnFailureListener {
    final ResultCallback callback;

    BulkPushFailureListener(HashMap hashMap, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception error) {
        Log.d("AuthRepository", "pushBulkCampaignData: " + error.getMessage());
        ResultCallback resultCallback = callback;
        if (resultCallback != null) {
            resultCallback.onError(error);
        }
    }
}
