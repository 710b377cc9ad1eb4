package com.zenteto.services

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.campaign.CampaignSender
import app.repository.CampaignRepository
import com.zenteto.WhatsAppAccessibilityService
import com.zenteto.WhatsAppBusinessAccessibilityService
import com.zenteto.constants.ScreenExtra as ConfigKey
import com.zenteto.db.campaign.Campaign
import com.zenteto.db.campaign.CampaignState

/**
 * Sends a campaign automatically: opens each contact's chat with the personalised message and
 * waits for the accessibility service to press send before the next one. Progress goes through
 * app.repository.CampaignRepository (cached for the screens, synced to the backend).
 */
class BulkAutoMessageService : Service(), WhatsAppAccessibilityService.SendListener {

    companion object {
        private const val NEXT_SEND_DELAY_MS = 1500L

        /** No send was confirmed within this time: the accessibility service does not answer. */
        private const val SEND_TIMEOUT_MS = 60_000L

        private var accessBlocked = false
        private var running: Campaign? = null

        /** Set when the accessibility service stopped answering; the campaign screen offers manual mode. */
        @JvmStatic
        fun isAccessBlocked(): Boolean = accessBlocked

        @JvmStatic
        fun setAccessBlocked(blocked: Boolean) {
            accessBlocked = blocked
        }

        /** The campaign being sent, or null. */
        @JvmStatic
        fun getCampaign(): Campaign? = running
    }

    private val handler = Handler(Looper.getMainLooper())
    private val repository = CampaignRepository()
    private var campaign: Campaign? = null
    private val timeout = Runnable {
        accessBlocked = true
        stopSending(CampaignState.PAUSED)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val started = intent?.getParcelableExtra<Campaign>(ConfigKey.CAMPAIGN.name)
        if (started == null || started.selectedContacts.isNullOrEmpty()) {
            stopSelf()
            return START_NOT_STICKY
        }
        campaign = started
        running = started
        started.state = CampaignState.RUNNING
        val business = started.packageName == "com.whatsapp.w4b"
        WhatsAppAccessibilityService.setEnabled(!business)
        WhatsAppBusinessAccessibilityService.setEnabled(business)
        AccessibilityServiceToggle.setEnabled(true)
        WhatsAppAccessibilityService.state.setSendMode(started.sendMode)
        WhatsAppAccessibilityService.state.setListener(this)
        sendCurrent()
        return START_NOT_STICKY
    }

    private fun sendCurrent() {
        val current = campaign ?: return
        val contacts = current.selectedContacts ?: return
        if (current.sendProgressCount >= contacts.size) {
            stopSending(CampaignState.COMPLETED)
            return
        }
        val contact = contacts[current.sendProgressCount]
        WhatsAppAccessibilityService.state.setMessage(current.message)
        WhatsAppAccessibilityService.state.setContactNumber(contact.phoneNumber)
        CampaignSender.sendMessage(contact, this, current)
        handler.postDelayed(timeout, SEND_TIMEOUT_MS)
    }

    override fun onSent(phoneNumber: String?) {
        handler.post {
            val current = campaign ?: return@post
            handler.removeCallbacks(timeout)
            current.sendProgressCount++
            current.sentSuccessCount++
            if (current.sendProgressCount >= current.totalContact) {
                stopSending(CampaignState.COMPLETED)
            } else {
                // The repository clears selectedContacts on what it uploads: it gets a copy.
                repository.updateCampaign(current.copy(), null)
                handler.postDelayed({ sendCurrent() }, NEXT_SEND_DELAY_MS)
            }
        }
    }

    private fun stopSending(state: CampaignState) {
        handler.removeCallbacksAndMessages(null)
        WhatsAppAccessibilityService.setEnabled(false)
        WhatsAppBusinessAccessibilityService.setEnabled(false)
        AccessibilityServiceToggle.setEnabled(false)
        WhatsAppAccessibilityService.state.setListener(null)
        campaign?.let {
            it.state = state
            if (state == CampaignState.COMPLETED) it.completedTime = System.currentTimeMillis()
            repository.syncCampaign(it.copy(), null, null)
        }
        campaign = null
        running = null
        stopSelf()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        WhatsAppAccessibilityService.state.setListener(null)
        super.onDestroy()
    }
}
