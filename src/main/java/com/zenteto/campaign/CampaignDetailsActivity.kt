/*
 * Shows one campaign's report screen and lets the user delete it, duplicate it or leave it.
 * onCreate takes the campaign from the intent, loads its contacts from the CSV in the background,
 * draws the screen once, and then follows the repository's LiveData for updates to the same
 * campaign and for the campaign list. Each redraw runs hideDetailViews, then updateReportView,
 * then updateStartButton. The overflow menu leads to duplicateCampaign or to a confirmation dialog
 * whose Delete button calls the API and finishes the screen on success. onResume checks whether
 * the sending service has flagged access as blocked and offers to switch to manual mode.
 */
package com.zenteto.campaign

import analytics.Analytics
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import api.ApiRepository
import api.CampaignRepository
import com.zenteto.constants.ScreenExtra as ConfigKey
import api.UploadCallback
import com.zenteto.AccessibilityHelper
import com.zenteto.CampaignControlActivity
import com.zenteto.db.SendMode
import com.zenteto.db.campaign.Campaign
import com.zenteto.db.campaign.CampaignState
import com.zenteto.services.BulkAutoMessageService
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.util2.ProgressDialogUtils
import fetch.CampaignFetcher
import listener.CampaignFetchListener
import app.ui.LayoutIds
import app.ui.ViewIds
import retrofit2.Response
import app.campaign.UiHelper
import app.campaign.WhatsAppUtils
import java.text.SimpleDateFormat

class CampaignDetailsActivity : CampaignControlActivity() {
    /**
     * Shows a progress dialog while the API deletes the campaign by name. On success it closes the
     * progress dialog and finishes the screen; on failure it closes it, logs and shows a toast, so
     * the user stays here and can try again.
     */
    private fun deleteCampaign() {
        ProgressDialogUtils.showProgress(activity, "Deleting " + campaign.campaignName)
        ApiRepository.deleteCampaign(campaign.campaignName.toString(), object : UploadCallback {
            override fun onSuccess(response: Response<Any>) {
                ProgressDialogUtils.dismissProgress()
                finish()
            }

            override fun onFailure(error: String?) {
                ProgressDialogUtils.dismissProgress()
                Log.d("TAG", "onFailedDelete: $error")
                WhatsAppUtils.showToast(
                    applicationContext,
                    "Failed to Delete this Campaign Try Again!"
                )
            }
        })
    }


