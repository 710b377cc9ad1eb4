package com.torletor.basetools.auth;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;

final class BooleanSuccessNotifier<TResult> implements OnSuccessListener<Void> {
    final ResultCallback callback;

    BooleanSuccessNotifier(AuthRepository repository, HashMap hashMap, ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Only reports true. Unlike the user-save listeners, it does not notify the rating listener.
     */
    @Override
    public final void onSuccess(Void result) {
        ResultCallback callback = BooleanSuccessNotifier.this.callback;
        if (callback != null) {
            callback.onResult(true);
        }
    }
}
