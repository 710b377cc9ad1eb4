package listener

import com.zenteto.db.campaign.Campaign

/** Answer of fetch.CampaignFetcher. */
interface CampaignFetchListener {
    fun onFetched(cam: Campaign)
    fun onFetchFailed(error: String?)
}
