/*
 * Loads a Campaign from the local database and saves campaign progress to the server.
 * updateCampaign uses the send progress to decide whether a step needs a server save. If it does,
 * syncCampaign posts the campaign with the Firebase uid and title through ApiRepository. Otherwise
 * the progress listener and CampaignCache are updated directly.
 */
package app.repository

import android.util.Log
import api.ApiRepository
import api.CampaignRepository as CampaignCache
import api.UploadCallback
import app.callback.CampaignCallback
import app.callback.CampaignProgressListener
import app.feedback.AppContext
import com.zenteto.db.GroupDatabase
import com.zenteto.db.campaign.Campaign
import com.google.firebase.auth.FirebaseAuth
import java.io.File
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class CampaignRepository  (private val listener: CampaignCallback? = null) {
    val tag: String = "CampaignRepository"
    private val database: GroupDatabase by lazy { GroupDatabase.getInstance(AppContext.getContext()) }

    fun loadCampaign(id: Long) {
        database.campaignDao().getCampaign(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ campaign ->
                listener?.onSuccess(campaign)
            }, { e ->
                listener?.onError(e.message)
            })
    }

    fun syncCampaign(
        campaign: Campaign,
        progressListener: CampaignProgressListener?,
        file: File?
    ) {

        if (campaign.campaignName == null) return

        val requestBody = HashMap<String, Any>()
        // This clears the list on the caller's object before it goes into the body, and it stays
        // cleared whether or not the save succeeds.
        campaign.selectedContacts = null
        val firebaseId = FirebaseAuth.getInstance().currentUser
        // With no signed-in user the uid is null, and toString turns it into the text "null".
        requestBody["firebase_id"] = firebaseId?.uid.toString()
        requestBody["title"] = campaign.campaignName.toString()
        requestBody["data"] = campaign

        ApiRepository.saveCampaign(
            requestBody,
            object : UploadCallback {
                override fun onSuccess(response: Response<Any>) {
                    if (response.isSuccessful) {

                        Log.d(tag, "updateCampaign Updated ${campaign.sendProgressCount}")

                        // For example, 50 sent of 50 counts as complete. A failed response or
                        // onFailure only logs, so neither listener method is called.
                        if (campaign.sendProgressCount == campaign.totalContact.toInt()) {
                            progressListener?.onComplete(campaign)
                        } else {
                            progressListener?.onProgress(campaign)
                        }

                        CampaignCache.setCampaign(campaign)


                    } else {
                        Log.d(tag, "onSuccessResponse: ${response.body()}")
                    }
                }

                override fun onFailure(response: String?) {
                    Log.d(tag, "onFailedSaveCampaign: ")

                }
            }, "campaignRepository"
        )

    }


    fun updateCampaign(
        campaign: Campaign,
        progressListener: CampaignProgressListener?,
        file: File? = null
    ) {
        Log.d(tag, "updateCampaign Called")

        val size = campaign.totalContact.toInt()

        // Campaigns of 1 to 9 contacts save only when the last contact is sent. Larger campaigns
        // save at every multiple of 10, so 25 contacts save at 10, 20, and at 25 through the last
        // branch. A size of exactly 10 reaches only the final equality check.
        if (size in 1..9 && campaign.sendProgressCount == size) {
            Log.d(tag, "updateCampaignLessThen10: $size")
            syncCampaign(campaign, progressListener, file)
            return
        } else if (size > 10 && campaign.sendProgressCount % 10 == 0) {
            Log.d(tag, "updateCampaignGraterThen10: $size")
            syncCampaign(campaign, progressListener, file)
            return
        } else if (campaign.sendProgressCount == size) {
            Log.d(tag, "updateCampaignOnlyCheckCount: $size, ${campaign.sendProgressCount}")
            syncCampaign(campaign, progressListener, file)
            return
        }
        // Steps that need no save still report progress and refresh the cache without contacting
        // the server.
        progressListener?.onProgress(campaign)
        CampaignCache.setCampaign(campaign)
    }


}
