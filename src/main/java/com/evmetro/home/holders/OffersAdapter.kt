/*
 * Creates and binds an offer row for a RecyclerView through the HolderAdapter interface.
 * createViewHolder inflates R.layout.offer into an OfferViewHolder. bindViewHolder reads a map
 * serialized under "data" in the item's bundle and shows or hides the regular offer card. It then
 * fills the premium card from one of two image and click pairs, chosen by whether AppState reports
 * a premium user. Glide loads images only while the activity is alive, and each card gets a click
 * listener built from a click string in the map.
 */
package com.evmetro.home.holders

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evmetro.R
import com.evmetro.home.adapter.HolderAdapter
import model.ToolItem
import com.bumptech.glide.Glide
import com.torletor.basetools.AppState

class OffersAdapter(private val mActivity: Activity) : HolderAdapter {
    override fun createViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {

        return OfferViewHolder(
            this, LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.offer, viewGroup, false)
        )
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, tools: List<ToolItem>, pos: Int) {

        // If the item has no bundle or no "data" entry, the method returns and the recycled holder
        // keeps its earlier binding.
        val bundle = tools[pos].bundle ?: return
        val map = (bundle.getSerializable("data") ?: return) as HashMap<String, Any>
        val offerHolder = viewHolder as OfferViewHolder

        // These casts throw if a key is absent or holds another type, because null cannot be cast
        // to a non-null Boolean or String.
        val auiShowing = map["AUI_showing_status"] as Boolean
        val puiShowing = map["PUI_showing_status"] as Boolean
        val npuiShowing = map["NPUI_showing_status"] as Boolean

        val auiClick = map["AUI_click"] as String
        val puiClick = map["PUI_click"] as String
        val npuiClick = map["NPUI_click"] as String

        val aui = map["AUI"]
        val pui = map["PUI"]
        val npui = map["NPUI"]

        Log.d("TAG", "Offers: $aui, $pui, $npui")

        if (auiShowing) {
            offerHolder.offerCard.visibility = View.VISIBLE
            // Glide.with rejects a destroyed activity, so the image load is skipped then, while
            // the card still becomes visible and gets its listener.
            if(!mActivity.isDestroyed && !mActivity.isFinishing){
                Glide.with(mActivity)
                    .load(aui)
                    .into(offerHolder.offerImage)
            }
            offerHolder.offerCard.setOnClickListener(LinkClickListener(this, auiClick))
        } else {
            offerHolder.offerCard.visibility = View.GONE
        }

        // The premium card is only ever set to VISIBLE here, so when neither branch matches it
        // keeps its earlier or layout visibility.
        if (AppState.isPremiumUser() && puiShowing) {
            offerHolder.premiumOfferCard.visibility = View.VISIBLE
            if(!mActivity.isDestroyed && !mActivity.isFinishing){
                Glide.with(mActivity)
                    .load(pui)
                    .into(offerHolder.premiumOfferImage)
            }
            offerHolder.premiumOfferCard.setOnClickListener(PremiumCardClickListener(this, puiClick))
        }

        if (AppState.isPremiumUser().not() && npuiShowing) {
            offerHolder.premiumOfferCard.visibility = View.VISIBLE
            if(!mActivity.isDestroyed && !mActivity.isFinishing){
                Glide.with(mActivity)
                    .load(npui)
                    .into(offerHolder.premiumOfferImage)
            }
            offerHolder.premiumOfferCard.setOnClickListener(WithoutLoginClickListener(this,npuiClick))
        }

    }

}