    /**
     * The dialog can't be cancelled, so only its two buttons close it. Delete goes through
     * confirmDelete and Cancel through dismissDialog.
     */
    private fun showDeleteConfirmDialog() {
        val builder = AlertDialog.Builder(activity)
        builder.setCancelable(false)
        builder.setTitle(Html.fromHtml("Delete  ${campaign.campaignName} ?"))
        builder.setMessage(Html.fromHtml("Are you sure to delete this? \nYou cannot revert this action again "))
        builder.setPositiveButton("Delete", { dialog, which -> confirmDelete(dialog, which) })
        builder.setNegativeButton("Cancel", { dialog, which -> dismissDialog(dialog, which) })
        builder.show()
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * The analytics event is logged before the request starts. deleteCampaign shows its own
     * progress dialog, so this dialog can close straight away.
     */
    private fun confirmDelete(dialog: DialogInterface, which: Int) {
        Analytics.logEvent(context, "DeleteCampaign")
        deleteCampaign()
        dialog.dismiss()
    }

    /**
     * Holds the latest campaign list from the repository. onCampaignsChanged replaces it on each
     * emission.
     */
    private var campaigns: ArrayList<Campaign> = ArrayList()
    private val logTag = "CampaignDAc"
    /**
     * Hides all seven sections of the screen. Each redraw path calls this before updateReportView
     * and updateStartButton.
     */
    private fun hideDetailViews() {
        binding.layoutStats.visibility = View.GONE
        binding.layoutReport.visibility = View.GONE
        binding.layoutActions.visibility = View.GONE
        binding.layoutSchedule.visibility = View.GONE
        binding.layoutProgress.visibility = View.GONE
        binding.layoutDetails.visibility = View.GONE
        binding.layoutHeader.visibility = View.GONE
    }

    private fun onCampaignChanged(it: Campaign?) {
        // The repository holds the campaign last sent, which may be another one than the row
        // tapped: only this campaign's updates are taken. A null emission throws here.
        if (it != null && it.campaignName != campaign.campaignName) return
        campaign = it!!

        // The contacts are reloaded from the CSV on every emission of this campaign. The callback
        // writes to whatever campaign the activity holds when it runs, which need not be the
        // object from this emission.
        val csvss = campaign.selectedContactCsv
        if (csvss != null) {
            ApiRepository.fetchCsvData(csvss) { lists ->
                // Drop the first contact whose name is the literal "name"
                val index = lists?.indexOfFirst { it.name == "name" }

                // selectedContacts is replaced with the fetched list, less any "name" entry.
                if (index != null && index > -1) {
                    if (lists != null) {
                        // This removes only the first match, e.g. ["name", "Ann", "Bo"] becomes
                        // ["Ann", "Bo"]. A null list leaves selectedContacts unchanged.
                        lists.remove(lists[index])
                    }
                }
                if (lists != null) {
                    campaign.selectedContacts = lists
                }
            }
        }

        // The screen is redrawn without waiting for the CSV fetch.
        hideDetailViews()
        updateReportView()
        updateStartButton()
    }

    private fun onCampaignsChanged(it: ArrayList<Campaign>?) {
        // The old list is emptied first and then replaced by the emitted list itself, not a copy.
        // A null emission throws at !!.
        campaigns.clear()
        campaigns = it!!
    }

    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Builds the report and sending info as HTML, runs reportCampaignStats, shows the start time
     * and wires the more button.
     */
    private fun updateReportView() {
        var msgSendFail = ""
        var msgNotOnWhatsApp = ""
        binding.tvReportTitle.text = "${campaign.campaignName} Report"
        // The lines for numbers not on WhatsApp and for failed sends appear only in AUTO mode;
        // other modes leave both strings empty.
        if (campaign.sendMode == SendMode.AUTO.name) {
            msgNotOnWhatsApp =
                "<strong>Not on WhatsApp: </strong><font color='#979797'> ${campaign.notValidNumberCount}</font><br>"
            // Failed sends are derived, not stored: with total 100, 80 sent and 5 not valid, this
            // shows 100 - 80 - 5 = 15.
            msgSendFail =
                "<strong>Send Failed: </strong><font color='#DB2721'> ${campaign.totalContact - campaign.sentSuccessCount - campaign.notValidNumberCount}</font><br>"

        }
        val strBuilder = "<strong>Total: </strong> ${campaign.totalContact}" +
            "<br><strong>Sent Success: </strong> <font color='#21CD5B'>${campaign.sentSuccessCount}</font>" +
            "<br><strong>Total Send: </strong><font color='#2EAEEF'> ${campaign.sendProgressCount}</font><br>" +
            "$msgNotOnWhatsApp$msgSendFail"
        binding.tvReportBody.text = Html.fromHtml(strBuilder)

        binding.tvSendingInfo.text = Html.fromHtml(
            "Sending Mode: <strong>${campaign.sendMode}</strong><br><br>" +
                "Campaign State: <strong><font color='${
                    UiHelper.campaignStateColor(
                        campaign.state
                    )
                }'>${campaign.state?.name}</font></strong>"
        )
        // A failure in reportCampaignStats is logged and swallowed, so the start time and the more
        // button are still set up.
        try {
            reportCampaignStats()
        } catch (ex: Exception) {
            Log.d(logTag, "setCampaingDetailView: ${ex.message}")
        }
        binding.tvStatusExtra.visibility = View.GONE
        // Uses 24-hour time followed by day/month/year, in the default locale.
        val formatter = SimpleDateFormat("HH:mm, dd/MM/yyyy")
        binding.tvStartTime.visibility = View.VISIBLE
        binding.tvStartTime.text = formatter.format(campaign.startTime)
        binding.btnMore.visibility = View.VISIBLE
        // Each redraw sets a new listener that replaces the previous one, so one tap opens one
        // menu.
        binding.btnMore.setOnClickListener {
            showOverflowMenu()
        }
        binding.layoutFooter.visibility = View.GONE
    }


