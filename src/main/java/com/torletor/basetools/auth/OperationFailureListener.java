/*
 * Failure listener that forwards the exception to the app.auth callback's onError if a callback is
 * set. The repository and map arguments are not kept.
 */
package com.torletor.basetools.auth;

import app.auth.AuthRepository;
import app.auth.ResultCallback;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.HashMap;

public final class OperationFailureListener implements OnFailureListener {
    final ResultCallback callback;

    public OperationFailureListener(AuthRepository repository, HashMap hashMap, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception error) {
        ResultCallback callback = OperationFailureListener.this.callback;
        if (callback != null) {
            callback.onError(error);
        }
    }
}
