/*
 * Lists the user's imported contact files and leads them either into a new import or to a guide
 * for building a CSV. onCreate wires the toolbar, the guide text and the buttons, attaches the
 * adapter, then calls loadImportedFiles, which reads every imported file from the database off the
 * main thread and shows either the list or the guide. Starting a new import goes through
 * openNewImport, which sends free users who already have an import to the premium screen. When any
 * started activity returns, onActivityResult reloads the list so a finished import appears.
 */
package com.zenteto

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.zenteto.analytics.AnalyticsEvent
import com.zenteto.analytics.AnalyticsLogger
import com.zenteto.constants.MessageExtra
import com.zenteto.db.GroupDatabase
import app.campaign.WhatsAppUtils
import com.torletor.basetools.AppState
import com.torletor.basetools.ui.activity.PremiumActivity
import app.util2.ProgressDialogUtils as ProgressHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ImportedFilesActivity : DirectChatBaseActivity() {

    /**
     * Created on first use from the shared GroupDatabase instance, so the lookup waits until
     * loadImportedFiles first needs the DAO.
     */
    private val groupDatabase: GroupDatabase by lazy {
        GroupDatabase.getInstance(this)
    }

    /**
     * Built lazily; the edit-mode branch in onCreate can create it before it is attached to the
     * RecyclerView, and the manage flag set then carries over.
     */
    private val groupSelectionAdapter: ImportedFilesAdapter by lazy {
        ImportedFilesAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar)!!)
        onColorModeChanged(android.R.color.black)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = Html.fromHtml("<small>Imported Contacts</small>")
        AnalyticsLogger.logEvent(activity, AnalyticsEvent.ImportListActivityOpen.name, null)
        // Callers that pass IS_EDIT as true open the same list with the adapter in manage mode;
        // when the extra is absent it defaults to false.
        if (intent.getBooleanExtra(MessageExtra.IS_EDIT.name, false))
            groupSelectionAdapter.setManageMode(true)

        findViewById<CardView>(R.id.watch_video)!!.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://youtu.be/PVydidg-IDg")
                )
            )
        }


        findViewById<TextView>(R.id.add_new_group_tv)!!.text = "New Import"
        findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.add_new_group_tv)!!.setOnClickListener(ImportedFilesButtonClickListener(this))
        findViewById<RecyclerView>(R.id.recycler_view)!!.adapter = groupSelectionAdapter
        // Loading runs after the adapter is attached, so the first result has a RecyclerView to
        // render into.
        loadImportedFiles()
        findViewById<ImageView>(R.id.noResultImageView)!!.setImageResource(R.drawable.ic_import_csv)

        findViewById<TextView>(R.id.instructionDetailTextView)!!.text = Html.fromHtml(
            "<strong>Guide</strong><br><br>" +
                    "<small>Now you can create target audience and import them here to send message in a click <br><br>" +
                    "<font color='#FF0000'>Follow these rules for  Importing Contact Excel Sheet <br><br>" +
                    "1. Excel sheet should be of only .csv type.<br>" +
                    "2. The column should be in the following order -> Phone Number with country code<strong>(+911234567890)</strong>, Name<br>" +
                    "3. Phone number should be of only WhatsApp user. If it is not present in WhatsApp then you will be blocked while sending automatically.<br>" +
                    "4. The name is Optional.<br>" +
                    "5. Country Code Mandatory with PHONE NUMBER.<br></font></small>"
        )
        findViewById<ImageView>(R.id.sampleView)!!.visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.downloadLayout)!!.visibility = View.VISIBLE

        // downloadSampleCsv returns nothing and only logs failures, so this toast appears even
        // when the download was never queued.
        findViewById<TextView>(R.id.downloadSampleCSVFile)!!.setOnClickListener {
            downloadSampleCsv()
            WhatsAppUtils.showToast(this, "downloading check in notification")
        }
    }

    /**
     * Queues the sample CSV with the system DownloadManager, which downloads in the background and
     * posts a notification that stays after completion; the file is saved as SampleContacts.csv in
     * the public Downloads folder.
     */
    fun downloadSampleCsv() {
        // This path is used only for the log line; the real target is set through
        // setDestinationInExternalPublicDir.
        val destination = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        Log.d("ImportedFilesActivity", "download: ${destination.absoluteFile}, ${Environment.DIRECTORY_DOWNLOADS}")
        try {
            val request = DownloadManager.Request(Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-project.appspot.com/o/SampleContacts.csv?alt=media&token=YOUR_TOKEN"))
            request.setDescription("SampleContacts") //appears the same in Notification bar while downloading
            request.setTitle("DemoTool SampleContacts")
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                "SampleContacts.csv"
            )

            val manager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
            manager.enqueue(request)
        } catch (e: Exception) {
            Log.d("ImportedFilesActivity", "download: ${e.message}")
        }
    }

    /**
     * Free users may keep only one import in the list: with one file already loaded and no
     * premium, they get a toast and the premium screen; with zero files, or with premium, the
     * import screen opens for a result.
     */
    fun openNewImport() {
        AnalyticsLogger.logEvent(activity, AnalyticsEvent.NewImportClicked.name, null)
        // The elvis binds tighter than the comparison, so this reads (size ?: 0) > 0 and a null
        // list counts as empty.
        if (groupSelectionAdapter?.importedFiles != null && groupSelectionAdapter?.importedFiles?.size ?: 0 > 0 && !AppState.isPremium()) {
            WhatsAppUtils.showToast(activity, getString(R.string.please_upgrade_to_import_new_files))
            startActivity(Intent(activity, PremiumActivity::class.java))
        } else {
            startActivityForResult(Intent(this, ImportedContactActivity::class.java), 4321)
        }
    }

    /**
     * Shows a progress dialog, then runs the DAO's getAll on a computation thread and delivers the
     * list on the main thread, where views can be changed.
     */
    private fun loadImportedFiles() {
        try {
            ProgressHelper.showProgress(activity)
            groupDatabase.importedFileDao().getAll().subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    ProgressHelper.dismissProgress()
                    try {
                        // A non-empty list replaces the adapter data and hides the guide; an empty
                        // or null list keeps the old adapter data but shows the guide with a New
                        // Import link instead.
                        if (it?.isNotEmpty() == true) {
                            findViewById<LinearLayout>(R.id.instructionView)!!.visibility = View.GONE
                            findViewById<RecyclerView>(R.id.recycler_view)!!.visibility = View.VISIBLE
                            groupSelectionAdapter.importedFiles = it
                            groupSelectionAdapter.notifyDataSetChanged()
                        } else {
                            findViewById<LinearLayout>(R.id.instructionView)!!.visibility = View.VISIBLE
                            findViewById<TextView>(R.id.addNewTextView)!!.text = Html.fromHtml("<strong>New Import</strong>")
                            findViewById<RecyclerView>(R.id.recycler_view)!!.visibility = View.GONE
                            findViewById<TextView>(R.id.addNewTextView)!!.setOnClickListener(ImportedFilesFabClickListener(this))
                        }
                    } catch (e: Exception) {
                        // Dismisses the dialog if updating the views throws, so it never stays on
                        // screen.
                        ProgressHelper.dismissProgress()
                    }
                }, {
                    // A database error gives the same screen as an empty result, so the user can
                    // still start an import.
                    ProgressHelper.dismissProgress()
                    findViewById<LinearLayout>(R.id.instructionView)!!.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.addNewTextView)!!.text = Html.fromHtml("<strong>New Import</strong>")
                    findViewById<RecyclerView>(R.id.recycler_view)!!.visibility = View.GONE
                    findViewById<TextView>(R.id.addNewTextView)!!.setOnClickListener(ImportedFilesFabClickListener(this))
                })
        } catch (e: Exception) {
            ProgressHelper.dismissProgress()
        }
    }

    /**
     * Neither requestCode nor resultCode is checked, so the list reloads after any activity
     * started from here returns, including the import screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        loadImportedFiles()
    }
}
