/*
 * Receives a token string, or a cancellation notice instead.
 */
package com.torletor.basetools.auth;

public interface TokenListener {
    void onTokenReceived(String token);

    void onCancelled();
}
