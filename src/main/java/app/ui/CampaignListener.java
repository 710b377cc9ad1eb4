package app.ui;

import com.zenteto.db.campaign.Campaign;

/**
 * Callback that receives a campaign.
 */
public interface CampaignListener {
    /**
     * This is the only abstract method, so a lambda or method reference can implement the
     * listener.
     */
    void onCampaignSelected(Campaign campaign);
}
