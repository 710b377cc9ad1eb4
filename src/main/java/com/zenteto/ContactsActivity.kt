/*
 * Lets the user build a recipient selection from three sources (phone contacts picked on another
 * screen, one saved group and one imported file) and hands the combined result back to the caller.
 * On create it reads the saved group and import ids from preferences and the selected contact ids
 * from the database on an IO thread, then refreshes the summary on the main thread. Child screens
 * report their choice through onActivityResult, which stores it in fields and preferences. Each
 * change of a count ends in updateSelectionSummary, which recomputes the total from the three
 * fields, and returnResult packs those fields into the result intent before finishing.
 */
package com.zenteto

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import analytics.Analytics
import com.zenteto.analytics.AnalyticsEvent
import com.zenteto.constants.MessageExtra as IntentExtra
import com.zenteto.constants.ScreenExtra as PrefKey
import com.zenteto.db.Group
import com.zenteto.db.GroupDatabase
import com.zenteto.db.ImportedFile
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torletor.basetools.ui.activity.BaseActivity
import app.util2.AppUtils
import com.torletor.basetools.util.PrefsHelper
import app.util2.ProgressDialogUtils as ProgressHelper
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

open class ContactsActivity : BaseActivity() {

    /**
     * Order matters: index 1 must stay READ_CONTACTS, because requestPermissionsIfNeeded and
     * onRequestPermissionsResult both read only that entry.
     */
    private val permissionsToRequest = arrayOf(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS)
    /**
     * Group chosen on the group screen or reloaded from the id in preferences; null means no
     * group, and null counts as zero wherever a count is read.
     */
    private var selectedGroup: Group? = null
    /**
     * Imported file chosen or reloaded the same way; its count is a Long, so any total that
     * includes it becomes a Long.
     */
    private var selectedImportedFile: ImportedFile? = null
    /**
     * Number of contacts flagged as selected in the database, as last loaded or as returned by the
     * contact picker.
     */
    private var selectedContactCount = 0
    /**
     * Combined total shown to the user and returned to the caller; each updateSelectionSummary
     * call replaces it with the sum of the three sources.
     */
    private var totalSelectedCount = 0L
    /**
     * Read only in onCreate; when true, the stored selections are not loaded on start.
     */
    private var skipLoad = false
    /**
     * Created on first use, so the database instance is obtained only after the activity exists as
     * a context.
     */
    private val groupDatabase: GroupDatabase by lazy { GroupDatabase.getInstance(this@ContactsActivity) }

