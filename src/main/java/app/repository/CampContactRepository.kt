/*
 * Reads campaign contacts from the GroupDatabase singleton, which is created lazily from the app
 * context. Queries subscribe on the RxJava io scheduler and deliver to a ContactListCallback on
 * the main thread.
 */
package app.repository

import app.feedback.AppContext
import com.zenteto.db.GroupDatabase
import com.zenteto.callbacks.ContactListCallback
import com.zenteto.model.ContactModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CampContactRepository {
    private val database: GroupDatabase by lazy { GroupDatabase.getInstance(AppContext.getContext()) }
    private val tag = "CampContactR"


    fun saveContact(campContact: ContactModel) {
    }

    /** The contacts stored for a campaign (CAMPAIGN_CONTACTS_TABLE), answered on the main thread. */
    fun getCampaignContacts(campaignId: Long, callback: ContactListCallback) {
        // Errors go to callback.onError and are not thrown. The subscription is not kept, so it
        // cannot be disposed.
        database.campContactDao().getContactsFromCampId(campaignId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onContactsLoaded(it) }, { callback.onError(it) })
    }
}
