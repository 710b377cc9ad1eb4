package com.torletor.basetools;

/**
 * Receives the signed-in user's ID token (auth.IdTokenListener hands it on).
 */
public interface AuthTokenCallback {
    void onTokenReceived(String token);
}
