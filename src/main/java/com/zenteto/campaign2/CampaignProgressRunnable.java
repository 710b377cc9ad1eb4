/*
 * Reports the outcome of a campaign update to an optional CampaignUpdateCallback. It logs the
 * current send progress, then picks exactly one callback method from the campaign's counters. A
 * null callback still gets the log line but receives nothing.
 */
package com.zenteto.campaign2;

import android.util.Log;

import com.zenteto.callbacks.CampaignUpdateCallback;
import com.zenteto.db.campaign.Campaign;

final class CampaignProgressRunnable implements g.c.p.a {
    CampaignProgressRunnable(CampaignRepository repository, Campaign campaign, CampaignUpdateCallback callback) {
        this.repository = repository;
        this.campaign = campaign;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Log.d(repository.getTag(), "updateCampaign Updated " + campaign.getSendProgressCount());
        // The total is cast to int before comparing. With a total of 10, a progress of 10 calls
        // onFinished, and 7 calls onUpdated; a progress past the total also goes to onUpdated.
        if (campaign.getSendProgressCount() == (int) campaign.getTotalContact()) {
            CampaignUpdateCallback callback = this.callback;
            if (callback != null) {
                callback.onFinished(campaign);
            }
        } else {
            CampaignUpdateCallback callback2 = this.callback;
            if (callback2 != null) {
                callback2.onUpdated(campaign);
            }

        }
    }

    final Campaign campaign;
    final CampaignUpdateCallback callback;
    final CampaignRepository repository;
}
