/*
 * Receives repository callbacks for CampaignDetailsActivity. Only onCampaign acts: it stores the
 * fetched campaign on the activity and reruns the hide, report and send-button steps through the
 * activity's static forwarders. Count, progress, completion and failure callbacks are ignored.
 */
package com.zenteto.campaign;

import android.util.Log;

import com.zenteto.callbacks.CampaignCallback;
import com.zenteto.db.campaign.Campaign;

import kotlin.jvm.internal.Intrinsics;

public final class CampaignFetchListener implements CampaignCallback {
    final CampaignDetailsActivity owner;

    CampaignFetchListener(CampaignDetailsActivity campaignDetailsActivity) {
        this.owner = campaignDetailsActivity;
    }

    @Override
    public void onCampaign(Campaign campaign) {
        // A null campaign throws here, before the activity is changed.
        Intrinsics.checkParameterIsNotNull(campaign, "cam");
        Log.d(CampaignDetailsActivity.getLogTag(this.owner), "onCampaignFetched: ");
        this.owner.setCampaign(campaign);
        CampaignDetailsActivity.applyCampaignLayout(this.owner);
        CampaignDetailsActivity.showReportAction(this.owner);
        CampaignDetailsActivity.runFollowUpActions(this.owner);
    }

    @Override
    public void onCount(long count) {
    }

    @Override
    public void onProgress(long progress) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onFailure(String message) {
    }
}
