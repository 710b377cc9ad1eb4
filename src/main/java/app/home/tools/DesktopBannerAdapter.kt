/*
 * Supplies a fixed promotional card for a list built from item delegates. createViewHolder
 * inflates the banner layout, and each holder sets its formatted text and its tap handling once,
 * when it is constructed. A tap logs an analytics event and then opens DesktopActivity from the
 * item view's context.
 */
package app.home.tools

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import model.ToolItem
import app.ui.binding2.TalrenixDesktopAppBannerBinding
import com.evmetro.ui.activity.DesktopActivity
import promo.ui.ItemDelegate

class DesktopBannerAdapter(
    private val activity: Activity
) : ItemDelegate {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        DesktopBannerViewHolder(TalrenixDesktopAppBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Nothing here depends on the item or the position, because the holder's init already filled
     * the card, so rebinding leaves it as it is.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, items: List<ToolItem>, position: Int) {}

    inner class DesktopBannerViewHolder(
        private val binding: TalrenixDesktopAppBannerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The markup is turned into styled text here rather than in bindViewHolder, so this
            // runs once per holder.
            binding.desktopAppText.text = HtmlCompat.fromHtml(
                    "<strong>Chatly<br>Desktop App</Strong><br><normal>Get benefits of bulk sending on desktop</normal>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            itemView.setOnClickListener { onDesktopBannerClick(it) }
        }

        private fun onDesktopBannerClick(view: View) {
            AnalyticsLogger.logEvent(activity, AnalyticsEvent.DesktopBannerClicked.name)
            val intent = Intent(itemView.context, DesktopActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            itemView.context.startActivity(intent)
        }
    }
}