    override fun onBackPressed() {
        // Only a COMPLETED campaign leaves directly. Any other state, including null, asks first
        // through the bottom sheet.
        if (campaign.state == CampaignState.COMPLETED) {
            super.onBackPressed()
        } else {
            showCloseDialog()
        }
    }

    /**
     * Any exception raised while building or showing the sheet is swallowed, so back press then
     * does nothing.
     */
    private fun showCloseDialog() {
        try {
            var isCloseTheDialog = false
            bottomSheetDialog = BottomSheetDialog(activity)
            val view: View =
                LayoutInflater.from(activity).inflate(LayoutIds.closeDialog, null)
            bottomSheetDialog?.setContentView(view)
            // The close button finishes the screen. A layout without this view throws at !!, and
            // the catch below absorbs it.
            view.findViewById<View>(ViewIds.closeButton)!!.setOnClickListener {
                isCloseTheDialog = true
                bottomSheetDialog?.dismiss()
                Analytics.logEvent(context, "TapToGoBackFromCampaign")
                finish()
            }
            // Tapping outside only dismisses the sheet and keeps the user on this screen.
            bottomSheetDialog?.setCanceledOnTouchOutside(true)
            // The sheet is not shown on a destroyed or finishing activity, since showing a window
            // for one fails.
            if (!isDestroyed() && !isFinishing()) {
                bottomSheetDialog?.show()
            }
        } catch (e: java.lang.Exception) {
        }

    }

