/*
 * Failure listener that hands the exception to the callback's onError when a callback exists, and
 * otherwise ignores it.
 */
package com.torletor.basetools.auth;

import com.google.android.gms.tasks.OnFailureListener;

final class FailureForwardingListener implements OnFailureListener {
    final ResultCallback callback;

    FailureForwardingListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception error) {
        ResultCallback resultCallback = callback;
        if (resultCallback != null) {
            resultCallback.onError(error);
        }
    }
}
