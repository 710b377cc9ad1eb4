/*
 * Supplies one home-screen card for the ItemDelegate createViewHolder/bindViewHolder pair, with
 * four status shortcuts and a horizontal media strip. The view holder sets labels, icons,
 * night-mode tinting and click handlers once, when it is created. Each button handler logs an
 * analytics event and then starts an activity with FLAG_ACTIVITY_NEW_TASK. Binding only swaps the
 * media strip's adapter, or shows the empty text when the item at the given index has no media.
 * Night mode is read once per holder from the activity's configuration, so a holder keeps the
 * colours it was built with.
 */
package app.home.tools

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import app.ui.binding2.BulkSendingBinding
import com.evmetro.statussaver.WhatsAppStatusSaverActivity
import com.evmetro.statussaver.WtDownloadActivity
import com.evmetro.statussaver.adapter.StatusSaverMediaAdapter
import com.evmetro.ui.activity.VideoSelectionActivity
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R
import model.ToolItem
import analytics.AnalyticsLogger
import com.evmetro.constant.BundleKey
import com.torletor.basetools.ActionCallback
import promo.ui.ItemDelegate

/**
 * Holds the activity used for analytics, resources and starting screens; the inner holder reads it
 * directly.
 */
class StatusHomeAdapter(private val mActivity: Activity) : ItemDelegate {

    /**
     * Overwritten with the list passed to every bindViewHolder call.
     */
    private var tools: List<ToolItem>? = null

    /**
     * Inner so it can reach mActivity; static content and listeners are all set in init, so a
     * recycled holder keeps them across binds.
     */
    inner class StatusViewHolder(private val binding: BulkSendingBinding) : RecyclerView.ViewHolder(binding.root) {

        private val button1Text: TextView = binding.button1Text
        private val button2Text: TextView = binding.button2Text
        private val button3Text: TextView = binding.button3Text
        private val button4Text: TextView = binding.button4Text

        private val button1Img: ImageView = binding.button1Img
        private val button2Img: ImageView = binding.button2Img
        private val button3Img: ImageView = binding.button3Img
        private val button4Img: ImageView = binding.button4Img

        private val bulkSendingText: TextView = binding.bulkSendingTxt
        /**
         * Public because bindViewHolder toggles these two views from outside the holder.
         */
        val emptyRvText: TextView = binding.emptyRvTv
        val bulkRecyclerView: RecyclerView = binding.bulkRecyclerView

        private val button1Layout: ConstraintLayout = binding.button1
        private  val button2Layout: ConstraintLayout = binding.button2
        private val button3Layout: ConstraintLayout = binding.button3
        private val button4Layout: ConstraintLayout = binding.button4
        private var bulkRecycler: RecyclerView = binding.bulkRecyclerView

        /**
         * The mask keeps only the night bits, so the value compares directly with
         * UI_MODE_NIGHT_YES. It must be declared above init because property initializers and init
         * run in declaration order, and tintText reads it.
         */
        private val uiMode: Int = mActivity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        init {
            // The bottom section of the shared layout is forced visible for this card.
            binding.bottomLayout.visibility = View.VISIBLE

            tintText(button1Text)
            tintText(button2Text)
            tintText(button3Text)
            tintText(button4Text)
            tintText(bulkSendingText)

            button1Img.setImageResource(R.drawable.ic_new_status_circular2)
            button2Img.setImageResource(R.drawable.new_status_icon)
            button3Img.setImageResource(R.drawable.split_video_icon)
            button4Img.setImageResource(R.drawable.whatsapp_status_icon)

            bulkSendingText.text = "Status"
            button1Text.text = "WhatsApp\nStatus"
            button2Text.text = "New Status"
            button3Text.text = "Spit video"
            button4Text.text = "Saved Status"

            // In night mode the icons get a colour filter and the card background switches to the
            // dark drawable; light mode keeps the layout defaults.
            if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                tintIcon(button1Img)
                tintIcon(button2Img)
                tintIcon(button3Img)
                tintIcon(button4Img)
                binding.bulkSendingBgView.setBackgroundResource(R.drawable.bulk_new_dark_bg)
            }

            // button4 opens WhatsAppStatusSaverActivity with the saved-status extra, button1 opens
            // the same activity without it, button2 opens WtDownloadActivity and button3 opens
            // VideoSelectionActivity.
            button4Layout.setOnClickListener { view -> onSavedStatusClick(this@StatusHomeAdapter, this, view) }
            button1Layout.setOnClickListener { view -> onWhatsAppStatusClick(this@StatusHomeAdapter, view) }
            // Tapping the card outside the buttons acts like the first button.
            itemView.setOnClickListener { view -> onItemClick(this, view) }
            button2Layout.setOnClickListener { view -> onNewStatusClick(this@StatusHomeAdapter, view) }
            button3Layout.setOnClickListener { view -> onSplitVideoClick(this@StatusHomeAdapter, view) }
        }

