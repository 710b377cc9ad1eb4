/*
 * Handles a list of selected contact ids for one campaign. It logs the list size with the current
 * request count, raises that count by one, and forwards the list, the campaign and the callback
 * through CampContactRepository.forwardContacts. The raised count is what ContactSuccessRunnable
 * waits for its success count to equal.
 */
package com.zenteto.campaign2;

import android.util.Log;

import com.zenteto.callbacks.SimpleCallback;
import com.zenteto.db.campaign.Campaign;

import java.util.List;

import i.d0.d.n;

final class SelectedContactsHandler<T> implements g.c.p.c {
    SelectedContactsHandler(CampContactRepository campContactRepository, Campaign campaign, final SimpleCallback simpleCallback) {
        this.fetcher = campContactRepository;
        this.campaign = campaign;
        this.callback = simpleCallback;
    }

    public final void handleSelectedContacts(List<Integer> list) {
        // The logged req value is the count before the increment, so the first list logs req 0.
        Log.d(fetcher.getLogTag(), "onSuccess Fetching Selected Contact: size " + list.size() + " , req " + fetcher.getRequestCount());
        fetcher.setRequestCount(fetcher.getRequestCount() + 1);
        CampContactRepository campContactRepository = fetcher;
        n.b(list, "it");
        CampContactRepository.forwardContacts(campContactRepository, list, campaign, callback);

    }

    @Override
    public void b(Object o) {
        handleSelectedContacts((List)o);
    }

    final SimpleCallback callback;
    final Campaign campaign;
    final CampContactRepository fetcher;
}
