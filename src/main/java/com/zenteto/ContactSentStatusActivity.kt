/*
 * Shows a list of contacts in a RecyclerView and picks where they come from at start-up. If a
 * Campaign parcel is in the intent, an unsaved campaign supplies its own contacts, and any other
 * campaign loads them through the repository by id. Otherwise, stored selected-contact ids are
 * resolved one by one. Imported and group contacts are also appended when their preference keys
 * hold positive ids. Every loader writes into the shared contacts list on the main thread, then
 * calls updateContactVisibility to hand the list to the adapter.
 */
package com.zenteto

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.zenteto.callbacks.ContactListCallback
import com.zenteto.constants.ScreenExtra
import com.zenteto.db.GroupDatabase
import com.zenteto.db.campaign.Campaign
import com.zenteto.model.ContactModel
import app.repository.CampContactRepository
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import app.util2.AppUtils
import com.torletor.basetools.utils.PreferenceHelper
import app.util2.ProgressDialogUtils as ProgressHelper
import java.util.concurrent.Callable

class ContactSentStatusActivity : DirectChatBaseActivity() {

    /**
     * Created lazily on first access, so the callback receives a fully constructed activity.
     */
    private val adapter by lazy {
        ContactStatusAdapter(ContactStatusCallback(this))
    }

    /**
     * The single list that all loaders mutate. Additions happen on the main thread through
     * observeOn or runOnUiThread, and the adapter is handed this list in updateContactVisibility.
     */
    val contacts = arrayListOf<ContactModel>()
    private val campContactRepository: CampContactRepository by lazy { CampContactRepository() }

