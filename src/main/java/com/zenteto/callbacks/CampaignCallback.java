/*
 * Listener with five events: a Campaign, long progress and count values, completion, and a failure
 * message string.
 */
package com.zenteto.callbacks;

import com.zenteto.db.campaign.Campaign;

public interface CampaignCallback {
    void onCampaign(Campaign campaign);
    void onProgress(long progress);
    void onComplete();

    void onFailure(String message);
    void onCount(long count);
}
