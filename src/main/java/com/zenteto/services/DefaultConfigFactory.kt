/*
 * Supplier that constructs a new CampaignRepository each time it is invoked.
 */
package com.zenteto.services

import app.repository.CampaignRepository

internal object DefaultConfigFactory : () -> CampaignRepository {
    override fun invoke(): CampaignRepository {
        return CampaignRepository()
    }
}