    /**
     * Clears the selected flag on all contacts off the main thread, then zeroes the phone-contact
     * count and refreshes its row; the group and import selections are left as they are.
     */
    private fun resetSelectionAsync() {
        ProgressHelper.showProgress(activity, "Resetting selection...")

        // The DAO call runs on the IO scheduler given by subscribeOn; its return value is ignored
        // and only completion matters.
        Completable.fromCallable(Callable<Any> {
            groupDatabase.contactDao().resetSelection()
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Action {
                    // Zeroed before the refresh so updateSelectionSummary hides the phone-contact
                    // row and drops it from the total.
                    selectedContactCount = 0
                    val textView = findViewById<TextView>(R.id.selectedContactCountTV)!!
                    updateSelectionSummary(textView, selectedContactCount)
                    ProgressHelper.dismissProgress()
                })
    }

    /**
     * Starts up to three independent loads: the selected contact ids every time, the imported file
     * and the group only when their stored ids are positive. Each load shows its own progress,
     * sets its field on the main thread and refreshes its row, so the rows can fill in any order.
     */
    private fun loadSelections() {
        ProgressHelper.showProgress(activity, "loading selected contacts...")

        groupDatabase.contactDao().getSelectedContactIds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<List<Int>> { selectedContacts ->
                            totalSelectedCount += selectedContacts.size
                            // Only the size of the id list is kept; the ids themselves are not
                            // used here.
                            selectedContactCount = selectedContacts.size
                            ProgressHelper.dismissProgress()
                            val textView = findViewById<TextView>(R.id.selectedContactCountTV)!!
                            updateSelectionSummary(textView, selectedContactCount)
                        },
                        HideSelectionErrorHandler)

        // The default 0 and the cleared value -1 both fail this test. Example: a stored id of 7
        // loads file 7, while a stored -1 loads nothing.
        if (PrefsHelper.getPrefsLong(activity, PrefKey.SELECTED_IMPORT.name, 0L) > 0L) {
            ProgressHelper.showProgress(activity, "Loading imported contacts...")

            groupDatabase.importedFileDao().getImportedFile(PrefsHelper.getPrefsLong(activity, PrefKey.SELECTED_IMPORT.name, 0L))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            Consumer<ImportedFile> { selectedImportedContact ->
                                selectedImportedFile = selectedImportedContact
                                // A null count adds nothing to the running total.
                                totalSelectedCount += selectedImportedContact.count ?: 0L
                                ProgressHelper.dismissProgress()
                                val textView = findViewById<TextView>(R.id.selectedImportedContactCountTV)!!
                                updateSelectionSummary(textView, selectedImportedContact.count?.toInt() ?: 0)
                            },
                            ImportSelectionErrorHandler)
        }
        // Same rule as for the import: only a positive stored group id triggers a load.
        if (PrefsHelper.getPrefsInt(activity, PrefKey.SELECTED_GROUP.name, 0) > 0) {
            ProgressHelper.showProgress(activity, "Loading group contacts...")

            groupDatabase.groupDao().getGroup(PrefsHelper.getPrefsInt(activity, PrefKey.SELECTED_GROUP.name, 0))

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            Consumer<Group> { selectedGroupContact ->
                                selectedGroup = selectedGroupContact
                                totalSelectedCount += selectedGroupContact.count ?: 0
                                ProgressHelper.dismissProgress()
                                val textView = findViewById<TextView>(R.id.selectedGroupsContactCountTV)!!
                                // selectedGroup must be assigned before this call, because
                                // updateSelectionSummary reads the field to set the group row's
                                // visibility and the total.
                                updateSelectionSummary(textView, selectedGroupContact.count ?: 0)
                            },
                            GroupSelectionErrorHandler)
        }
    }

    /**
     * Clears all three sources. The database flags and both preference ids are reset on the IO
     * thread, then the fields are nulled and every row is refreshed on the main thread. Writing -1
     * makes the next loadSelections skip the group and import loads.
     */
    private fun clearAllSelectionAsync() {
        ProgressHelper.showProgress(activity, "Resetting selection...")

        Completable.fromCallable(Callable<Any> {
            groupDatabase.contactDao().resetSelection()
            PrefsHelper.setPrefsInt(appContext, PrefKey.SELECTED_GROUP.name, -1)
            PrefsHelper.setPrefsLong(appContext, PrefKey.SELECTED_IMPORT.name, -1L)
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Action {
                            // The fields are cleared before the refreshes below, because
                            // updateSelectionSummary derives visibility and the total from them.
                            selectedImportedFile = null
                            selectedGroup = null
                            selectedContactCount = 0
                            totalSelectedCount = 0
                            // selectedContactCount is now 0, so passing it makes every row read
                            // zero.
                            var textView = findViewById<TextView>(R.id.selectedContactCountTV)!!
                            updateSelectionSummary(textView, selectedContactCount)
                            textView = findViewById<TextView>(R.id.selectedGroupsContactCountTV)!!
                            updateSelectionSummary(textView, selectedContactCount)
                            textView = findViewById<TextView>(R.id.selectedImportedContactCountTV)!!
                            updateSelectionSummary(textView, selectedContactCount)
                            ProgressHelper.dismissProgress()
                        },
                        Consumer<Throwable> {
                            ProgressHelper.dismissProgress()
                            AppUtils.showToast(activity, "Failed to reset! Please try again.")
                        })
    }

    /**
     * Builds the caller's result. The phone-contact count and the total are always included, but
     * the group and the imported file are attached only when their count is positive. Example: a
     * group with count 0 and an import with count 30 give an intent that carries the import and no
     * group extra. Sets RESULT_OK and finishes.
     */
    private fun returnResult() {
        val resultIntent = Intent()
        resultIntent.putExtra(PrefKey.SELECTED_CONTACTS_COUNT.name, selectedContactCount)
        if ((selectedGroup?.count ?: 0) > 0) {
            resultIntent.putExtra(PrefKey.SELECTED_GROUP.name, selectedGroup)
        }
        if ((selectedImportedFile?.count ?: 0L) > 0L) {
            resultIntent.putExtra(PrefKey.SELECTED_IMPORT.name, selectedImportedFile)
        }
        resultIntent.putExtra(PrefKey.TOTAL_SELECTED_CONTACT.name, totalSelectedCount)
        setResult(Activity.RESULT_OK, resultIntent)

        this@ContactsActivity.finish()
    }

    /**
     * Wires each row to its child screen. Each request code passed to startActivityForResult must
     * equal the one that onActivityResult checks for that screen.
     */
    private fun setupClickListeners() {
        // Goes through the permission check rather than opening the picker directly.
        findViewById<LinearLayout>(R.id.phoneContactSelectionLayout)!!.setOnClickListener {
            checkContactPermissionAndPick()
        }
        findViewById<LinearLayout>(R.id.groupSelectionLayout)!!.setOnClickListener {
            Analytics.logEvent(activity, AnalyticsEvent.SelectGroupClick.name, null)
            val groupIntent = Intent(activity, GroupActivity::class.java)
            startActivityForResult(groupIntent, 131)
        }
        findViewById<LinearLayout>(R.id.enterPhoneNumbersLayout)!!.setOnClickListener {
            Analytics.logEvent(activity, AnalyticsEvent.SelectEnterManuallyNumber.name, null)
            val intent = Intent(activity, EditPhoneNumberActivity::class.java)
            startActivityForResult(intent, 1023)
        }
        findViewById<LinearLayout>(R.id.importSelectionLayout)!!.setOnClickListener {
            Analytics.logEvent(activity, AnalyticsEvent.SelectImportClick.name, null)
            val intent = Intent(activity, ImportedFilesActivity::class.java)
            startActivityForResult(intent, 1316)
        }

        // The final selection bar returns the current selection to the caller and closes this
        // screen.
        findViewById<RelativeLayout>(R.id.contactFinalSelectionLayout)!!.setOnClickListener {
            Analytics.logEvent(activity, AnalyticsEvent.SelectTotalContactClick.name, null)
            returnResult()
        }

        // Tapping a section title opens an explanation sheet; the texts contain HTML tags, which
        // showInfoBottomSheet renders.
        with(findViewById<TextView>(R.id.phoneContactSelectionTitle)!!) {
            setOnClickListener {
                showInfoBottomSheet(title = "Select Contact", info = "Select contact allow you to select all the WhatsApp contacts saved on your phone and the WhatsApp Contacts you have imported from excel sheet")
            }
        }

        with(findViewById<TextView>(R.id.groupContactSelectionTitle)!!) {
            setOnClickListener {
                showInfoBottomSheet(title = "Select Group | Add New Group", info = "Group makes selection of contacts faster. You can create groups from your contacts to select it in a click.<br><br>For ex. For teachers they can create group of 'Class 9A' and add those contacts. So that when new message he wants to send then he just need to select 'Class 9A'<br><br><font color='#01A368'><small>This is not the group of WhatsApp.</font></small>")
            }
        }

        with(findViewById<TextView>(R.id.importContactSelectionTitle)!!) {
            setOnClickListener {
                showInfoBottomSheet(title = "Select Imported Contacts | Import New Files", info = "Selecting Imported Contacts makes bulk messaging super powerful and easy.<br> Now you can create your target audience and import them here in a click and send message to all of them in a click <br><br><font color='#01A368'><small>It is important to add contacts who are using WhatsApp</font></small>")
            }
        }

        // Reset asks for confirmation first, then clears all three sources.
        findViewById<TextView>(R.id.resetSelectedContacts)!!.setOnClickListener {
            showResetConfirm()
        }
        // Each clear button clears only its own source, and only after confirmation.
        findViewById<TextView>(R.id.clearContactCountTV)!!.setOnClickListener {
            showClearConfirm(0, "Contact")
        }
        findViewById<TextView>(R.id.clearGroupCountTV)!!.setOnClickListener {
            showClearConfirm(1, "Group")
        }
        findViewById<TextView>(R.id.clearImportedCountTV)!!.setOnClickListener {
            showClearConfirm(2, "Imports")
        }
    }

    /**
     * Sets the HTML section titles, then registers every click listener, so onCreate needs only
     * this one call.
     */
    private fun setupTitles() {
        with(findViewById<TextView>(R.id.phoneContactSelectionTitle)!!) {
            text = Html.fromHtml("Phone Contacts <small>( WhatsApp &amp; WA Business only )</small>")
        }
        with(findViewById<TextView>(R.id.groupContactSelectionTitle)!!) {
            text = Html.fromHtml("Group <small>( ChatBox )</small>")
        }
        with(findViewById<TextView>(R.id.importContactSelectionTitle)!!) {
            text = Html.fromHtml("Imported Contacts <small>( imported from CSV)</small>")
        }

        setupClickListeners()
    }

    // type: 0 = phone contacts, 1 = group, 2 = imported file
    private fun showClearConfirm(type: Int, title: String) {
        AlertDialog.Builder(activity).let {
            it.setTitle("Do you want to clear selected $title?")
            it.setMessage("It will remove all selected $title to zero.")
            // Group and import clears change only memory and preferences at once; the
            // phone-contact clear goes through the database asynchronously.
            it.setPositiveButton("Clear") { dialog, which ->
                Analytics.logEvent(activity, AnalyticsEvent.ResetSelectedContactClick.name, null)
                when (type) {
                    0 -> {
                        resetSelectionAsync()
                    }
                    1 -> {
                        // -1 is not positive, so loadSelections will not reload this group on a
                        // later start.
                        PrefsHelper.setPrefsInt(appContext, PrefKey.SELECTED_GROUP.name, -1)
                        selectedGroup = null
                        val textView = findViewById<TextView>(R.id.selectedGroupsContactCountTV)!!
                        // selectedGroup is nulled first so the summary recomputes the total
                        // without it and hides the group row.
                        updateSelectionSummary(textView, 0)
                    }
                    2 -> {
                        PrefsHelper.setPrefsLong(appContext, PrefKey.SELECTED_IMPORT.name, -1L)
                        selectedImportedFile = null
                        val textView = findViewById<TextView>(R.id.selectedImportedContactCountTV)!!
                        updateSelectionSummary(textView, 0)
                    }
                }
            }
            // Close leaves every selection unchanged.
            it.setNegativeButton("Close", NoOpNegativeListener)
            it.show()
        }
    }

    /**
     * Inflates a new sheet on each call and fills in the title and the HTML body; its button
     * dismisses that same sheet.
     */
    private fun showInfoBottomSheet(title: String, info: String) {
        val mBottomSheetDialog = BottomSheetDialog(activity)
        // Inflated with no parent because setContentView attaches it to the dialog.
        val sheetView = LayoutInflater.from(activity).inflate(R.layout.bottom_info_dialog, null)
        mBottomSheetDialog.setContentView(sheetView)

        sheetView.findViewById<Button>(R.id.continueButton)!!.text = "Ok, Got it"
        sheetView.findViewById<Button>(R.id.continueButton)!!.setOnClickListener(DismissSheetListener(mBottomSheetDialog))

        sheetView.findViewById<TextView>(R.id.titleTextView)!!.text = title
        sheetView.findViewById<TextView>(R.id.infoTextView)!!.text = Html.fromHtml(info)
        mBottomSheetDialog.show()
    }

    private fun showResetConfirm() {
        AlertDialog.Builder(activity).let {
            it.setTitle("Do you want to reset selected contacts?")
            it.setMessage("It will remove all selected contacts to zero.")
            it.setPositiveButton("Reset") { dialog, which ->
                Analytics.logEvent(activity, AnalyticsEvent.ResetSelectedContactClick.name, null)
                // Runs the full clear, which resets the database flags and both stored ids.
                clearAllSelectionAsync()
            }
            it.setNegativeButton("Close", NoOpCancelListener)
            it.show()
        }
    }

    private fun checkContactPermissionAndPick() {
        // From API 23 on, permissions are granted at runtime and need the check; older versions
        // grant them at install, so the picker opens straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissionsIfNeeded(permissionsToRequest, 725)
        } else {
            launchContactSelection()
        }
    }

    // Only the contacts permission (second entry) decides whether to ask again.
    private fun requestPermissionsIfNeeded(permissions: Array<String>, requestCode: Int) {
        // When the permission is already granted the picker opens at once; otherwise the answer
        // arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, permissions[1]) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(permissions, requestCode)
        } else {
            launchContactSelection()
        }
    }

    /**
     * Opens the contact picker and asks it for a new selection; its result is handled in the first
     * branch of onActivityResult.
     */
    private fun launchContactSelection() {
        Analytics.logEvent(activity, AnalyticsEvent.SelectContactClick.name, null)
        val intent = Intent(
                activity,
                ContactSelectionActivity::class.java
        ).apply {
            putExtra(IntentExtra.REQUEST_NEW_SELECTION.name, true)
        }
        startActivityForResult(intent, 123)
    }

    /**
     * Writes count into the given row, then recomputes the total from the three fields rather than
     * from count, so callers must update the fields first. Each row is shown only when its source
     * is positive.
     */
    private fun updateSelectionSummary(textView: TextView, count: Int) {
        textView.text = Html.fromHtml("Selected: <strong>$count</strong>")
        val groupCount = selectedGroup?.count ?: 0
        val importCount = selectedImportedFile?.count ?: 0L
        // Example: 12 phone contacts, a group of 5 and an import of 40 give 12 + 5 + 40 = 57,
        // shown in the total view and as the toolbar subtitle; the Int parts are widened because
        // importCount is a Long.
        totalSelectedCount = selectedContactCount + groupCount + importCount
        findViewById<LinearLayout>(R.id.selectedContactCountLL)!!.visibility =
                if (selectedContactCount > 0) View.VISIBLE else View.GONE

        findViewById<LinearLayout>(R.id.selectedGroupCountLL)!!.visibility =
                if ((selectedGroup?.count ?: 0) > 0) View.VISIBLE else View.GONE


        findViewById<LinearLayout>(R.id.selectedImportedCountLL)!!.visibility =
                if ((selectedImportedFile?.count ?: 0L) > 0L) View.VISIBLE else View.GONE


        with(findViewById<TextView>(R.id.totalSelectedContactTV)!!) {
            text = Html.fromHtml("Total selected: <strong>$totalSelectedCount</strong>")
        }

        supportActionBar?.subtitle = Html.fromHtml("<small>Total selected: <strong>$totalSelectedCount</strong></small>")
    }

    /**
     * Has an effect only if called before onCreate, the one place that reads skipLoad.
     */
    fun setSkipLoad(skipLoad: Boolean) {
        this.skipLoad = skipLoad
    }

    /**
     * Handles the child screens by request code; a cancelled result or an unmatched code changes
     * nothing.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // The picker returns only a count; missing data gives 0.
            requestCode == 123 && Activity.RESULT_OK == resultCode -> {
                // Reveals the final selection bar with a scale-up animation.
                findViewById<RelativeLayout>(R.id.contactFinalSelectionLayout)!!.animation =
                        AnimationUtils.loadAnimation(activity, R.anim.scale_up)
                findViewById<RelativeLayout>(R.id.contactFinalSelectionLayout)!!.visibility = View.VISIBLE
                selectedContactCount = data?.getIntExtra(PrefKey.SELECTED_CONTACTS_COUNT.name, 0) ?: 0

                with(findViewById<TextView>(R.id.selectedContactCountTV)!!) {
                    updateSelectionSummary(this, selectedContactCount)
                }
            }
            requestCode == 131 && Activity.RESULT_OK == resultCode -> {
                findViewById<RelativeLayout>(R.id.contactFinalSelectionLayout)!!.animation =
                        AnimationUtils.loadAnimation(activity, R.anim.scale_up)
                findViewById<RelativeLayout>(R.id.contactFinalSelectionLayout)!!.visibility = View.VISIBLE
                // The group arrives as a Serializable extra; its id is saved so loadSelections can
                // reload the group on a later start.
                selectedGroup = data?.getSerializableExtra(PrefKey.SELECTED_GROUP.name) as Group
                PrefsHelper.setPrefsInt(appContext, PrefKey.SELECTED_GROUP.name, selectedGroup?.id ?: 0)

                with(findViewById<TextView>(R.id.selectedGroupsContactCountTV)!!) {
                    updateSelectionSummary(this, selectedGroup?.count ?: 0)
                }
            }
            requestCode == 1316 && Activity.RESULT_OK == resultCode -> {
                selectedImportedFile = data?.getSerializableExtra(PrefKey.SELECTED_IMPORT.name) as ImportedFile
                // Stored as a Long to match the getPrefsLong read in loadSelections.
                PrefsHelper.setPrefsLong(appContext, PrefKey.SELECTED_IMPORT.name, selectedImportedFile?.importedFileId ?: 0L)

                with(findViewById<TextView>(R.id.selectedImportedContactCountTV)!!) {
                    updateSelectionSummary(this, selectedImportedFile?.count?.toInt() ?: 0)
                }
            }
        }
    }

    public override fun onBackPressed() {
        // Back delivers the current selection the same way as the final selection bar.
        returnResult()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set first because every later step looks up views in it.
        setContentView(R.layout.activity_contacts)

        Analytics.logEvent(activity, AnalyticsEvent.ContactsActivityOpen.name, null)

        setStatusBarTheme(android.R.color.black)

        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = Html.fromHtml("<small>Select Contact, Group, Imports</small>")

        // The up arrow behaves like back and returns the selection too.
        findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener { view ->
            onBackPressed()
        }

        // Listeners are registered before the loads start, so the rows respond while data is still
        // arriving.
        setupTitles()

        if (!skipLoad) {
            loadSelections()
        }
    }

    /**
     * This and the remaining lifecycle overrides only log and delegate to the superclass; no state
     * is saved or restored.
     */
    override fun onPause() {
        super.onPause()
        Log.d("ContactsActivity", "onPause: ")
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        Log.d("ContactsActivity", "onPostCreate: ")
    }

    /**
     * Acts only when the second requested permission is READ_CONTACTS, which matches
     * permissionsToRequest. A grant opens the picker; otherwise a dialog that cannot be cancelled
     * offers to go on without it or to open the app settings.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissions.size > 1 && permissions[1] == Manifest.permission.READ_CONTACTS) {
            // The size check covers an empty result, which Android delivers when the request is
            // interrupted.
            if (grantResults.size > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                launchContactSelection()
            } else {
                androidx.appcompat.app.AlertDialog.Builder(activity).run {
                    setMessage("Please Allow Contact permission")
                    setTitle("Permission Denied")
                    setCancelable(false)
                    // Proceeding only dismisses the dialog; the picker is not opened.
                    setPositiveButton("Proceed anyway", DismissOnClickListener)
                    setNegativeButton("Allow") { dialog, which ->
                        dialog.dismiss()
                        // Sends the user to the app's settings page so the permission can be
                        // granted there.
                        AppUtils.openAppSettings(activity)
                        AppUtils.showToast(activity, "Please allow contact permission")
                    }
                    show()
                }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        Log.d("ContactsActivity", "onRestart: ")
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Log.d("ContactsActivity", "onRestoreInstanceState: ")
    }

    override fun onResume() {
        super.onResume()
        Log.d("ContactsActivity", "onResume: ")
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        Log.d("ContactsActivity", "onSaveInstanceState: ")
    }

    override fun onStart() {
        super.onStart()
        Log.d("ContactsActivity", "onStart: ")
    }

    override fun onStop() {
        super.onStop()
        Log.d("ContactsActivity", "onStop: ")
    }
}
