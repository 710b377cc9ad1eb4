/*
 * Lets the user pick contacts from a list cached in a local database, and either returns the
 * chosen ids to the calling screen or stores them in a selection table. The cache is filled from
 * the phone's contacts when it is empty. Contacts flow from ContactRepository through loadContacts
 * into contactList and get their isSelected flags from ids in the intent or from stored ids. A
 * ContactSelectionRefreshRunnable is then posted to the main thread with the selected count, while
 * a second, horizontal adapter mirrors the current selection. READ_CONTACTS must be granted before
 * loading, and database work runs on RxJava io threads. The same screen also edits, adds, deletes
 * and filters contacts, switching its main button between an add mode and a delete mode.
 */
package com.zenteto

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenteto.analytics.AnalyticsEvent
import com.zenteto.analytics.AnalyticsLogger
import com.zenteto.campaign2.ContactRepository
import com.zenteto.constants.MessageExtra
import com.zenteto.constants.ScreenExtra
import com.zenteto.db.GroupDatabase
import com.zenteto.db.SelectedContact
import com.zenteto.model.ContactModel
import com.zenteto.model.QuickReply
import app.campaign.ContactPhotoLoader
import app.campaign.WhatsAppUtils
import com.zenteto.services.ReadContactService
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.RangeSlider
import com.torletor.basetools.AppState
import app.util2.AppUtils
import app.util2.ProgressDialogUtils as ProgressHelper
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap

open class ContactSelectionActivity : DirectChatBaseActivity(), SearchAnimationToolbar.SearchQueryListener {
    private companion object {
        /**
         * Request code passed to every READ_CONTACTS request here; onRequestPermissionsResult acts
         * only on results carrying this code.
         */
        var contactPermissionRequestCode = 725
    }

    /**
     * Loaded on first use, so the base activity must be ready before either FAB mode switch runs;
     * both modes replay this zoom animation on the button.
     */
    val zoomAnimationFull: Animation by lazy { AnimationUtils.loadAnimation(activity, R.anim.zoom_in) }
    /**
     * Toggle state for onSelectAllMenuClicked only, kept apart from selectAllContact; opening
     * search resets it to false.
     */
    private var selectAllToggled = false
    private var appStateDisposable: Disposable? = null

    private var toolbar: SearchAnimationToolbar? = null
    private val logTag = "SelectContactActivity"
    var statusTV: TextView? = null
    private var recyclerView: RecyclerView? = null
    var selectionRecyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    private var selectContactFabButton: MaterialButton? = null
    /**
     * Only the first entry is checked and matched in the permission paths below, so new
     * permissions would have to go after it.
     */
    private val readContactsPermission =
        arrayOf(Manifest.permission.READ_CONTACTS)

    private var contactDataSource: ContactRepository? = null
    /**
     * Set once the phone contacts have been copied into an empty database, so loadContacts re-runs
     * itself at most one time for that reason.
     */
    private var isFetchingFromDbDone = false
    /**
     * Last count passed to updateSelectionCount; the delete dialog text and the back-press check
     * read it.
     */
    private var selectedCount = 0
    /**
     * These two codes tell onActivityResult whether EditContactActivity returned an edited contact
     * or a new one.
     */
    private val editRequestCode: Int = 405
    private val addRequestCode: Int = 406
    /**
     * Built on the first showFilterDialog call and then reused, so the filter's radio and switch
     * states carry over between openings.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var filterView: View? = null
    /**
     * Baseline count recorded when the stored or passed-in selection is applied; onBackPressed
     * asks before leaving only if selectedCount differs from it.
     */
    private var previousSelectedCount = 0
    lateinit var selectionContactAdapter: SelectionContactsAdapter
    val contactSelectionAdapter by lazy { ContactSelectionAdapter() }
    /**
     * Shared lazily by every database call in this class; onCreate also takes its own local
     * instance for the repository.
     */
    val groupDatabase by lazy { GroupDatabase.getInstance(this) }


