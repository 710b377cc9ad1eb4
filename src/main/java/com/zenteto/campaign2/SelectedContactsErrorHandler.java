/*
 * Logs a Throwable's message under the repository's log tag, then calls onFailure on the
 * SimpleCallback. That callback has no null check and must therefore be set at construction.
 */
package com.zenteto.campaign2;

import android.util.Log;

import com.zenteto.callbacks.SimpleCallback;

final class SelectedContactsErrorHandler<T> implements g.c.p.c<Throwable> {
    SelectedContactsErrorHandler(CampContactRepository campContactRepository, SimpleCallback simpleCallback) {
        this.fetcher = campContactRepository;
        this.callback = simpleCallback;
    }

    @Override
    public final void b(Throwable th) {
        Log.d(fetcher.getLogTag(), "onError Fetching Selected Contact: " + th.getMessage());
        callback.onFailure();

    }

    final SimpleCallback callback;
    final CampContactRepository fetcher;
}
