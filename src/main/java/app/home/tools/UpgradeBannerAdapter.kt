/*
 * Supplies a premium-upgrade banner card through ItemDelegate. Each holder builds two parallel
 * lists once: four feature titles and four drawable ids. It also sets the headline, with the word
 * Premium coloured through HTML. Binding hands those lists to a FeatureListAdapter on the banner's
 * inner RecyclerView. It then makes the whole card log an analytics event and open
 * PremiumActivity.
 */
package app.home.tools

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import app.analytics.AnalyticsEvent
import com.torletor.basetools.ui.activity.PremiumActivity
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R
import model.ToolItem
import promo.ui.FeatureListAdapter
import promo.ui.ItemDelegate
import java.util.ArrayList
import java.util.Collections

class UpgradeBannerAdapter(private val mActivity: Activity) :ItemDelegate{
    inner class UpgradeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * titles and imageResIds are index-aligned: entry n of each describes the same card, so
         * both lists must keep the same length and order.
         */
        private val titles: ArrayList<String> = ArrayList()
        private val imageResIds: ArrayList<Int> = ArrayList()
        fun getImageResIds(): ArrayList<Int> = imageResIds
        fun getTitles(): ArrayList<String> = titles

        init {
            Collections.addAll(titles, "Remove Ads", "Data Backup", "BulkSender", "Explore more\nfeatures +")
            Collections.addAll(
                imageResIds,
                R.drawable.card1_img,
                R.drawable.card2_img,
                R.drawable.card3_img,
                -1 // no drawable for the last card
            )
            // FROM_HTML_MODE_LEGACY honours the font tag, so only the word Premium takes the green
            // colour. The !! throws if the inflated layout has no upgrade_to_txt view.
            view.findViewById<TextView>(R.id.upgrade_to_txt)!!.text =
                HtmlCompat.fromHtml("Upgrade to <font color='#25B679'>Premium</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    override fun createViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder =
        UpgradeViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.upgrade_to_premium_banner, viewGroup, false))

    /**
     * Each bind replaces both the inner adapter and the click listener, so a recycled holder never
     * keeps an earlier listener.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, tools: List<ToolItem>, i: Int) {
        (holder as UpgradeViewHolder).also {
            it.itemView.findViewById<RecyclerView>(R.id.upgradePremiumRv)!!.also { rv ->
                rv.adapter = FeatureListAdapter(it.itemView.context, it.getTitles(), it.getImageResIds())
            }
            it.itemView.setOnClickListener { view -> onUpgradeClick(this, it, view) }
        }
    }

    /**
     * Logs PremiumToolClicked, then starts PremiumActivity from the holder's context.
     */
    private fun onUpgradeClick(adapter: UpgradeBannerAdapter, holder: UpgradeViewHolder, view: View) {
        Analytics.logEvent(adapter.mActivity, AnalyticsEvent.PremiumToolClicked.name)
        val intent = Intent(holder.itemView.context, PremiumActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        holder.itemView.context.startActivity(intent)
    }
}
