/*
 * A RecyclerView adapter shows campaign rows from campaignList and keeps a snapshot of it taken at
 * construction. filterCampaigns clears campaignList and refills it from that snapshot, so the
 * caller's list object changes too. Each bind fills HTML-formatted labels, an app icon and a
 * nested attachments list. A row tap logs an event and opens the details screen, while the CSV
 * button hands the campaign to the CampaignListener.
 */
package app.campaign.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenteto.constants.ScreenExtra as ConfigKey

import com.zenteto.WhatsAppAccessibilityService
import com.zenteto.campaign.CampaignDetailsActivity
import com.zenteto.db.campaign.Campaign

import app.ui.binding.ItemCampaignBinding

import app.campaign.UiHelper

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import app.files.SelectedFilesAdapter

import app.ui.CampaignListener
import app.ui.CampaignIcons

import analytics.AnalyticsLogger

class CampaignListAdapter(
    private val context: Context,
    private val campaignList: ArrayList<Campaign>,
    private val csvClicked: CampaignListener
) : RecyclerView.Adapter<CampaignListAdapter.CampaignViewHolder>() {

    // Full, unfiltered copy of the campaigns; campaignList holds what is shown
    private val filteredCampaigns = ArrayList<Campaign>()

    init {
        // The snapshot is taken only once, so campaigns added to campaignList afterwards are
        // dropped by the next filterCampaigns call.
        filteredCampaigns.addAll(campaignList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder {
        val binding = ItemCampaignBinding.inflate(LayoutInflater.from(context), parent, false)
        return CampaignViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return campaignList.size
    }

    /**
     * Returns the full snapshot from init, not the rows currently shown, and hands out the live
     * list rather than a copy.
     */
    fun getFilteredCampaigns(): ArrayList<Campaign> {
        return filteredCampaigns
    }

    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        val item = campaignList[position]
        // The message is HTML-escaped before newlines become <br>, so characters like < show as
        // text while line breaks are kept.
        holder.binding.tvMessage.text = (Html.fromHtml("<strong>Message:  </strong>" + Html.escapeHtml(item.message ?: "").replace("\n", "<br>")))
        holder.binding.tvCampaignName.text = item.campaignName
        // A 12-hour clock with an AM/PM marker in the default locale; a new formatter is built on
        // every bind.
        val sdf = SimpleDateFormat("hh:mm a, dd/MM/yyyy")
        holder.binding.tvStartTime.text = sdf.format(item.startTime)
        holder.binding.tvStatus.text = Html.fromHtml(
            "<strong>Status: </strong><font color='" + UiHelper.campaignStateColor(item.state) + "'>"
                + item.state?.name
                + "</font>"
        )
        // The attachment label is shown only when there is at least one file URI.
        holder.binding.tvAttachment.visibility = if (item.filesUri != null && item.filesUri!!.size > 0) View.VISIBLE else View.GONE
        holder.binding.tvAttachment.text = Html.fromHtml("<strong>Attachment: </strong>" + item.filesUri?.size.toString())
        holder.binding.tvSendingReport.text = Html.fromHtml(
            "<strong>Sending Report: </strong>" + item.sendProgressCount
                + "/<strong>" + item.totalContact + "</strong>"
        )
        // Only the exact package com.whatsapp gets the WhatsApp icon; any other value, null
        // included, gets the business icon.
        if (item.packageName == "com.whatsapp") {
            holder.binding.ivAppIcon.setImageResource(CampaignIcons.WHATSAPP)
        } else {
            holder.binding.ivAppIcon.setImageResource(CampaignIcons.WHATSAPP_BUSINESS)
        }
        // isCheckBusiness is nullable, so the CSV button shows only for true and hides for both
        // false and null.
        holder.binding.btnCsv.visibility = if (item.isCheckBusiness == true) View.VISIBLE else View.GONE
        // Listeners are set again on every bind, so a recycled holder acts on its new row's
        // campaign.
        holder.binding.btnCsv.setOnClickListener { onCsvClick(item, it) }
        holder.itemView.setOnClickListener { onItemClick(item, it) }
        val uriList = ArrayList<Uri>()
        if (item.filesUri != null) {
            for (fileUri in item.filesUri!!) {
                uriList.add(Uri.parse(fileUri))
            }
        }
        // The context must be an Activity or this cast throws; a fresh nested adapter is created
        // for each bind.
        val adapter = SelectedFilesAdapter(context as Activity, uriList, false)
        holder.binding.rvAttachments.setAdapter(adapter)
        adapter.notifyDataSetChanged()
    }

    private fun onItemClick(campaign: Campaign, view: View) {

        AnalyticsLogger.logEvent(context, "OpenCampaignDetail")

        // Business campaigns pass their name to the accessibility service before the details
        // screen opens.
        if (campaign.isCheckBusiness==true){
            WhatsAppAccessibilityService.setBusinessCampaignName(campaign.campaignName.toString())
        }

        context.startActivity(
            Intent(context, CampaignDetailsActivity::class.java)
                .putExtra(ConfigKey.CAMPAIGN.name, campaign)
        )
    }

    private fun onCsvClick(campaign: Campaign, view: View) {
        csvClicked.onCampaignSelected(campaign)
    }

    /**
     * Null or empty text restores every snapshot campaign. Otherwise a campaign stays if its name
     * contains the text ignoring case, or else if its message contains it with exact case, and
     * snapshot order is kept. For example, the query "sale" keeps a campaign named "Summer SALE"
     * but not one named "Promo" whose message is "Big Sale".
     */
    fun filterCampaigns(newText: String?) {
        campaignList.clear()
        if (TextUtils.isEmpty(newText)) {
            campaignList.addAll(filteredCampaigns)
        } else {
            for (i in filteredCampaigns.indices) {
                var isAdded = false
                var note: String? = filteredCampaigns[i].campaignName
                if (!TextUtils.isEmpty(note)) {
                    // Campaign names are matched case-insensitively
                    if (note!!.lowercase(Locale.ROOT).contains(newText!!.lowercase(Locale.ROOT))) {
                        isAdded = true
                    }
                }
                if (!isAdded) {
                    note = filteredCampaigns[i].message
                    if (!TextUtils.isEmpty(note)) {
                        if (note!!.contains(newText.toString())) {
                            isAdded = true
                        }
                    }
                }
                if (isAdded) {
                    campaignList.add(filteredCampaigns[i])
                }
            }
        }
        // The whole list is refreshed because rows may have been removed or added anywhere.
        notifyDataSetChanged()
    }

    class CampaignViewHolder(val binding: ItemCampaignBinding) : RecyclerView.ViewHolder(binding.root)
}
