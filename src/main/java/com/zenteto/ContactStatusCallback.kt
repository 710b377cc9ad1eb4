package com.zenteto

import app.campaign.CampaignSender

/** "Send Now" on a row of ContactSentStatusActivity: opens WhatsApp for that contact with the campaign's message. */
class ContactStatusCallback(private val activity: ContactSentStatusActivity) :
    ContactSentStatusActivity.OnSendNowClickListener {
    override fun onSendNowClick(position: Int) {
        val contact = activity.contacts.getOrNull(position) ?: return
        CampaignSender.sendMessage(contact, activity, activity.campaign)
    }
}
