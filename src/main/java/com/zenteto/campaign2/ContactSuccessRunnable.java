/*
 * Counts finished contact requests on the shared CampContactRepository and signals overall success
 * once the counts meet. Each run logs the counters, raises the success count by one, and calls
 * onSuccess only when it equals the request count.
 */
package com.zenteto.campaign2;

import android.util.Log;

import com.zenteto.callbacks.SimpleCallback;

final class ContactSuccessRunnable implements g.c.p.a {
    ContactSuccessRunnable(CampContactRepository campContactRepository, SimpleCallback simpleCallback) {
        this.fetcher = campContactRepository;
        this.callback = simpleCallback;
    }

    @Override
    public final void run() {
        Log.d(fetcher.getLogTag(), "onContactFetched: on SUccess Called success= " + fetcher.getSuccessCount() + " request " + fetcher.getRequestCount());
        fetcher.setSuccessCount(fetcher.getSuccessCount() + 1);
        // With a request count of 2, the first run moves success from 0 to 1 and stays silent; the
        // second moves it to 2 and calls onSuccess. The check is for equality, so a success count
        // that passes the request count never fires.
        if (fetcher.getSuccessCount() == fetcher.getRequestCount()) {
            Log.d(fetcher.getLogTag(), "onContactFetched: FINAL SUCCESS");
            callback.onSuccess();
        }
    }

    final SimpleCallback callback;
    final CampContactRepository fetcher;
}
