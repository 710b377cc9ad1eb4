/*
 * Logs a Throwable's message under the repository's log tag, then calls onFailure. The callback
 * must be non-null, since there is no null check before it is used.
 */
package com.zenteto.campaign2;

import android.util.Log;

import com.zenteto.callbacks.SimpleCallback;

final class ContactFetchErrorHandler<T> implements g.c.p.c<Throwable> {
    ContactFetchErrorHandler(CampContactRepository campContactRepository, SimpleCallback simpleCallback) {
        this.fetcher = campContactRepository;
        this.callback = simpleCallback;
    }

    @Override
    public final void b(Throwable th) {
        Log.d(fetcher.getLogTag(), "onContactFetched: Error " + th.getMessage());
        callback.onFailure();

    }

    final SimpleCallback callback;
    final CampContactRepository fetcher;
}
