package app.callback

import com.zenteto.db.campaign.Campaign

/** Progress of a running campaign as CampaignRepository.updateCampaign reports it. */
interface CampaignProgressListener {
    fun onProgress(campaign: Campaign)
    fun onComplete(campaign: Campaign)
}
