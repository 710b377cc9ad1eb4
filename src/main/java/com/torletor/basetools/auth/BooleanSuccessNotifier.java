/*
 * Success listener for a void task that calls onSuccess(true) on the app.auth result callback.
 * Only the callback is stored; the repository and map arguments are accepted but not kept. A null
 * callback means nothing happens.
 */
package com.torletor.basetools.auth;

import app.auth.AuthRepository;
import app.auth.ResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;

public final class BooleanSuccessNotifier<TResult> implements OnSuccessListener<Void> {
    final ResultCallback callback;

    public BooleanSuccessNotifier(AuthRepository repository, HashMap hashMap, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Void result) {
        ResultCallback callback = BooleanSuccessNotifier.this.callback;
        if (callback != null) {
            callback.onSuccess(true);
        }
    }
}
