package com.zenteto

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import api.CampaignRepository as CampaignCache
import app.campaign.CampaignSender
import app.repository.CampaignRepository
import app.ui.binding.CampaignControlBinding
import com.torletor.basetools.settings.SettingKey
import com.torletor.basetools.ui.activity.BaseActivity
import com.zenteto.constants.MessageExtra as IntentExtra
import com.zenteto.constants.ScreenExtra as ConfigKey
import com.zenteto.db.SendMode
import com.zenteto.db.campaign.Campaign
import com.zenteto.db.campaign.CampaignState
import com.zenteto.services.BulkAutoMessageService
import constants.keys.AppConstant
import java.text.SimpleDateFormat

/**
 * Runs a saved campaign and shows its progress. Manual mode opens WhatsApp for one contact per
 * tap; automatic mode hands the campaign to BulkAutoMessageService. Started by
 * CampaignStartActivity (CAMPAIGN, selectedFilesPathUriList, IS_DUPLICATE_CAMPAIGN) and by
 * ScheduleReceiver (CAMPAIGN_DATA_KEY, AUTO_START); CampaignDetailsActivity extends it.
 */
open class CampaignControlActivity : BaseActivity() {

    lateinit var binding: CampaignControlBinding
    var campaign: Campaign = Campaign()
    private var isDuplicateCampaign = false
    private val campaignRepository by lazy { CampaignRepository() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CampaignControlBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activity = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Campaign"
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        (intent.getParcelableExtra<Campaign>(ConfigKey.CAMPAIGN.name)
            ?: intent.getParcelableExtra(AppConstant.CAMPAIGN_DATA_KEY))?.let { campaign = it }
        isDuplicateCampaign = intent.getBooleanExtra(ConfigKey.IS_DUPLICATE_CAMPAIGN.name, false)
        val files = intent.getParcelableArrayListExtra<Uri>(ConfigKey.selectedFilesPathUriList.name)
        if (campaign.filesUri.isNullOrEmpty() && !files.isNullOrEmpty()) {
            campaign.filesUri = ArrayList(files.map { it.toString() })
        }
        binding.btnStartCampaign.setOnClickListener { dispatchCampaignState() }
        showCampaign()
        // An automatic campaign reports its progress here while it runs (the cache still holds
        // the last campaign of an earlier run: taken only once this one is running).
        CampaignCache.campaignLiveData.observe(this) { updated ->
            if (updated != null && campaign.state == CampaignState.RUNNING && updated.campaignName == campaign.campaignName) {
                updated.selectedContacts = campaign.selectedContacts
                campaign = updated
                showCampaign()
            }
        }
        if (intent.getBooleanExtra(AUTO_START, false)) {
            dispatchCampaignState()
        }
    }

    private fun showCampaign() {
        binding.tvReportTitle.text = campaign.campaignName
        binding.imgIcon.setImageResource(
            if (campaign.packageName == "com.whatsapp.w4b") R.drawable.campaign_whatsapp_business else R.drawable.campaign_whatsapp
        )
        binding.tvReportBody.text = Html.fromHtml("<strong>Message: </strong>" + Html.escapeHtml(campaign.message ?: "").replace("\n", "<br>"))
        binding.tvSendingInfo.text = Html.fromHtml(
            "Sending Mode: <strong>${campaign.sendMode}</strong><br>Campaign State: <strong>${campaign.state?.name}</strong>"
        )
        binding.tvStartTime.text = SimpleDateFormat("HH:mm, dd/MM/yyyy").format(campaign.startTime)
        reportCampaignStats()
        updateStartButton()
    }

    /** Progress bar and "sent of total" line. */
    fun reportCampaignStats() {
        binding.layoutProgress.visibility = View.VISIBLE
        binding.controlProgress.max = campaign.totalContact.toInt()
        binding.controlProgress.progress = campaign.sendProgressCount
        binding.tvProgress.text = "Sent ${campaign.sendProgressCount} / ${campaign.totalContact}"
    }

    /** The action button follows the campaign state. */
    fun updateStartButton() {
        binding.layoutActions.visibility = View.VISIBLE
        val button = binding.btnStartCampaign
        button.isEnabled = true
        button.text = when {
            campaign.state == CampaignState.COMPLETED || isAllSent() -> {
                button.isEnabled = false
                "Completed"
            }
            campaign.state == CampaignState.RUNNING && !isManual() -> "Pause"
            campaign.state == CampaignState.PAUSED -> "Resume"
            campaign.sendProgressCount == 0 -> "Start Campaign"
            isManual() -> "Send Next"
            else -> "Resume"
        }
    }

    private fun isManual(): Boolean = campaign.sendMode != SendMode.AUTO.name

    private fun isAllSent(): Boolean =
        campaign.totalContact > 0 && campaign.sendProgressCount >= campaign.totalContact

    /**
     * Starts, goes on with or pauses the campaign, as its mode and state say. Manual: one contact
     * per call. Automatic: BulkAutoMessageService sends every contact.
     */
    fun dispatchCampaignState() {
        if (campaign.state == CampaignState.COMPLETED || isAllSent()) {
            updateStartButton()
            return
        }
        val contacts = campaign.selectedContacts
        if (contacts.isNullOrEmpty()) {
            app.campaign.WhatsAppUtils.showToast(this, "No contacts in this campaign")
            return
        }
        setResult(Activity.RESULT_OK)
        if (isManual()) {
            campaign.state = CampaignState.RUNNING
            CampaignSender.sendMessage(contacts[campaign.sendProgressCount], this, campaign)
            campaign.sendProgressCount++
            if (isAllSent()) {
                campaign.state = CampaignState.COMPLETED
                campaign.completedTime = System.currentTimeMillis()
            }
            // The repository clears selectedContacts on what it uploads: it gets a copy.
            campaignRepository.updateCampaign(campaign.copy(), null)
        } else if (campaign.state == CampaignState.RUNNING) {
            stopService(Intent(this, BulkAutoMessageService::class.java))
            campaign.state = CampaignState.PAUSED
            campaignRepository.syncCampaign(campaign.copy(), null, null)
        } else {
            campaign.state = CampaignState.RUNNING
            startService(Intent(this, BulkAutoMessageService::class.java).putExtra(ConfigKey.CAMPAIGN.name, campaign))
        }
        showCampaign()
    }

    /** A new campaign screen with this campaign's message. */
    fun duplicateCampaign() {
        startActivity(
            Intent(this, CampaignStartActivity::class.java)
                .putExtra(IntentExtra.CAMPAIGN_ID.name, campaign.campaignId ?: -1L)
                .putExtra(SettingKey.Message.name, campaign.message)
        )
        finish()
    }

    companion object {
        /** ScheduleReceiver starts this screen with it (and AppConstant.CAMPAIGN_DATA_KEY). */
        const val AUTO_START = "AUTO_START"
    }
}
