/*
 * Supplies a fixed "Chat" section row with four tool buttons on the shared bulk-sending layout.
 * All the work happens in the view holder's init. It hides the bottom section and sets the icons
 * and labels. It applies dark-mode text and icon colours, using the night-mode state read once
 * from the activity's configuration, and wires each button to its tool. bindViewHolder is empty,
 * so a recycled holder keeps what its init set up, and the tool list and position are never read.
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
import com.evmetro.WhatsApplication
import com.evmetro.downloadablefonts.FunnyTextMessagesActivity
import com.evmetro.ui.activity.PrineNorActivity
import com.evmetro.home.holders.QuickReplyClickListener
import com.evmetro.home.holders.RecoveryToolClickListener
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R
import model.ToolItem
import analytics.AnalyticsLogger
import promo.ui.ItemDelegate

class ChatToolsAdapter(mActivity: Activity) : ItemDelegate {
    val activity = mActivity

    override fun createViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        return ChatViewHolder(
            BulkSendingBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, chat: List<ToolItem>, position: Int) {

    }

    // DarkMode methods
    fun tintIcon(imageView: ImageView) {
        imageView.setColorFilter(
            ContextCompat.getColor(activity, R.color.darkModeIconColor),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Caches the views of one section row; all setup runs in init, once per holder.
     */
    inner class ChatViewHolder(binding: BulkSendingBinding) : RecyclerView.ViewHolder(binding.root) {
        private var binding: BulkSendingBinding
        private val button1Text: TextView
        private val button2Text: TextView
        private val button3Text: TextView
        private val button4Text: TextView
        private val button1Img: ImageView
        private val button2Img: ImageView
        private val button3Img: ImageView
        private val button4Img: ImageView
        private val bulkSendingTxt: TextView
        private val button1: ConstraintLayout
        private val button2: ConstraintLayout
        private val button3: ConstraintLayout
        private val button4: ConstraintLayout
        private var uiMode: Int

        init {
            this.binding = binding
            button1Text = binding.button1Text
            button2Text = binding.button2Text
            button3Text = binding.button3Text
            button4Text = binding.button4Text
            button1Img = binding.button1Img
            button2Img = binding.button2Img
            button3Img = binding.button3Img
            button4Img = binding.button4Img
            bulkSendingTxt = binding.bulkSendingTxt
            button1 = binding.button1
            button2 = binding.button2
            button3 = binding.button3
            button4 = binding.button4
            // Masks uiMode down to its night-mode bits so it can be compared with
            // UI_MODE_NIGHT_YES. It is read only once, so a holder built before a theme change
            // keeps the old colours.
            uiMode = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            // This section does not use the bottom part of the shared layout.
            binding.bottomLayout.visibility = View.GONE
            // uiMode must be assigned before these calls, because applyDarkTextColor reads it.
            applyDarkTextColor(button1Text)
            applyDarkTextColor(button2Text)
            applyDarkTextColor(button3Text)
            applyDarkTextColor(button4Text)
            applyDarkTextColor(bulkSendingTxt)
            button1Img.setImageResource(R.drawable.recover_messages_icon)
            button2Img.setImageResource(R.drawable.quick_reply_icon)
            button3Img.setImageResource(R.drawable.funny_messages_icon)
            button4Img.setImageResource(R.drawable.chat_report_icon)
            bulkSendingTxt.text = "Chat"
            button1Text.text = "Recover\nmessages"
            button2Text.text = "Quick Reply"
            button3Text.text = "Funny\nmessages"
            button4Text.text = "Chart\nReport"

            // In night mode all four icons are tinted and the section background switches to the
            // dark drawable; in day mode the layout's own colours stay.
            if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                tintIcon(button1Img)
                tintIcon(button2Img)
                tintIcon(button3Img)
                tintIcon(button4Img)
                binding.bulkSendingBgView.setBackgroundResource(R.drawable.bulk_new_dark_bg)
            }

            ////////Dark Mode Changes End///////////
            button1.setOnClickListener(RecoveryToolClickListener(this@ChatToolsAdapter))
            // Buttons 1 and 2 use listener classes that receive this adapter instance. Buttons 3
            // and 4 log an analytics event and then start their activity from the row's context.
            button2.setOnClickListener(QuickReplyClickListener(this@ChatToolsAdapter))

            button3.setOnClickListener { view: View? ->
                AnalyticsLogger.logEvent(activity, AnalyticsEvent.FunnyMessageTools.name, null)
                val intent =
                    Intent(activity, FunnyTextMessagesActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                this.itemView.context.startActivity(intent)
            }

            button4.setOnClickListener { view: View? ->
                AnalyticsLogger.logEvent(activity, AnalyticsEvent.GetWhatsAppChatReportTools.name, null)
                val intent =
                    Intent(
                        activity,
                        PrineNorActivity::class.java
                    )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                this.itemView.context.startActivity(intent)
            }

            // A tap on the row itself logs the Chat section opening through the application
            // object.
            itemView.setOnClickListener { view: View? ->
                WhatsApplication.instance.logEvent(AnalyticsEvent.ChatFragmentOpen.name)
            }
        }

        /**
         * Sets white text only in night mode; in day mode the text keeps the colour given by the
         * layout.
         */
        fun applyDarkTextColor(textView: TextView) {
            if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                textView.setTextColor(Color.WHITE)
            }
        }
    }

    companion object
}
