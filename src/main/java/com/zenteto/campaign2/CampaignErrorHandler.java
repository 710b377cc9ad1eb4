/*
 * Reacts to a Throwable by calling onComplete on the repository's CampaignCallback, not onFailure.
 * The throwable itself is not passed on, and a repository built without a callback makes this a
 * no-op.
 */
package com.zenteto.campaign2;

import com.zenteto.callbacks.CampaignCallback;

final class CampaignErrorHandler<T> implements g.c.p.c<Throwable> {
    CampaignErrorHandler(CampaignRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void b(Throwable th) {
        CampaignCallback callback = CampaignRepository.callbackOf(repository);
        if (callback != null) {
            callback.onComplete();
        }

    }

    final CampaignRepository repository;
}
