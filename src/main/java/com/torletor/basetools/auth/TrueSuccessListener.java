/*
 * Success listener that reports true to its callback when a void task completes, and skips the
 * call if the callback is null.
 */
package com.torletor.basetools.auth;

import com.google.android.gms.tasks.OnSuccessListener;

final class TrueSuccessListener<TResult> implements OnSuccessListener<Void> {
    final ResultCallback callback;

    TrueSuccessListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Void result) {
        ResultCallback resultCallback = callback;
        if (resultCallback != null) {
            resultCallback.onResult(true);
        }
    }
}
