/*
 * Failure listener for saving a user map that forwards the error to the callback if one is
 * present. The repository and map arguments are not stored.
 */
package com.torletor.basetools.auth;

import app.auth.AuthRepository;
import app.auth.ResultCallback;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.HashMap;

public final class UserMapSaveFailureListener implements OnFailureListener {
    final ResultCallback callback;

    public UserMapSaveFailureListener(AuthRepository repository, HashMap hashMap, ResultCallback callback) {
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