    /**
     * Listens for the local "ContactLoad" broadcast registered in onCreate. It dismisses any
     * progress dialog, including the one loadContacts leaves up while
     * ReadContactService.isRunning, and then restarts the permission check that leads back into
     * loadContacts.
     */
    private val contactLoadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.action.toString()
            ProgressHelper.dismissProgress()
            Log.d(logTag, "onReceive: contact is loaded")
            setupPermissionCheck()
        }
    }

    /**
     * Loads contacts at once if the first permission is already held. Otherwise it hides the
     * spinner, tells the user why, and asks the system; the answer arrives in
     * onRequestPermissionsResult with the same code.
     */
    private fun requestContactsPermission(contactPermissions: Array<String>, permissionRequestCode: Int) {
        if (ContextCompat.checkSelfPermission(
                this,
                contactPermissions[0]
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            progressBar?.let {
                it.visibility = View.GONE
            }
            statusTV?.let {
                it.text = "Please allow Contact Permission"
            }
            requestPermissions(
                contactPermissions,
                permissionRequestCode
            )
        } else {
            // The "Loading" text is set after loadContacts, which only changes the status view's
            // visibility and never its text.
            loadContacts()
            statusTV?.let { it.text = "Loading" }
        }
    }

    /**
     * Empties the stored selection table on an io thread. The progress dialog is dismissed on
     * success and on error alike, so a failure leaves no visible message.
     */
    private fun clearSelection() {
        ProgressHelper.showProgress(activity, "Clearing selection")
        Completable.fromCallable {
            groupDatabase.contactSelectionDao().clear()
        }.subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe({
            ProgressHelper.dismissProgress()
        }, {
            ProgressHelper.dismissProgress()
        })
    }

    /**
     * Deletes one contact row on an io thread, then updates the adapter and the subtitle on the
     * main thread. The adapter removal is skipped when position is no longer below
     * contactList.size, and any exception it throws is swallowed so the toast and subtitle still
     * update.
     */
    private fun deleteContact(position: Int, contactModel: ContactModel) {

        ProgressHelper.showProgress(activity, "Deleting")
        Completable.fromCallable {
            groupDatabase.contactDao.delete(contactModel);
        }.subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe({

            WhatsAppUtils.showToast(activity, "Deleted!")
            ProgressHelper.dismissProgress()
            if (position < contactList.size) {
                try {
                    contactSelectionAdapter.removeContact(position, contactModel)
                } catch (e: Exception) {
                }
            }

            // Subtitle reads "selectedCount of total selected", with total taken from contactList
            // after the removal.
            supportActionBar?.subtitle = Html.fromHtml(
                "<small><font color='#C5C5C5'>"
                        + selectedCount + " of " + contactList.size + " selected"
                        + "</font></small>"
            )
        }, {
            WhatsAppUtils.showToast(activity, "Failed! Try Again")

            ProgressHelper.dismissProgress()
        })

    }

    /**
     * Deletes every contact the adapter reports as selected. On success the activity is recreated,
     * so every list is reloaded from the database rather than patched in place.
     */
    private fun deleteAllContacts() {

        ProgressHelper.showProgress(activity, "Deleting")
        Completable.fromCallable {
            groupDatabase.contactDao.deleteAll(contactSelectionAdapter.getSelectedContacts());
        }.subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe({

            WhatsAppUtils.showToast(activity, "Deleted! All Contact Successfully")
            ProgressHelper.dismissProgress()
            WhatsAppUtils.showToast(activity, "Loading all the data Again! ")
            recreate()
        }, {
            WhatsAppUtils.showToast(activity, "Failed! Try Again")

            ProgressHelper.dismissProgress()
        })

    }

    /**
     * Main load path. The list is hidden and the button disabled until a refresh shows it again.
     * If ReadContactService is running, only a progress dialog is shown and loading waits for the
     * "ContactLoad" broadcast. Otherwise rows are read from the repository, and both the subscribe
     * and observe steps stay on io threads, so everything below runs off the main thread until a
     * runnable is posted back.
     */
    private fun loadContacts() {
        selectContactFabButton?.isEnabled = false
        progressBar?.visibility = View.VISIBLE
        statusTV?.visibility = View.VISIBLE
        recyclerView?.visibility = View.GONE

        if (ReadContactService.isRunning) {
            ProgressHelper.showProgress(
                activity,
                getString(R.string.loading_please_wait)
            )
            Log.d(logTag, "fetchAllContactsFromDbOrPhone: return")
            return
        }

        contactDataSource?.getContacts()?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.io())
            ?.subscribe({

                // The repository's list is cast and used directly as contactList, so later edits
                // to contactList act on that same list object.
                contactList = it as ArrayList<ContactModel>
                Log.d(logTag, " contactModelList count" + contactList.size + " contact Model " + it.size)

                // An empty database means a first run. The phone's contacts are read, written
                // through the repository, and loadContacts is queued once more on the main thread
                // to read them back from the database. The current pass still goes on to apply the
                // selection below.
                if (contactList.isEmpty()) {
                    runOnUiThread {
                    }
                    contactList.addAll(ContactPhotoLoader.readContacts(appContext) as ArrayList<ContactModel>)
                    Log.d(logTag, " contactModelList count " + contactList.size)
                    Log.d(logTag, "isFetchingFromDbDone " + isFetchingFromDbDone + " ")
                    contactDataSource?.insertContacts(contactList)

                    //Now data is stored in db fetch again
                    if (!isFetchingFromDbDone) {
                        Log.d(logTag, "isFetchingFromDbDone Inside " + isFetchingFromDbDone + " ")
                        isFetchingFromDbDone = true
                        runOnUiThread {
                            loadContacts()
                        }
                    }
                }
                // The selection source is chosen by the intent. REQUEST_NEW_SELECTION loads ids
                // saved in the selection table. Otherwise, a non-empty SELECTED_CONTACTS id list
                // from the caller is applied. With neither, the list is shown with zero selected.
                if (intent.getBooleanExtra(MessageExtra.REQUEST_NEW_SELECTION.name, false)) {
                    loadSelectedContacts(0)
                } else {
                    val selectedContacts =
                        intent.getIntegerArrayListExtra(ScreenExtra.SELECTED_CONTACTS.name)
                    if (selectedContacts != null && selectedContacts.isNotEmpty()) {
                        getIntent().getIntegerArrayListExtra(ScreenExtra.SELECTED_CONTACTS.name)?.let { contactIds ->
                            markContactsSelected(
                                contactIds.size,
                                contactIds
                            )
                        }
                    } else {
                        runOnUiThread(ContactSelectionRefreshRunnable(this, 0))
                    }
                }

            }, {
                WhatsAppUtils.showToast(
                    appContext, getString(R.string.something_went_wrong_refresh_contacts)
                )
            })
    }

    /**
     * Holds the full contact list that the adapter, the range dialog and the subtitle totals all
     * read from; loadContacts replaces it on every load.
     */
    private var contactList: ArrayList<ContactModel> = ArrayList()

    /**
     * Reads stored selection ids on an io thread and applies them. If the read fails, the list is
     * still refreshed with the given count, so the screen does not stay on the spinner.
     */
    private fun loadSelectedContacts(selectedSize: Int) {
        groupDatabase.contactSelectionDao().getIds()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                markContactsSelected(selectedSize, it as ArrayList<Int>)
            }, {
                runOnUiThread(ContactSelectionRefreshRunnable(this, selectedSize))
            })
    }

    /**
     * Shows a bottom sheet offering a show all / phone / imported choice plus a selected-only
     * switch. Apply maps the choice to checkedId 0, 1 or 2, calls the matching adapter filter, and
     * then always passes the switch state and checkedId to filterByMode.
     */
    private fun showFilterDialog() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(this)
            bottomSheetDialog?.setCancelable(true)
            bottomSheetDialog?.setCanceledOnTouchOutside(true)

            var inflater = LayoutInflater.from(this);
            filterView = inflater.inflate(
                R.layout.filter_layout,
                findViewById(R.id.filterDialog)
            );
            filterView?.findViewById<RadioGroup>(R.id.filterRadioGroup)!!
            val button = filterView?.findViewById<RadioButton>(R.id.show_all)!!
            val show_phone = filterView?.findViewById<RadioButton>(R.id.show_phone)!!
            val show_import = filterView?.findViewById<RadioButton>(R.id.show_import)!!
            val clearFilter = filterView?.findViewById<TextView>(R.id.clearFilter)!!
            val applyFilter = filterView?.findViewById<TextView>(R.id.applyFilter)!!
            val show_selected = filterView?.findViewById<SwitchCompat>(R.id.switch_show_selected)!!
            // Reset sets the switch off and "show all" on, but applies nothing until Apply is
            // pressed.
            clearFilter?.setOnClickListener {
                show_selected?.isChecked = false
                button?.isChecked = true
            }
            applyFilter?.setOnClickListener {
                // Stays 0 when no radio button is checked, so filterByMode then runs with
                // checkedId 0 and no contact-source filter is called.
                var checkedId = 0
                if (button != null && button.isChecked == true) {
                    checkedId = 0;
                    findViewById<CardView>(R.id.filterTextBg)!!.visibility = View.GONE
                    findViewById<TextView>(R.id.applyLayoutText)!!.visibility = View.GONE
                    AnalyticsLogger.logEvent(
                        activity,
                        AnalyticsEvent.AllTabClicked.name,
                        null
                    )
                    contactSelectionAdapter.showAllContacts()

                } else if (show_phone != null && show_phone.isChecked == true) {
                    checkedId = 1;
                    findViewById<CardView>(R.id.filterTextBg)!!.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.applyLayoutText)!!.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.applyLayoutText)!!.text = "Showing Phone Contacts"
                    AnalyticsLogger.logEvent(
                        activity,
                        AnalyticsEvent.PhoneTabClicked.name,
                        null
                    )
                    // The flag passed here is false for phone contacts and true for imported ones;
                    // the adapter decides what each value matches.
                    contactSelectionAdapter.filterByContactId(false)

                } else if (show_import != null && show_import.isChecked == true) {
                    checkedId = 2;
                    findViewById<CardView>(R.id.filterTextBg)!!.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.applyLayoutText)!!.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.applyLayoutText)!!.text =
                        "Showing Imported Contacts"

                    AnalyticsLogger.logEvent(
                        activity,
                        AnalyticsEvent.ImportedTabClicked.name,
                        null
                    )
                    contactSelectionAdapter.filterByContactId(true)
                }

                contactSelectionAdapter.filterByMode(
                    show_selected?.isChecked == true,
                    checkedId
                )

                // With the switch on, the banner text is overwritten with the selected-only label
                // even when a phone or imported filter is active. The empty message checks the
                // horizontal selection adapter, not the main list.
                if (show_selected != null && show_selected.isChecked) {
                    findViewById<TextView>(R.id.applyLayoutText)!!.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.applyLayoutText)!!.text = "Showing Selected Contacts"


                    if ((selectionContactAdapter.getItemCount() == 0)) {
                        findViewById<LinearLayout>(R.id.noDataFoundLayout)!!.visibility = View.VISIBLE
                        findViewById<TextView>(R.id.noDataFoundText)!!.text =
                            "Not found selection contact"

                    }
                } else {
                    // The banner is hidden only when the switch and both source filters are off.
                    // The "no data" panel is hidden in every case where the switch is off.
                    if (show_selected != null && show_selected.isChecked == false
                        && show_phone != null && show_phone.isChecked == false
                        && show_import != null && show_import.isChecked == false
                    ) {
                        findViewById<TextView>(R.id.applyLayoutText)!!.visibility = View.GONE
                    }
                    findViewById<LinearLayout>(R.id.noDataFoundLayout)!!.visibility = View.GONE

                }

                bottomSheetDialog?.dismiss()
            }


            val view = filterView ?: return
            bottomSheetDialog?.setContentView(view)

        }

        bottomSheetDialog?.let {
            it.show()
        }

    }


    override fun onSearchClosed() {

    }


    /**
     * Before Android 6.0, permissions are granted at install, so contacts load without a runtime
     * request.
     */
    private fun setupPermissionCheck() { //Runtime Permissions if Build >= 23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestContactsPermission(
                readContactsPermission,
                contactPermissionRequestCode
            )
        } else {
            loadContacts()
        }
    }

    /**
     * Manual refresh from the menu: it shows the syncing state and subtitle, logs the event, and
     * hands off to syncContacts, which checks the permission first.
     */
    private fun refreshContacts() {
        WhatsAppUtils.showToast(activity, getString(R.string.syncing_contacts_please_wait))
        progressBar?.visibility = View.VISIBLE
        statusTV?.visibility = View.VISIBLE
        recyclerView?.visibility = View.GONE
        supportActionBar?.subtitle =
            Html.fromHtml("<small><font color='#C5C5C5'>Syncing...</font></small>")
        AnalyticsLogger.logEvent(activity, AnalyticsEvent.RefreshContactClicked.name, null)
        syncContacts()
    }

    /**
     * The local selectedCount here is the list of selected ids, not the count field. Null, empty,
     * and 100,000 or more ids each produce their own toast and nothing else. For example, 3 ids
     * give a "3 Selected" toast and are then returned or stored.
     */
    private fun confirmSelection() {
        val selectedCount = contactSelectionAdapter.getSelectedContactIds()
        if (selectedCount != null) {
            if (selectedCount.size > 0) {
                AnalyticsLogger.logEvent(
                    activity,
                    AnalyticsEvent.SelectContactDoneButtonClicked.name,
                    null
                )

                if (selectedCount.size < 100_000) {
                    WhatsAppUtils.showToast(activity, selectedCount.size.toString() + " Selected")
                    // When the caller did not ask for a new stored selection, the ids go back in
                    // the result intent under SELECTED_CONTACTS and the screen closes at once.
                    if (!intent.getBooleanExtra(
                            MessageExtra.REQUEST_NEW_SELECTION.name,
                            false
                        )
                    ) {
                        val intent = Intent()
                        intent.putIntegerArrayListExtra(
                            ScreenExtra.SELECTED_CONTACTS.name,
                            selectedCount
                        )
                        Log.d(logTag, "sendTheContactsBack: " + selectedCount.size)
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        saveSelectedContacts(selectedCount)
                    }
                } else {
                    WhatsAppUtils.showToast(activity, getString(R.string.max_limit))
                }
            } else {
                WhatsAppUtils.showToast(
                    activity, getString(
                        R.string.no_contact_selected_select_minimum_one_contact
                    )
                )
            }
        } else {
            WhatsAppUtils.showToast(activity, getString(R.string.no_contact_selected))
        }
    }

    /**
     * State of the toolbar select-all item handled by toggleSelectAll; it is flipped only there.
     */
    private var selectAllContact = false

    /**
     * Turning select-all off clears adapter selections, the photo cache and the stored selection
     * table. If the adapter was in selectable mode, it also leaves that mode and restores the add
     * button. Turning it on selects everything and, in selectable mode, shows the delete button.
     */
    private fun toggleSelectAll(item: MenuItem) {

        AnalyticsLogger.logEvent(
            activity,
            AnalyticsEvent.SelectAllContactClicked.name,
            null
        )

        if (selectAllContact) {
            selectAllContact = false
            item.setIcon(R.drawable.ic_done_all_white_24dp)
            contactSelectionAdapter.clearAllSelections(this)
            ContactPhotoLoader.clearCache()
            clearSelection()
            if (contactSelectionAdapter.isSelectable()) {
                contactSelectionAdapter.setSelectable(false)
                supportActionBar?.title = "Manage Contact"
                showAddContactButton()
            }
        } else {
            item.setIcon(R.drawable.ic_done_outline_white)
            contactSelectionAdapter.selectAll()
            selectAllContact = true
            if (contactSelectionAdapter.isSelectable()) {
                showDeleteSelectedButton()
            }
        }
    }

    /**
     * Replaces the stored selection: the table is cleared first, and only after that completes are
     * the new rows inserted, so old ids never mix with new ones. A failure in either step shows a
     * toast and keeps the screen open.
     */
    private fun saveSelectedContacts(selectedCount: ArrayList<Int>) {
        ProgressHelper.showProgress(
            activity,
            getString(R.string.selecting_contact_please_wait)
        )
        val selectedContacts = ArrayList<SelectedContact>()
        for (selectedContactId in selectedCount) {
            Log.d(logTag, "selectedContactId: $selectedContactId")
            selectedContacts.add(
                SelectedContact(selectedContactId = selectedContactId)
            )
        }

        Completable.fromCallable {
            groupDatabase.contactSelectionDao().clear();
        }.subscribeOn(
            Schedulers.io()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Completable.fromCallable {
                    groupDatabase.contactSelectionDao().insertAll(selectedContacts)
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        ProgressHelper.dismissProgress()
                        // The hub (ContactsActivity, request 123) shows the count it is handed.
                        setResult(RESULT_OK, Intent().putExtra(ScreenExtra.SELECTED_CONTACTS_COUNT.name, selectedContacts.size))
                        finish()
                    }, {
                        ProgressHelper.dismissProgress()
                        WhatsAppUtils.showToast(
                            activity,
                            getString(R.string.something_went_wrong_in_selection)
                        )
                    })
            }, {
                ProgressHelper.dismissProgress()
                WhatsAppUtils.showToast(
                    activity,
                    getString(R.string.something_went_wrong_in_selection)
                )
            })
    }

    /**
     * Makes the list visible, hands the current contactList to the adapter, and syncs the count
     * label and subtitle with selectedSize.
     */
    fun updateContactList(selectedSize: Int) {
        progressBar?.visibility = View.GONE
        statusTV?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
        selectContactFabButton?.isEnabled = true

        contactSelectionAdapter.setContacts(contactList)
        contactSelectionAdapter.setSelectedCount(selectedSize)
        updateSelectionCount(selectedSize)
        supportActionBar?.subtitle = Html.fromHtml(
            "<small><font color='#C5C5C5'>"
                    + selectedSize + " of " + contactList.size + " selected"
                    + "</font></small>"
        )
    }

    /**
     * A count above 0 shows the clear-selection bar and hides the hint text; 0 does the reverse.
     * The count is also stored in the field that the back press and delete dialog read.
     */
    private fun updateSelectionCount(selectedCount: Int) {
        findViewById<LinearLayout>(R.id.clearSelection)!!.visibility =
            if (selectedCount > 0) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.selectionContactInfo)!!.visibility =
            if (selectedCount > 0) View.GONE else View.VISIBLE

        this.selectedCount = selectedCount
        supportActionBar?.subtitle = Html.fromHtml(
            "<small><font color='#C5C5C5'>"
                    + selectedCount + " of " + contactList.size + " selected"
                    + "</font></small>"
        )
    }

    /**
     * Flags each contact whose id is in the list. It only sets flags and never clears them. For
     * example, ids [3, 7] against contacts 1, 3 and 5 mark only contact 3, yet the count passed on
     * is still 2. It runs on an io thread and posts the refresh to the main thread.
     */
    private fun markContactsSelected(count: Int, selectedContacts: ArrayList<Int>) {
        // The shown count is always the number of stored selections
        val selectedSize = selectedContacts.size
        // This becomes the baseline that onBackPressed compares against.
        previousSelectedCount = selectedSize
        val selectedMap = HashMap<Int, String>()
        for (i in 0 until selectedContacts.size)
            selectedMap.put(selectedContacts[i], "present")
        for (contact in contactList) {
            if (selectedMap.containsKey(contact.id)) {
                contact.isSelected = true
            }
        }
        runOnUiThread(ContactSelectionRefreshRunnable(this, selectedSize))
    }


    /**
     * Binds views from activity_select_contact, so it must run after setContentView. The toolbar
     * becomes the support action bar and reports search text to this activity; the selection strip
     * scrolls horizontally.
     */
    private fun initViews() {
        toolbar = findViewById(R.id.toolbar)
        toolbar!!.setSupportActionBar(this)
        supportActionBar?.title = Html.fromHtml("<small>Contacts</small>")
        supportActionBar?.subtitle =
            Html.fromHtml("<small><font color='#C5C5C5'>Select contact</font></small>")
        val tv_result = findViewById<TextView>(R.id.tv_result)!!
        statusTV = findViewById<TextView>(R.id.progressUpdateTV)!!
        progressBar = findViewById<ProgressBar>(R.id.progress_bar)!!
        selectContactFabButton = findViewById<MaterialButton>(R.id.selectContactFabButton)!!
        selectionRecyclerView = findViewById(R.id.selectUserContact);

        setStatusBarColor(R.color.colorPrimaryDark)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.setOnSearchQueryChangedListener(this)
        val gridLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)


        selectionRecyclerView?.setLayoutManager(gridLayoutManager);

        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)!!
        findViewById<CardView>(R.id.filterBtn)!!.setOnClickListener {
            showFilterDialog()
        }
        // Clear-selection always clears the adapter. For REQUEST_NEW_SELECTION it also empties the
        // stored table, because that table is what the next open of this screen loads from.
        findViewById<LinearLayout>(R.id.clearSelection)!!.setOnClickListener {
            contactSelectionAdapter.clearAllSelections(activity);
            if (intent.getBooleanExtra(MessageExtra.REQUEST_NEW_SELECTION.name, false)) {
                clearSelection()
            }
        }
    }

    /**
     * Switches the main button to delete mode. Its click listener replaces the confirmSelection
     * listener set in onCreate, so the button then opens the delete confirmation until
     * showAddContactButton replaces it again.
     */
    fun showDeleteSelectedButton() {
        supportActionBar?.title = "Delete Contact"
        selectContactFabButton?.text = "Delete Selected"
        selectContactFabButton?.icon = getDrawable(R.drawable.ic_done_24)
        selectContactFabButton?.setBackgroundColor(resources.getColor(R.color.red_color_picker))
        selectContactFabButton?.startAnimation(zoomAnimationFull)
        findViewById<MaterialButton>(R.id.selectContactFabButton)!!.setOnClickListener {
            showDeleteSelectedDialog()
        }
        findViewById<MaterialButton>(R.id.selectContactFabButton)!!.visibility = View.VISIBLE
    }

    /**
     * Switches the main button to add mode; a click opens EditContactActivity for a new contact
     * only while READ_CONTACTS is granted, and otherwise asks for the permission again.
     */
    fun showAddContactButton() {
        selectContactFabButton?.text = "Add New Contact"
        selectContactFabButton?.icon = getDrawable(R.drawable.ic_person_add_24px_rounded)
        selectContactFabButton?.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        selectContactFabButton?.startAnimation(zoomAnimationFull)
        findViewById<MaterialButton>(R.id.selectContactFabButton)!!.setOnClickListener {
            if (checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(applicationContext, EditContactActivity::class.java);
                startActivityForResult(intent, addRequestCode);
            } else {
                requestContactsPermission(
                    readContactsPermission,
                    contactPermissionRequestCode
                )
            }
        }
    }


    /**
     * The count in the message is the last value stored by updateSelectionCount; confirming
     * deletes the adapter's currently selected contacts.
     */
    private fun showDeleteSelectedDialog() {
        val builder = AlertDialog.Builder(activity)

        builder.apply {
            setTitle("Delete Selected Contacts")
            setMessage("Do you want to delete $selectedCount selected contacts?")
            setPositiveButton("Delete") { _, _ ->
                deleteAllContacts()
            }
            setNegativeButton("Cancel") { _, _ ->
            }
        }

        builder.show()

    }

    /**
     * Asks before deleting one contact; the position and model are passed unchanged to
     * deleteContact.
     */
    private fun showDeleteContactDialog(position: Int, contactModel: ContactModel) {
        val builder = AlertDialog.Builder(activity)

        builder.apply {
            setTitle("Delete")
            setMessage("Do you want to delete " + contactModel.name + " ?")
            setPositiveButton("Delete") { _, _ ->
                deleteContact(position, contactModel)
            }
            setNegativeButton("Cancel") { _, _ ->
            }
        }

        builder.show()

    }

    /**
     * "Select" runs the normal confirm path, which may show a toast and stay open if the selection
     * is invalid; "Leave" closes without setting a result.
     */
    private fun showLeaveConfirmDialog() {
        val builder = AlertDialog.Builder(activity)
        builder.apply {
            setTitle("Leaving?")
            setMessage("Do you want to keep the selection?")
            setPositiveButton("Select") { _, _ ->
                confirmSelection()
            }
            setNegativeButton("Leave") { _, _ ->
                finish()
            }
        }
        builder.show()
    }

    /**
     * Syncs only when the permission is held on Android 6.0 and later. If it is missing, the
     * request is made, and a grant then leads to loadContacts rather than a sync.
     */
    private fun syncContacts() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, readContactsPermission[0])
                != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    readContactsPermission,
                    contactPermissionRequestCode
                )
            } else {
                syncContactsFromDb()
            }
        } else {
            syncContactsFromDb()
        }
    }

    /**
     * Adds phone contacts that are not yet stored, then reloads. Current selections are cleared
     * first.
     */
    private fun syncContactsFromDb() {
        selectContactFabButton?.isEnabled = false
        progressBar?.visibility = View.VISIBLE
        statusTV?.visibility = View.VISIBLE
        recyclerView?.visibility = View.GONE
        contactSelectionAdapter.clearAllSelections(activity);

        ProgressHelper.showProgress(
            activity,
            getString(R.string.syncing_contacts_please_wait)
        )

        Completable.fromCallable {
            // Only contacts with a non-empty contactId add their numbers to the known set. For
            // example, stored numbers A and B with device contacts A and C insert only C. A stored
            // contact without a contactId does not block a device contact with the same number.
            val syncList = ArrayList<ContactModel>()
            val contactsMap = HashMap<String, Boolean>()

            for (contact in contactList) {
                if (!contact.contactId.isNullOrEmpty()) {
                    syncList.add(contact)
                    contact.phoneNumber?.let { contactsMap[it] = true }
                }
            }

            Log.d(logTag, "syncContactsFromDbOrPhone: total size ${groupDatabase.contactDao.getCount()}")

            val contacts = ContactPhotoLoader.readContacts(appContext) as ArrayList<ContactModel>
            val finalContacts = ArrayList<ContactModel>()
            for (contactModel: ContactModel in contacts) {

                if ((contactModel.phoneNumber != null) && contactsMap[contactModel.phoneNumber] == null) {
                    finalContacts.add(contactModel)
                    Log.d(logTag, "New Contact Found: ${contactModel.phoneNumber}")
                }
            }

            contactDataSource?.insertContacts(finalContacts)

        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ProgressHelper.dismissProgress()
                loadContacts()
            }, {
                ProgressHelper.dismissProgress()
                WhatsAppUtils.showToast(
                    activity,
                    getString(R.string.something_went_wrong_in_selection)
                )
            })
    }

    /**
     * Setup order matters here. The layout comes before initViews, and the repository and
     * broadcast receiver are created before setupPermissionCheck, because loadContacts reads
     * contactDataSource and may wait for the broadcast. The adapter listeners then link the main
     * list and the selection strip.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_contact)
        AnalyticsLogger.logEvent(
            activity,
            AnalyticsEvent.SelectContactActivityOpen.name,
            null
        )
        initViews()

        recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@ContactSelectionActivity)
            adapter = contactSelectionAdapter

        }

        val groupDatabase = GroupDatabase.getInstance(this)

        val contactDao = groupDatabase.contactDao
        contactDataSource = ContactRepository(
            contactDao
        )
        val broadcastManager = LocalBroadcastManager.getInstance(appContext)
        val intentFilter = IntentFilter()
        intentFilter.addAction("ContactLoad")

        broadcastManager.registerReceiver(
            contactLoadReceiver,
            intentFilter
        )

        setupPermissionCheck()

        val applicationContext = getApplicationContext()

        // Removing a contact from the selection strip deselects it in the main adapter by key,
        // using 0 when the key is null, and redraws the whole list.
        val listener = object : ContactRemoveListener {
            override fun onContactRemoved(position: Int, contact: ContactModel) {
                Log.d(logTag, "onRemoveClick: for selectedPosition: $position with the key " + contact.key)
                contactSelectionAdapter.deselectContact(contact.key ?: 0, contact)
                contactSelectionAdapter.notifyDataSetChanged()
            }
        }
        // Init the adapter
        selectionContactAdapter = SelectionContactsAdapter(applicationContext, listener);

        selectionRecyclerView?.setAdapter(selectionContactAdapter);

        // Keeps the selection strip in step with the main adapter. Selecting, deselecting,
        // clearing and select-all are mirrored into selectionContactAdapter. Starting a selection
        // switches the button to delete mode, and count changes update the label and subtitle.
        contactSelectionAdapter.setListener(object : ContactSelectionAdapter.SelectionListener {
            override fun onSelectAll(contactModel: List<ContactModel>) {
                selectionContactAdapter.setContacts(contactModel)
            }

            override fun onFirstAction(position: Int, contactModel: ContactModel) {

                val intent = Intent(applicationContext, EditContactActivity::class.java);
                intent.putExtra("contactModel", contactModel)
                intent.putExtra("position", position);
                startActivityForResult(intent, editRequestCode);
            }

            override fun onSecondAction(position: Int, contactModel: ContactModel) {
                showDeleteContactDialog(position, contactModel)
            }

            override fun onSelectionCleared() {
                selectionContactAdapter.clearContacts();
            }

            override fun onItemSelected(size: Int, contactModel: ContactModel) {
                selectionContactAdapter.addContact(contactModel);
                // The strip only scrolls to its end for selections made by a click, not for ones
                // applied in bulk.
                if (contactSelectionAdapter.wasItemClicked()) {
                    selectionRecyclerView?.post(ScrollToBottomRunnable(this@ContactSelectionActivity))
                }
            }

            override fun onSelectionStarted() {
                showDeleteSelectedButton()
            }

            override fun onItemDeselected(position: Int) {
                selectionContactAdapter.removeContact(position);
            }

            override fun onSelectionCountChanged(count: Int) {
                updateSelectionCount(count)
            }
        })

        selectContactFabButton?.setOnClickListener {
            confirmSelection()
        }
        // Listens to the shared app state stream. Only String values containing "Saving" are acted
        // on, by posting them to the main thread in a ContactSelectionStatusRunnable; errors are
        // ignored.
        appStateDisposable = AppState.getInstance().toObservable()
            .subscribe({
                if (it is String) {
                    if (it.contains("Saving")) {
                        runOnUiThread(ContactSelectionStatusRunnable(this, it))
                    }
                }

            }, {})
        // Tapping the status text, which shows the permission prompt after a denial, asks for the
        // permission again.
        statusTV?.setOnClickListener {
            requestContactsPermission(
                readContactsPermission,
                contactPermissionRequestCode
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The photo cache is cleared on a separate thread. The contact broadcast receiver is
     * unregistered and the app state subscription disposed, so neither can call into this activity
     * after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Thread {
            ContactPhotoLoader.clearCache()
        }.start()
        contactLoadReceiver?.let {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(it)
        }
        appStateDisposable?.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                // Opening search resets the search-side select-all toggle, so its next use starts
                // from "select all".
                selectAllToggled = false
                AnalyticsLogger.logEvent(
                    activity,
                    AnalyticsEvent.SearchContactClicked.name,
                    null
                )
                toolbar?.openSearch()
                return true
            }

            R.id.action_select_all -> {
                toggleSelectAll(item)
                return true
            }

            R.id.action_select_by_range -> {
                showRangeSelectDialog()
                return true
            }

            // This item is consumed without any action.
            R.id.action_select_with_text -> {
                return true
            }

            // The up arrow goes through onBackPressed, so it gets the same search handling and
            // leave confirmation as the back key.
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            // Shows the quick reply dialog with a listener that ignores the saved reply.
            R.id.action_add_contact -> {
                val dialogFragment = QuickReplyDialogFragment.newInstance(object : QuickReplyFragment.OnReplySavedListener {
                    override fun onReplySaved(reply: QuickReply?) {
                    }
                }, null)
                dialogFragment.show(supportFragmentManager, "Dialog Fragment")
                return true
            }

            R.id.action_refresh_contact -> {
                refreshContacts()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun getAddRequestCode(): Int {
        return addRequestCode
    }

    fun getEditRequestCode(): Int {
        return editRequestCode
    }

    fun getSelectedCount(): Int {
        return selectedCount
    }

    /**
     * Only OK results with a contact and a non-negative position are applied. A missing intent,
     * missing extras or a position of -1 return early, and so do other request codes. An edit
     * replaces the contact in place; an add puts the new contact first. Both then redraw the whole
     * list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == editRequestCode && resultCode == Activity.RESULT_OK) {
            val newContact = data?.getParcelableExtra<ContactModel>(MessageExtra.CONTACT.name)
            val position = data?.getIntExtra(MessageExtra.POSITION.name, -1)

            if (newContact == null || position == null || position < 0) {
                return
            }
            // The position indexes the displayed list (contactList is that same list); the
            // adapter's full list is updated at the same contact's own index.
            val oldContact = contactSelectionAdapter.filteredContacts?.getOrNull(position)
            val fullList = contactSelectionAdapter.getAllContacts()
            val fullIndex = if (oldContact != null) fullList.indexOf(oldContact) else -1
            if (fullIndex >= 0) {
                fullList.set(fullIndex, newContact)
            }
            contactSelectionAdapter.filteredContacts?.set(position, newContact)
            contactSelectionAdapter.notifyItemChanged(position)

        } else if (requestCode == addRequestCode && resultCode == Activity.RESULT_OK) {

            val newContact = data?.getParcelableExtra<ContactModel>(MessageExtra.CONTACT.name)
            val position = data?.getIntExtra(MessageExtra.POSITION.name, -1)

            if (newContact == null || position == null || position < 0) {
                return
            }
            // The new contact goes to index 0 of contactList and of the displayed list, matching
            // the single insertion notified at index 0.
            contactList?.add(0, newContact)
            contactSelectionAdapter.filteredContacts?.add(0, newContact)
            contactSelectionAdapter.notifyItemInserted(0)
        } else {
            return
        }
        contactSelectionAdapter.notifyDataSetChanged();


    }


    /**
     * The toolbar first gets a chance to close an open search. Otherwise the screen closes
     * directly only if the count still equals the baseline from when the selection was applied; if
     * it changed, the user is asked whether to keep the selection.
     */
    override fun onBackPressed() {
        //Overriding when search is active so that the user can search more easily
        toolbar?.run {
            if (handleBackPressed() == false) {
                if (previousSelectedCount == selectedCount) {
                    super.onBackPressed()
                } else {
                    showLeaveConfirmDialog()
                }
            }
        }
    }

    /**
     * Opens a slider that selects or clears a range of list indices. The thumbs run from 0 to the
     * list size in steps of 1. They start at 0 and at one fifth of the size, rounded down, so 23
     * contacts start at 0 to 4. The shown total is max minus min, giving 4 here.
     */
    fun showRangeSelectDialog() {
        if (contactList.isEmpty()) {
            WhatsAppUtils.showToast(activity, "No contacts to select")
            return
        }
        val dialogBuilder = AlertDialog.Builder(activity)

        val inflater = LayoutInflater.from(activity)
        val dialogView = inflater.inflate(R.layout.dialog_select_by_range, null)
        dialogBuilder.setView(dialogView)

        val rangeBar = dialogView.findViewById<RangeSlider>(R.id.rangeSlider)!!
        val selectButton = dialogView.findViewById<Button>(R.id.selectButton)!!
        val unselectButton = dialogView.findViewById<Button>(R.id.unButton)!!
        val closeButton = dialogView.findViewById<TextView>(R.id.closeButton)!!
        val currentText = dialogView.findViewById<TextView>(R.id.currentRangeSelectedTextView)!!

        val alertDialog = dialogBuilder.create()
        closeButton.setOnClickListener { alertDialog.dismiss() }

        selectButton.setOnClickListener {
            // Slider values are floats, and they are truncated to ints before being passed to the
            // adapter.
            val min = rangeBar.getValues()[0].toInt()
            val max = rangeBar.getValues()[1].toInt()
            contactSelectionAdapter.selectRange(min, max)
            alertDialog.dismiss()
        }
        unselectButton.setOnClickListener {
            contactSelectionAdapter.clearSelectionRange(activity, rangeBar.getValues()[0].toInt(), rangeBar.getValues()[1].toInt())
            alertDialog.dismiss()
        }
        // The thumbs cover whole contact indices from 0 to the list size. (Material 1.4.0 has no
        // minimum thumb separation.)
        rangeBar.valueFrom = 0f
        rangeBar.valueTo = contactList.size.toFloat()
        rangeBar.stepSize = 1f
        rangeBar.values = listOf(0F, (contactList.size / 5F).toInt().toFloat())
        currentText.text =
            "Current Selection (" + rangeBar.getValues()[0].toInt().toString() + " to " + rangeBar.getValues()[1].toInt().toString() + ") \nTotal: " + (rangeBar.getValues()[1].toInt() - rangeBar.getValues()[0].toInt()).toString() + " "

        // The label is rebuilt from both thumb values on every move; the guard skips the update if
        // the slider has fewer than two values.
        rangeBar.addOnChangeListener { slider, value, fromUser ->
            if (slider.values.size > 1) {
                Log.d(logTag, "onValueChange: $value and min " + slider.values[0] + " and max and " + slider.values[1])
                currentText.text =
                    "Current Selection (" + slider.values[0].toInt().toString() + " to " + slider.values[1].toInt()
                        .toString() + ") \n Total: " + (slider.values[1].toInt() - slider.values[0].toInt()).toString() + " "

            }

        }
        alertDialog.show()
    }

    override fun onSearchQuerySubmitted(query: String) {}
    /**
     * After filtering, the stored count is applied again so the label and subtitle are refreshed;
     * the count itself does not change with the filter.
     */
    override fun onSearchQueryChanged(query: String) {
        contactSelectionAdapter.filter(query);
        updateSelectionCount(getSelectedCount())
    }

    override fun refreshSelectionCount() {
        updateSelectionCount(getSelectedCount())
    }

    /**
     * Select-all used from the search toolbar, with black icons and its own toggle flag. Turning
     * it off clears adapter selections and the photo cache but leaves the stored selection table
     * as it is.
     */
    override fun onSelectAllMenuClicked(item: MenuItem) {
        if (selectAllToggled) {
            selectAllToggled = false
            item.setIcon(R.drawable.ic_done_all_black)
            contactSelectionAdapter.clearAllSelections(activity)
            ContactPhotoLoader.clearCache()
        } else {
            item.setIcon(R.drawable.ic_done_outline_black)
            contactSelectionAdapter.selectAll()
            selectAllToggled = true
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == contactPermissionRequestCode) {
            // Only the first permission and its result are checked. A grant loads contacts. A
            // denial shows a dialog that cannot be dismissed by tapping outside it, where "Allow"
            // opens the app settings screen instead of asking again.
            if (permissions.isNotEmpty() && grantResults.isNotEmpty() && permissions[0] == Manifest.permission.READ_CONTACTS) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadContacts()
                } else {
                    val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
                    builder.setMessage("Please Allow Contact permission")
                    builder.setTitle("Permission Denied")
                    builder.setCancelable(false)

                    builder.setPositiveButton("Proceed without permission") { d, _ ->
                        d.dismiss()
                    }
                    builder.setNegativeButton("Allow") { d, _ ->
                        d.dismiss()
                        AppUtils.openAppSettings(activity)
                        WhatsAppUtils.showToast(activity, "Please allow Contacts permission")
                    }
                    builder.setNeutralButton("Close", null)
                    builder.show()
                }
            }
        }
    }
}
