/*
 * Any CampaignState not assigned below maps to 0, because int arrays start zeroed. Sizing the
 * array with values().length keeps every ordinal in range; for example,
 * CASE_BY_STATE[RUNNING.ordinal()] is 4.
 */
package com.zenteto.services;

import com.zenteto.db.campaign.CampaignState;

// Lookup table from CampaignState ordinals to switch case labels
public abstract class CampaignStateSwitchMap {
    public static final int[] CASE_BY_STATE = new int[CampaignState.values().length];

    static {
        CASE_BY_STATE[CampaignState.COMPLETED.ordinal()] = 1;
        CASE_BY_STATE[CampaignState.STOP.ordinal()] = 2;
        CASE_BY_STATE[CampaignState.DRAFT.ordinal()] = 3;
        CASE_BY_STATE[CampaignState.RUNNING.ordinal()] = 4;
        CASE_BY_STATE[CampaignState.PAUSED.ordinal()] = 5;
    }
}
