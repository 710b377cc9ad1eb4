/*
 * Groups campaigns keyed by string together with the record's two identifiers.
 */
package com.zenteto.model

import com.zenteto.db.campaign.Campaign

data class CampaignsData(
    val _id: String,
    val firebase_id: String,
    val campaigns: Map<String, Campaign>
)
