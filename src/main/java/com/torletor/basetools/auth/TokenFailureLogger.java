/*
 * Shared failure listener for token requests that only logs the exception message under the
 * AuthRepository tag; nothing is reported to callers.
 */
package com.torletor.basetools.auth;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

final class TokenFailureLogger implements OnFailureListener {
    public static final TokenFailureLogger INSTANCE = new TokenFailureLogger();

    TokenFailureLogger() {
    }

    @Override
    public final void onFailure(Exception error) {
        Log.d("AuthRepository", "getIdToken Exception: " + error.getMessage());
    }
}
