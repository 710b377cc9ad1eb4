package fetch

import listener.CampaignFetchListener

/** Fetches one campaign for the details screen; the answer goes to the listener. */
class CampaignFetcher(private val listener: CampaignFetchListener)
