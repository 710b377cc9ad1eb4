/*
 * Opens CampaignDetailsActivity for one list row's campaign after logging an analytics event. The
 * campaign is passed in the intent under the CAMPAIGN extra key.
 */
package com.zenteto.campaign;

import android.content.Intent;
import android.view.View;

import com.zenteto.constants.ScreenExtra;
import com.zenteto.db.campaign.Campaign;
import com.torletor.basetools.analytics.Analytics;

final class CampaignItemClickListener implements View.OnClickListener {
    final CampaignAdapter adapter;
    final Campaign campaign;

    CampaignItemClickListener(CampaignAdapter campaignAdapter, Campaign campaign) {
        this.adapter = campaignAdapter;
        this.campaign = campaign;
    }

    @Override
    public final void onClick(View view) {
        Analytics.logEvent(this.adapter.getContext(), "OpenCampaignDetail");
        // The adapter's context both launches the activity and builds the intent.
        this.adapter.getContext().startActivity(new Intent(this.adapter.getContext(), CampaignDetailsActivity.class).putExtra(ScreenExtra.CAMPAIGN.name(), this.campaign));
    }
}
