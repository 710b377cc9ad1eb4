/*
 * Task success listener that reports true to the given callback when a void task succeeds; with a
 * null callback it does nothing.
 */
package com.torletor.basetools.auth;

import com.google.android.gms.tasks.OnSuccessListener;

final class BooleanSuccessCallback<TResult> implements OnSuccessListener<Void> {
    final ResultCallback callback;

    BooleanSuccessCallback(ResultCallback callback) {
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
