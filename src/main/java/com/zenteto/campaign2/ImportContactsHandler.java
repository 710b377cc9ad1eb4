/*
 * Handles a list of imported contact ids for one campaign. It logs the list size with the current
 * request count, raises the repository's request count by one, and then passes the list, the
 * campaign and the callback to CampContactRepository.forwardContacts. That raised count is the one
 * ContactSuccessRunnable compares its success count against.
 */
package com.zenteto.campaign2;

import android.util.Log;

import com.zenteto.callbacks.SimpleCallback;
import com.zenteto.db.campaign.Campaign;

import java.util.List;

import i.d0.d.n;

final class ImportContactsHandler<T> implements g.c.p.c {
    ImportContactsHandler(CampContactRepository campContactRepository, Campaign campaign, final SimpleCallback simpleCallback) {
        this.fetcher = campContactRepository;
        this.campaign = campaign;
        this.callback = simpleCallback;
    }

    public final void handleImportedContacts(List<Integer> list) {
        // The request count is logged before it is raised, so the first list logs req 0.
        Log.d(fetcher.getLogTag(), "onSuccess Fetching Import: size " + list.size() + " , req " + fetcher.getRequestCount());
        fetcher.setRequestCount(fetcher.getRequestCount() + 1);
        CampContactRepository campContactRepository = fetcher;
        n.b(list, "it");
        CampContactRepository.forwardContacts(campContactRepository, list, campaign, callback);

    }

    @Override
    public void b(Object o) {
        handleImportedContacts((List)o);
    }

    final SimpleCallback callback;
    final Campaign campaign;
    final CampContactRepository fetcher;
}
