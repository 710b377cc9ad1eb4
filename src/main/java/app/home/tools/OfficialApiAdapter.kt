/*
 * Supplies a promotional card whose look follows the device's night mode and whose tap opens a
 * link kept in AuthRepository.wabaNumber. Each holder styles itself and attaches its click handler
 * in init, and bindViewHolder leaves the card untouched. A tap logs an analytics event. Only a
 * non-null stored value leads to a view intent, and a toast naming the value appears when no app
 * can open it.
 */
package app.home.tools

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import app.auth.AuthRepository
import analytics.AnalyticsLogger
import model.ToolItem
import app.share.ShareHelper
import app.ui.binding2.OfficialApiBannerBinding
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R
import promo.ui.ItemDelegate

class OfficialApiAdapter(
    private val activity: Activity
) : ItemDelegate {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        OfficialApiViewHolder(OfficialApiBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, items: List<ToolItem>, position: Int) {}

    inner class OfficialApiViewHolder(
        private val binding: OfficialApiBannerBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Masking keeps only the night bits of the configuration, so the comparisons with
         * UI_MODE_NIGHT_YES ignore the other uiMode fields. The value is read once, when the
         * holder is built.
         */
        private val uiMode: Int = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        init {
            tintText(binding.officalTv1)
            tintText(binding.officialTv2)
            tintText(binding.officialTv3)
            tintText(binding.officialTv4)
            tintText(binding.officialTv5)

            // In day mode only the logo changes, and the banner keeps the background from its
            // layout.
            if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                binding.whatsappLogo.setImageResource(R.drawable.light_business_logo)
                binding.upgradeBanner.setBackgroundResource(R.drawable.bulk_new_dark_bg)
            } else {
                binding.whatsappLogo.setImageResource(R.drawable.wtb_icon)
            }

            itemView.setOnClickListener { onOfficialApiClick(it) }
        }

        private fun onOfficialApiClick(view: View) {
            AnalyticsLogger.logEvent(activity, AnalyticsEvent.ClickedOfficialWhatsApi.name)
            try {
                // The field is read again for the intent and for the toast, so both use the value
                // current at the moment of the tap.
                if (AuthRepository.wabaNumber != null) {
                    try {
                        activity.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(AuthRepository.wabaNumber))
                        )
                    } catch (e: ActivityNotFoundException) {
                        ShareHelper.showToast(
                            activity,
                            "Unable to open! Please visit ${AuthRepository.wabaNumber} to check the details"
                        )
                    }
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Changes the colour only in night mode; in day mode the text keeps its layout colour.
         */
        fun tintText(textView: TextView) {
            if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                textView.setTextColor(Color.WHITE)
            }
        }
    }
}
