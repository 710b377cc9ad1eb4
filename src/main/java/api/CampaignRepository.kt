/*
 * Holds campaign state as LiveData exposed read-only: a count, the current campaign and an
 * accumulating contact list. Setters use setValue, so calls must come from the main thread.
 */
package api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenteto.db.campaign.Campaign
import com.zenteto.model.ContactModel

object CampaignRepository {

    private val count = MutableLiveData<Int>()

    val countLiveData: LiveData<Int> = count

    private val campaignBO = MutableLiveData<Campaign>()

    val campaignLiveData: LiveData<Campaign> = campaignBO

    private val contactListData = MutableLiveData<ArrayList<ContactModel>>()

    val contactListLiveData: LiveData<ArrayList<ContactModel>> = contactListData

    private val campaignListData = MutableLiveData<ArrayList<Campaign>>()

    val campaignListLiveData: LiveData<ArrayList<Campaign>> = campaignListData


    fun addContact(addData: ContactModel) {
        val newContacts = arrayListOf<ContactModel>()
        newContacts.add(addData)
        appendContacts(newContacts)
    }

    fun clearContacts() {
        // Clears the held list in place, then reassigns it because mutation alone does not notify
        // observers; with no list held, observers receive null.
        contactListData.value?.clear()
        contactListData.value = contactListData.value
    }

    fun refreshContacts() {
        contactListData.value = contactListData.value
    }

    fun appendContacts(newData: ArrayList<ContactModel>) {
        // Starts a new list when none is held; otherwise the same instance grows and is set again.
        val resultList = contactListData.value ?: arrayListOf()
        resultList.addAll(newData)
        contactListData.value = resultList
    }

    fun setCount(value: Int) {
        count.value = value
    }

    fun setCampaign(value: Campaign) {
        campaignBO.value = value
    }
}
