/*
 * CampaignProgressRunnable calls onFinished or onUpdated; CampaignUpdateErrorHandler calls
 * onError.
 */
package com.zenteto.callbacks;

import com.zenteto.db.campaign.Campaign;

public interface CampaignUpdateCallback {
    void onUpdated(Campaign campaign);
    void onError(Throwable error);
    void onFinished(Campaign campaign);
}
