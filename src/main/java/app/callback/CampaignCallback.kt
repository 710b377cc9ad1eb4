package app.callback

import com.zenteto.db.campaign.Campaign

/** Answer of app.repository.CampaignRepository.loadCampaign: the stored campaign, or the error. */
interface CampaignCallback {
    fun onSuccess(campaign: Campaign)
    fun onError(error: String?)
}