    /**
     * Draws the campaign taken from the intent and may start the sending service. Later LiveData
     * values redraw it again.
     */
    fun initCampaignDetails() {
        Log.d("TAG", "onCreateCampaignDetails: $campaign")
        hideDetailViews()
        Analytics.logEvent(context, "CampaignDetailActivityOpen")
        updateReportView()
        updateStartButton()
        // The service starts only when the intent asks for it, and it receives the campaign as a
        // parcelable extra.
        if (intent.getBooleanExtra(ConfigKey.START_CAMPAIGN_SERVICE.name, false)) {
            Log.d(logTag, "onCreate: Starting the Bulk Service")
            Analytics.logEvent(context, "CampaignRunning")
            val bulkAutoMessageService = Intent(activity, BulkAutoMessageService::class.java)
            bulkAutoMessageService.putExtra(ConfigKey.CAMPAIGN.name, campaign)
            startService(bulkAutoMessageService)
        }
        binding.imgIcon.setAlpha(.8f)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(logTag, "onCreate: ")
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate After Super: ")
        // API 33 and newer use the typed getParcelableExtra; older versions use the untyped form.
        // Both branches do the same work.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val parcelableCampaign =
                intent.getParcelableExtra(ConfigKey.CAMPAIGN.name, Campaign::class.java)
            if (parcelableCampaign != null) {
                campaign = parcelableCampaign
                val csv = campaign.selectedContactCsv
                if (csv != null) {
                    Log.d(logTag, "onCreateselectedContactCsv:${campaign.campaignName} $csv")
                    // The same header-row cleanup as onCampaignChanged, run for the campaign from
                    // the intent.
                    ApiRepository.fetchCsvData(csv) { lists ->
                        // Drop the first contact whose name is the literal "name"
                        val index = lists?.indexOfFirst { it.name == "name" }

                        if (index != null && index > -1) {

                            if (lists != null) {
                                lists.remove(lists[index])
                            }
                        }
                        if (lists != null) {
                            campaign.selectedContacts = lists
                        }
                    }
                }
            }
        } else {
            val parcelableCampaign =
                intent.getParcelableExtra<Campaign>(ConfigKey.CAMPAIGN.name)
            if (parcelableCampaign != null) {
                campaign = parcelableCampaign
                val csv = campaign.selectedContactCsv
                if (csv != null) {
                    Log.d(logTag, "onCreateselectedContactCsv: $csv")
                    ApiRepository.fetchCsvData(csv) { lists ->
                        // Drop the first contact whose name is the literal "name"
                        val index = lists?.indexOfFirst { it.name == "name" }

                        if (index != null && index > -1) {

                            if (lists != null) {
                                lists.remove(lists[index])
                            }
                        }
                        if (lists != null) {
                            campaign.selectedContacts = lists
                        }
                    }
                }
            }
        }
        // LiveData delivers to this observer only once the activity is started. So
        // initCampaignDetails first draws the campaign from the intent, and a repository value of
        // the same campaign replaces it afterwards.
        CampaignRepository.campaignLiveData.observe(this) {
            onCampaignChanged(it)
        }
        Log.d(logTag, "onCreateUpdateCamp: $campaign")
        initCampaignDetails()
        // The list observer is registered after the first draw. It only feeds the campaigns field.
        CampaignRepository.campaignListLiveData.observe(this) {
            onCampaignsChanged(it)
        }
    }

    /**
     * Built on first use. onFetched swaps in the campaign and redraws in the same order as
     * onCampaignChanged, but without the name check or the CSV reload. Fetch failures are ignored.
     */
    private val campaignFetcher by lazy {
        CampaignFetcher(object : CampaignFetchListener {
            override fun onFetched(cam: Campaign) {
                Log.d(logTag, "onCampaignFetched: ")
                campaign = cam
                hideDetailViews()
                updateReportView()
                updateStartButton()
            }

            override fun onFetchFailed(error: String?) {
            }

        })
    }

    /**
     * Ids 1 and 2 match the items added in showOverflowMenu. Any other id does nothing but is
     * still reported as handled.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            1 -> {
                duplicateCampaign()
            }

            2 -> {
                showDeleteConfirmDialog()
            }
        }

        return true
    }


    /**
     * A new popup is built on each tap, anchored to the more button.
     */
    fun showOverflowMenu() {
        val popupMenu = PopupMenu(activity, binding.btnMore)

        // Add extra menu items programmatically
        popupMenu.menu.add(
            Menu.NONE, 1, Menu.NONE, "Duplicate Campaign(Beta)"
        )
        // Order 1 places Delete after Duplicate, whose order is Menu.NONE (0).
        popupMenu.menu.add(
            Menu.NONE, 2, 1, "Delete Campaign"
        )

        // Set listener for menu item clicks
        popupMenu.setOnMenuItemClickListener { item ->
            onMenuItemSelected(item)
        }

        // Show the popup menu
        popupMenu.show()
    }

    /**
     * Checks the service's access flag each time the screen comes to the front.
     */
    override fun onResume() {
        super.onResume()
        Log.d(logTag, "onResume: $campaign")
        val serviceInstance = BulkAutoMessageService.Companion
        // Automatic sending is blocked: offer to continue in manual mode
        if (serviceInstance.isAccessBlocked()) {
            Analytics.logEvent(context, "AccessNotWorkingDialogShown")
            val accessHelper = AccessibilityHelper()
            accessHelper.showAccessibilityDialog(activity,
                object : AccessibilityHelper.AccessibilityListener {
                    override fun onManualMode() {
                        Analytics.logEvent(context, "AccessRunInManual")
                        // Switching to manual sets the send mode and hands the changed campaign to
                        // dispatchCampaignState.
                        campaign.sendMode = SendMode.MANUAL.name
                        dispatchCampaignState()
                    }
                })
            // The flag is cleared as soon as the dialog is shown, so it appears once per reported
            // block.
            serviceInstance.setAccessBlocked(false)
        }
    }
}