        /**
         * Unlike the other handlers, this starts the activity from the item view's context rather
         * than the activity. It also puts true under the IS_SAVED_STATUS key, which is the only
         * difference from button1's launch of the same activity.
         */
        private fun onSavedStatusClick(adapter: StatusHomeAdapter, holder: StatusViewHolder, view: View) {
            AnalyticsLogger.logEvent(adapter.mActivity, AnalyticsEvent.SavedStatusHome.name, null)
            holder.apply {
                Intent(adapter.mActivity, WhatsAppStatusSaverActivity::class.java).apply {
                    // Assigning flags replaces any existing flags rather than adding to them;
                    // every handler here does the same.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra(BundleKey.IS_SAVED_STATUS.name, true)
                }.also {
                    holder.itemView.context.startActivity(it)
                }
            }
        }
        /**
         * performClick runs button1's listener, so the analytics event and the launch both come
         * from onWhatsAppStatusClick.
         */
        private fun onItemClick(itemView: StatusViewHolder, view: View) {
            itemView.apply {
                button1Layout.performClick()
            }
        }

        private fun onSplitVideoClick(adapter: StatusHomeAdapter, view: View) {
            AnalyticsLogger.logEvent(adapter.mActivity, AnalyticsEvent.SplitVideoBtnClicked.name)
            adapter.mActivity.apply {
                Intent(this, VideoSelectionActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }.also {
                    startActivity(it)
                }
            }
        }

        /**
         * The "New Status" button leads to WtDownloadActivity and logs NewStatusBtnClicked first.
         */
        private fun onNewStatusClick(adapter: StatusHomeAdapter, view: View) {
            AnalyticsLogger.logEvent(adapter.mActivity, AnalyticsEvent.NewStatusBtnClicked.name)
            adapter.mActivity.apply {
                Intent(this, WtDownloadActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }.also {
                    startActivity(it)
                }
            }
        }

        private fun onWhatsAppStatusClick(adapter: StatusHomeAdapter, view: View) {
            AnalyticsLogger.logEvent(adapter.mActivity, AnalyticsEvent.WhatsAppStatusBtnClicked.name)
            adapter.mActivity.apply {
                Intent(this, WhatsAppStatusSaverActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }.also {
                    startActivity(it)
                }
            }
        }

        /**
         * Does nothing outside night mode, so the layout's own text colour stays in the light
         * theme.
         */
        fun tintText(view: TextView) {
            if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                view.setTextColor(Color.WHITE)
            }
        }

        /**
         * SRC_IN keeps the icon's alpha shape and replaces every visible pixel with
         * darkModeIconColor; init calls it only in night mode.
         */
        fun tintIcon(imageView: ImageView) {
            imageView.setColorFilter(
                ContextCompat.getColor(
                    mActivity,
                    R.color.darkModeIconColor
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the item view itself.
     */
    override fun createViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder = StatusViewHolder(BulkSendingBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))

    /**
     * Reads only tools[i]; i must be a valid index into tools, or the lookup throws
     * IndexOutOfBoundsException.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, tools: List<ToolItem>, i: Int) {
        this@StatusHomeAdapter.tools = tools
        // The cast throws ClassCastException if the holder came from a different delegate's
        // createViewHolder.
        holder as StatusViewHolder

        val mediaList = tools[i].mediaList
        // A null list and an empty list both take the empty-text branch. Both branches set both
        // visibilities because a recycled holder may come from a bind that took the other branch.
        if (mediaList != null && mediaList.isNotEmpty()) {
            // A new adapter with a no-op ActionCallback is built on every bind, so the strip
            // always shows the current item's media.
            val sentStatusAdapter: StatusSaverMediaAdapter = StatusSaverMediaAdapter(mediaList, mActivity, false, object : ActionCallback {
                override fun onAction() {}
            }).apply {
                setMarginLength(1)
            }
            holder.apply {
                bulkRecyclerView.adapter = sentStatusAdapter
                bulkRecyclerView.visibility = View.VISIBLE
                emptyRvText.visibility = View.GONE
            }
        }
        else {
            holder.emptyRvText.visibility = View.VISIBLE
            holder.bulkRecyclerView.visibility = View.GONE
        }
    }
}
