/*
 * Success listener for tasks that return no result, and it does nothing; the shared INSTANCE can
 * be passed wherever a listener is required but no action is wanted.
 */
package com.torletor.basetools.ui.activity;

import com.google.android.gms.tasks.OnSuccessListener;

final class NoOpSuccessListener<TResult> implements OnSuccessListener<Void> {
    public static final NoOpSuccessListener INSTANCE = new NoOpSuccessListener<>();

    NoOpSuccessListener() {
    }

    @Override
    public final void onSuccess(Void result) {
    }
}
