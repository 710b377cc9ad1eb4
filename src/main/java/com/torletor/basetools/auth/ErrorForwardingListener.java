/*
 * Failure listener that passes the task's exception to the callback's onError, and does nothing
 * when the callback is null.
 */
package com.torletor.basetools.auth;

import com.google.android.gms.tasks.OnFailureListener;

final class ErrorForwardingListener implements OnFailureListener {
    final ResultCallback callback;

    ErrorForwardingListener(ResultCallback callback) {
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
