/*
 * Runs the DAO update for one campaign against the repository's GroupDatabase. It goes through
 * CampaignRepository.groupDatabaseOf because the repository keeps its own getter private.
 */
package com.zenteto.campaign2;

import com.zenteto.db.campaign.Campaign;

final class CampaignUpdateRunnable implements g.c.p.a {
    CampaignUpdateRunnable(CampaignRepository campaignRepository, Campaign campaign) {
        this.repository = campaignRepository;
        this.campaign = campaign;
    }

    @Override
    public final void run() {
        CampaignRepository.groupDatabaseOf(repository).campaignDao().update(campaign);
    }

    final Campaign campaign;
    final CampaignRepository repository;
}
