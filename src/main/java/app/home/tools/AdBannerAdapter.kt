/*
 * Supplies a list row that holds a native ad under a header that opens the premium screen.
 * createViewHolder inflates the row layout. bindViewHolder passes the row's ad container to
 * NativeAdManager. A flag on the adapter instance limits this to the first bound row, so later
 * binds and rebinds leave the container alone.
 */
package app.home.tools

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import app.ui.binding2.ItemViewAdBinding
import com.torletor.basetools.ads.AdPlacement
import com.torletor.basetools.ads.NativeAdManager
import com.torletor.basetools.ui.activity.PremiumActivity
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R
import model.ToolItem
import analytics.AnalyticsLogger
import promo.ui.ItemDelegate

class AdBannerAdapter(mActivity: Activity) :
    ItemDelegate {
    private val activity = mActivity
    /**
     * Starts true and is cleared after the first load request, so each adapter instance asks for
     * an ad only once.
     */
    private var adLoaded = true

    override fun createViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        return RemoveAdViewHolder(
            ItemViewAdBinding.inflate(
                LayoutInflater.from(
                    viewGroup.context
                ), viewGroup, false
            )
        )
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, chat: List<ToolItem>, position: Int) {
        if (adLoaded) {
            // The !! throws if the inflated row has no adLayout view.
            NativeAdManager.instance.loadAdInto(
                activity,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                AdPlacement.TOOLS_HOME,
                viewHolder.itemView.findViewById<ViewGroup>(R.id.adLayout)!!
            )
            adLoaded = false
        }
    }

    inner class RemoveAdViewHolder(binding: ItemViewAdBinding) : RecyclerView.ViewHolder(binding.root) {
        private var binding: ItemViewAdBinding

        init {
            this.binding = binding
            // Logs the tap first, then starts the premium screen from the row's own context.
            binding.adHeaderLayout.setOnClickListener { view: View? ->
                AnalyticsLogger.logEvent(activity, AnalyticsEvent.RemoveAdClicked.name, null)
                val intent =
                    Intent(activity, PremiumActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                this.itemView.context.startActivity(intent)
            }
        }
    }
}
