/*
 * Outcome callback that gets a boolean result on completion or the exception on failure.
 */
package com.torletor.basetools.auth;

public interface ResultCallback {
    void onResult(boolean success);

    void onError(Exception error);
}
