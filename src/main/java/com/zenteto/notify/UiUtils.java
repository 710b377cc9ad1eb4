package com.zenteto.notify;

import com.zenteto.db.campaign.CampaignState;

/** The colour a campaign's state is written in on the campaign list and details (HTML font colour). */
public final class UiUtils {

    private UiUtils() {
    }

    public static String getStatusColor(CampaignState state) {
        if (state == null) {
            return "#757575";
        }
        switch (state) {
            case START:
            case RUNNING:
                return "#2E7D32";
            case COMPLETED:
                return "#1565C0";
            case PAUSED:
                return "#EF6C00";
            case STOP:
            case RETRY:
                return "#C62828";
            default:
                return "#757575";
        }
    }
}
