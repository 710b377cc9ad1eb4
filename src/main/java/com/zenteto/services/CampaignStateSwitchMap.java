package com.zenteto.services;

import com.zenteto.db.campaign.CampaignState;

// Lookup table from CampaignState ordinals to switch case labels
public abstract class CampaignStateSwitchMap {
    /**
     * Sized to the enum so every ordinal is a valid index; a state not assigned below keeps label
     * 0.
     */
    public static final int[] $SwitchMap$com$directchat$db$campaign$CampaignState = new int[CampaignState.values().length];

    static {
        $SwitchMap$com$directchat$db$campaign$CampaignState[CampaignState.COMPLETED.ordinal()] = 1;
        $SwitchMap$com$directchat$db$campaign$CampaignState[CampaignState.STOP.ordinal()] = 2;
        $SwitchMap$com$directchat$db$campaign$CampaignState[CampaignState.DRAFT.ordinal()] = 3;
        $SwitchMap$com$directchat$db$campaign$CampaignState[CampaignState.RUNNING.ordinal()] = 4;
        $SwitchMap$com$directchat$db$campaign$CampaignState[CampaignState.PAUSED.ordinal()] = 5;
    }
}
