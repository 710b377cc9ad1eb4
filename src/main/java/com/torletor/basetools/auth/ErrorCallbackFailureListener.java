/*
 * Failure listener that forwards the exception to the app.auth result callback's onError; a null
 * callback swallows it. The repository and map arguments are not stored.
 */
package com.torletor.basetools.auth;

import app.auth.AuthRepository;
import app.auth.ResultCallback;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.HashMap;

public final class ErrorCallbackFailureListener implements OnFailureListener {
    final ResultCallback callback;

    public ErrorCallbackFailureListener(AuthRepository repository, HashMap hashMap, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception error) {
        ResultCallback callback = ErrorCallbackFailureListener.this.callback;
        if (callback != null) {
            callback.onError(error);
        }
    }
}
