/*
 * Binds campaigns into RecyclerView rows, each showing an HTML-styled message, status, attachment
 * count, send progress and a nested file list. The adapter holds two lists. campaignList is the
 * one displayed, and filter changes it in place. allCampaigns is a copy made at construction, and
 * each filter pass rebuilds the displayed list from it. Tapping a row hands the adapter and that
 * campaign to CampaignItemClickListener.
 */
package com.zenteto.campaign

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenteto.R
import com.zenteto.db.campaign.Campaign
import com.zenteto.notify.UiUtils
import com.talrenix.filesharing.FilesAdapter
import kotlinx.android.synthetic.main.item_campaigns.view.*
import java.text.SimpleDateFormat

class CampaignAdapter(
    val context: Context,
    private val campaignList: ArrayList<Campaign>,
) : RecyclerView.Adapter<CampaignViewHolder>() {

    /**
     * Filled only once, in init, so campaigns added to campaignList later are dropped on the next
     * filter call.
     */
    val allCampaigns = java.util.ArrayList<Campaign>()

    init {
        allCampaigns.addAll(campaignList)
    }

    override fun getItemCount(): Int {
        return campaignList.size
    }

    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        val eachCampaign = campaignList[position]
        holder.itemView.campaignMessage.text =
            Html.fromHtml("<strong>Message:  </strong>" + eachCampaign.message)
        holder.itemView.campaignTitle.text = eachCampaign.campaignName
        val dateFormatter = SimpleDateFormat(
            "hh:mm a, dd/MM/yyyy",
        )
        holder.itemView.campaignsDate.text = dateFormatter.format(eachCampaign.startTime)
        holder.itemView.campaignStatus.text =
            Html.fromHtml(
                "<strong>Status: </strong><font color='" +
                    UiUtils.getStatusColor(eachCampaign.state) + "'>" +
                    eachCampaign.state?.name + "</font>",
            )

        // A null filesUri counts as 0 through the elvis, which hides the label; its text would
        // otherwise end in "null".
        holder.itemView.file.visibility =
            if (eachCampaign.filesUri?.size ?: 0 > 0) View.VISIBLE else View.GONE
        holder.itemView.file.text =
            Html.fromHtml(
                "<strong>Attachment: </strong>" +
                    eachCampaign.filesUri?.size,
            )
        // For example, 3 sent of 10 contacts reads "3/10", with the 10 in bold.
        holder.itemView.campaignSendingReport.text =
            Html.fromHtml(
                "<strong>Sending Report: </strong>" +
                    eachCampaign.sendProgressCount + "/" +
                    "<strong>" + eachCampaign.totalContact + "</strong>",
            )
        // Any other package name, including null, gets the business icon.
        if (eachCampaign.packageName == "com.whatsapp") {
            holder.itemView.sendingAppImg.setImageResource(R.drawable.ic_whatsapp_logo)
        } else {
            holder.itemView.sendingAppImg.setImageResource(R.drawable.ic_wa_business)
        }
        holder.itemView.setOnClickListener(CampaignItemClickListener(this, eachCampaign))
        // Each stored string is parsed into a Uri, and every bind builds a new FilesAdapter from
        // them.
        val uris = ArrayList<Uri>()
        eachCampaign.filesUri?.forEach {
            uris.add(Uri.parse(it))
        }

        // context must be an Activity, or this cast throws ClassCastException.
        val filesAdapter = FilesAdapter(context as Activity, uris, false)
        holder.itemView.itemReviewRecyclerViews.adapter = filesAdapter
        filesAdapter.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_campaigns, parent, false)
        return CampaignViewHolder(view)
    }

    /**
     * A null or empty query restores every campaign. Otherwise the name match ignores case but the
     * message match does not, so "Sale" matches the name "summer sale" but not the same message
     * text. The message is checked only when the name did not match.
     */
    fun filter(query: String?) {
        campaignList.clear()
        if (TextUtils.isEmpty(query)) {
            campaignList.addAll(allCampaigns)
        } else {
            for (i in allCampaigns.indices) {

                var contains = false
                if (!TextUtils.isEmpty(allCampaigns[i].campaignName)) {
                    contains = allCampaigns[i].campaignName
                        ?.toLowerCase()
                        ?.contains(query?.toLowerCase().toString()) == true
                }
                if (!contains && !TextUtils.isEmpty(allCampaigns[i].message)) {
                    contains = allCampaigns[i].message?.contains(query.toString()) == true
                }
                if (contains) {
                    campaignList.add(allCampaigns[i])
                }
            }
        }
        // The list may change arbitrarily, so every row is rebound.
        notifyDataSetChanged()
    }
}
