/*
 * Completion listener for an ID-token request. On success it hands the token string to the
 * callback; on failure it only logs the exception. Either way, one debug line is written, and it
 * never contains the token.
 */
package com.torletor.basetools.auth;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;
import com.torletor.basetools.AuthTokenCallback;

final class IdTokenListener<TResult> implements OnCompleteListener<GetTokenResult> {
    final AuthTokenCallback callback;

    IdTokenListener(AuthTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task<GetTokenResult> task) {
        StringBuilder sb;
        if (task.isSuccessful()) {
            // String.valueOf turns a null token into the text "null", so the callback always gets
            // a non-null string.
            callback.onTokenReceived(String.valueOf(task.getResult().getToken()));
            sb = new StringBuilder();
            sb.append("getIdToken: ");
            sb.append("token received");
        } else {
            sb = new StringBuilder();
            sb.append("getIdToken failed: ");
            sb.append(task.getException());
        }
        Log.d("AuthRepository", sb.toString());
    }
}
