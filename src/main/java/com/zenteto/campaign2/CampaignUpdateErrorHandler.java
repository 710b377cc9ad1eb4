/*
 * Forwards a Throwable to the onError method of an optional CampaignUpdateCallback. updateCampaign
 * builds it with the caller's callback, so a null callback drops the error without a report.
 */
package com.zenteto.campaign2;

import com.zenteto.callbacks.CampaignUpdateCallback;

import i.d0.d.n;

final class CampaignUpdateErrorHandler<T> implements g.c.p.c<Throwable> {
    CampaignUpdateErrorHandler(CampaignUpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void b(Throwable th) {
        CampaignUpdateCallback callback = this.callback;
        if (callback != null) {
            n.b(th, "it");
            callback.onError(th);

        }

    }

    final CampaignUpdateCallback callback;
}