    private val groupDatabase by lazy { GroupDatabase.getInstance(this) }
    /**
     * Stays an empty Campaign unless handleCampaignIntent replaces it; loadCampaignContacts reads
     * its id.
     */
    var campaign: Campaign = Campaign()
        private set


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        onColorModeChanged(android.R.color.black)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("Selected Contacts")

        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                this@ContactSentStatusActivity.onBackPressed()
            }
        })

        // Both views stay hidden afterwards too, because updateContactVisibility never shows the
        // add-group text and sets the instruction view to GONE in both branches.
        findViewById<LinearLayout>(R.id.instructionView)!!.visibility = View.GONE
        findViewById<TextView>(R.id.add_new_group_tv)!!.visibility = View.GONE

        findViewById<RecyclerView>(R.id.recycler_view)!!.adapter = adapter

        // Reads the extra only to choose the path; handleCampaignIntent reads it again.
        if (intent?.getParcelableExtra<Campaign>(ScreenExtra.CAMPAIGN.name) != null) {
            handleCampaignIntent(intent)
        } else {
            loadSelectedContacts()
        }
    }

    private fun addContactsFromIds(ids: List<Int>) {
        ProgressHelper.showProgress(activity)
        // The lookups run on the computation scheduler. An id with no row returns null and is
        // skipped. An exception for one id is caught, so the remaining ids are still processed,
        // and it also posts a visibility refresh to the UI thread.
        Completable.fromCallable(Callable<Any> {
            for (id in ids) {
                try {
                    val contact: ContactModel? = this@ContactSentStatusActivity.groupDatabase?.contactDao()?.getById(id)
                    if (contact != null) {
                        Log.i("GroupDetail", "Phone ${contact.phoneNumber}")
                        runOnUiThread { contacts.add(contact) }
                    }
                } catch (e: Exception) {
                    runOnUiThread(SentStatusRefreshRunnable())
                }
            }
            // Callable<Any> must return a value, so Unit is returned once the loop ends.
            Unit
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ContactSentStatusRunnable(this))
    }

    private fun loadCampaignContacts() {
        // The list is cleared before loading so that results are not appended to earlier contents.
        contacts.clear()
        ProgressHelper.showProgressWithMessage(activity, "loading selected contacts...")
        // A null campaignId is passed as -1L. handleCampaignIntent only sends a null id here when
        // the campaign carries no selectedContacts.
        campContactRepository.getCampaignContacts(campaign.campaignId
            ?: -1L, object : ContactListCallback {

            override fun onContactsLoaded(contacts: List<ContactModel>) {
                ProgressHelper.hideProgress()
                // The callback parameter shadows the field, so the qualified this is needed; the
                // loaded list replaces the current contents.
                this@ContactSentStatusActivity.contacts.clear()
                this@ContactSentStatusActivity.contacts.addAll(contacts)
                updateContactVisibility()
            }

            // On failure the list stays as it was and the views are not refreshed.
            override fun onError(error: Throwable) {
                AppUtils.showToast(activity,
                    "Error in loading Contacts, Please open it again!")
                ProgressHelper.hideProgress()
            }
        })
    }

    private fun loadSelectedContacts() {
        contacts.clear()
        ProgressHelper.showProgressWithMessage(activity, "loading selected contacts...")
        groupDatabase?.selectedContactDao()!!.getAllIds()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<List<Int>> {
                override fun accept(ids: List<Int>) {
                    ProgressHelper.hideProgress()
                    // This progress is hidden just before the id lookup is scheduled.
                    // addContactsFromIds shows its own progress and hides it when it finishes.
                    addContactsFromIds(ids)
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    // On failure the views are refreshed with whatever contacts are already
                    // present.
                    updateContactVisibility()
                    ProgressHelper.hideProgress()
                }
            })

        // 0 is the default and means no import is selected. Any positive id starts a query that
        // runs alongside the selected-ids query, so contacts appear in the order the queries
        // complete.
        if (PreferenceHelper.getLong(activity, ScreenExtra.SELECTED_IMPORT.name,
                0L) > 0L) {
            ProgressHelper.showProgressWithMessage(activity, "loading Imported contacts...")
            groupDatabase.importedContactDao().getContactsByImportId(PreferenceHelper.getLong(activity,
                ScreenExtra.SELECTED_IMPORT.name,
                0L)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<List<ContactModel>> {
                    override fun accept(js: List<ContactModel>) {
                        contacts.addAll(js)
                        ProgressHelper.hideProgress()
                        updateContactVisibility()
                    }
                }, object : Consumer<Throwable> {
                    // On failure only the progress is hidden; the list and the views stay
                    // unchanged.
                    override fun accept(t: Throwable) {
                        ProgressHelper.hideProgress()
                    }
                })
        }
        // Same pattern as the import branch, but the group id is stored as an Int.
        if (PreferenceHelper.getInt(activity, ScreenExtra.SELECTED_GROUP.name, 0) > 0) {
            ProgressHelper.showProgressWithMessage(activity, "loading Groups contacts...")
            groupDatabase.groupContactDao().getContactsByGroupId(PreferenceHelper.getInt(activity,
                ScreenExtra.SELECTED_GROUP.name,
                0)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<List<ContactModel>> {
                    override fun accept(t: List<ContactModel>) {
                        contacts.addAll(t)
                        ProgressHelper.hideProgress()
                        updateContactVisibility()
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        updateContactVisibility()
                        ProgressHelper.hideProgress()
                    }
                })
        }
    }

    private fun handleCampaignIntent(intent: Intent?) {
        // The cast throws if the extra is absent, so this may only be called after the non-null
        // check in onCreate.
        campaign = intent?.getParcelableExtra<Campaign>(ScreenExtra.CAMPAIGN.name) as Campaign
        // A campaign not saved yet has no id: the sender hands its chosen contacts with it.
        val handed = campaign.selectedContacts
        // A saved campaign, or an unsaved one with null selectedContacts, goes to
        // loadCampaignContacts instead.
        if (campaign.campaignId == null && handed != null) {
            contacts.addAll(handed)
            updateContactVisibility()
        } else {
            loadCampaignContacts()
        }
    }

    fun updateContactVisibility() {
        // An empty list hides the RecyclerView as well, which leaves both views hidden.
        if (contacts.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.instructionView)!!.visibility = View.GONE
            findViewById<RecyclerView>(R.id.recycler_view)!!.visibility = View.VISIBLE
            adapter.setContacts(contacts)
            // notifyDataSetChanged rebinds every row, since the loaders can change any part of the
            // list.
            adapter.notifyDataSetChanged()
        } else {
            findViewById<LinearLayout>(R.id.instructionView)!!.visibility = View.GONE
            findViewById<RecyclerView>(R.id.recycler_view)!!.visibility = View.GONE
        }
    }

    /**
     * Posted to the UI thread from the catch block in addContactsFromIds, so the views are
     * refreshed after a failed lookup.
     */
    private inner class SentStatusRefreshRunnable :
        Runnable {
        override fun run() {
            updateContactVisibility()
        }
    }

    interface OnSendNowClickListener {
        fun onSendNowClick(position: Int)
    }

    interface IndexListener {
        fun onItemSelected(position: Int)
    }

}
