/*
 * Gson type token for CampaignState, which Converter.toCampaign uses to deserialize stored JSON.
 */
package com.zenteto.db;

import com.zenteto.db.campaign.CampaignState;
import com.google.gson.reflect.TypeToken;

public final class CampaignStateTypeToken extends TypeToken<CampaignState> {
    CampaignStateTypeToken() {
    }
}
