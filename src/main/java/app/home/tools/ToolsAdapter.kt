/*
 * Builds the bulk-sending tools card. bindViewHolder reads counts from the item's extras to show
 * or hide totals, and it fills a nested list of four option labels. Each ToolsViewHolder applies
 * night-mode colours, decides whether to show the add-number prompt and wires its buttons once, in
 * init. The buttons open the campaign, campaign-start, selection and quick-reply screens, and
 * three of them require a signed-in user. While the card is attached to a window, the holder
 * listens to the app-wide event bus and rewrites the campaign total from any Int posted there,
 * while a tap on the card itself posts a String on that same bus.
 */
package app.home.tools

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import app.auth.AuthRepository
import app.campaign.RatingManager
import app.campaign.WhatsAppUtils
import analytics.AnalyticsLogger
import model.ToolItem
import app.ui.binding2.BulkSendingBinding
import app.util2.AppUtils
import app.util2.PreferenceUtils
import com.evmetro.WhatsApplication
import com.zenteto.CampaignStartActivity
import com.zenteto.ManageSelectionActivity
import com.zenteto.QuickReplyActivity
import com.zenteto.campaign.CampaignsActivity
import com.zenteto.db.GroupDatabase
import io.reactivex.disposables.Disposable
import com.torletor.basetools.login.OptionActivity
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R
import com.torletor.basetools.settings.SettingKey as PrefKey
import promo.ui.ItemDelegate
import promo.ui.OptionsAdapter
import java.util.Collections

class ToolsAdapter(
    private val activity: Activity,
) : ItemDelegate {
    /**
     * Only its auth.currentUser is used, as the login gate for three buttons. Being lazy, the
     * instance is created on first access, not with the adapter.
     */
    private val viewModel: AuthRepository by lazy { AuthRepository() }
    private val database: GroupDatabase by lazy {
        GroupDatabase.getInstance(activity)
    }

    /**
     * Reads the demo link stored in preferences under bulk_demo_english_url and passes it to
     * AppUtils.openExternalLink. How a missing value is handled is left to that helper.
     */
    private fun openDemoVideo(view: View) {
        val url =
            PreferenceUtils.getString(
                activity,
                PreferenceUtils.AppPrefKey.bulk_demo_english_url.toString(),
                "",
            )
        AppUtils.openExternalLink(activity, url)
    }

    private fun onNoOpClick(view: View) {
    }

    /**
     * Posts the event name as a String. The holder's bus subscription sees it too, but
     * onBulkCountChanged acts only on Int values, so this tap does not touch the campaign total.
     */
    private fun onBulkFragmentClick(view: View) {
        val eventBus = WhatsApplication.eventBus()
        eventBus.send(AnalyticsEvent.BulkSenderFragmentOpen.name)
    }

    /**
     * Logs an analytics event, records a usage count through RatingManager and then opens
     * CampaignStartActivity, which SINGLE_TOP reuses if it is already on top. A missing activity
     * is caught, so the tap then ends without opening anything.
     */
    private fun openCampaignStart() {
        AnalyticsLogger.logEvent(activity, AnalyticsEvent.ClickBulkAutomaticSender.name, null)
        val intent = Intent(activity, CampaignStartActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        RatingManager().countUsage("WhatsWebCount", "0")
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ToolsViewHolder(BulkSendingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Each count comes from an Int in the item's extras. A missing bundle or key gives 0, and any
     * value of 0 or less hides its label. For example, contact = 12 shows "Total 12 " and
     * bulkSendCount = 3 shows "Total: 3".
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, items: List<ToolItem>, position: Int) {
        val bundle = items[position].extras
        val contact = bundle?.getInt("contact") ?: 0
        val messa = bundle?.getInt("message") ?: 0
        val showRewardCard = bundle?.getInt("showRewardCard") ?: 0
        val bulkSendCount = bundle?.getInt("bulkSendCount") ?: 0
        val campaignCount = bundle?.getInt("campaignCount") ?: 0

        // The cast holds because createViewHolder always builds a ToolsViewHolder; a holder of any
        // other type would throw ClassCastException here.
        val viewHolder = holder as ToolsViewHolder

        if(contact > 0) {
            viewHolder.contactTotal.visibility = View.VISIBLE
            viewHolder.contactTotal.text = "Total " + contact + " "
        } else {
            viewHolder.contactTotal.visibility = View.GONE
        }

        if(messa > 0) {
            viewHolder.templateMsgTotal.visibility = View.VISIBLE
            viewHolder.templateMsgTotal.text = "Total " +  messa
        } else {
            viewHolder.templateMsgTotal.visibility = View.GONE
        }

        // The same label is also rewritten by onBulkCountChanged whenever an Int arrives on the
        // event bus, so the shown total is whichever came last, the extras or the bus.
        if(campaignCount > 0) {
            viewHolder.campaignTotal.visibility = View.VISIBLE
            viewHolder.campaignTotal.text = "Total " + campaignCount
        } else {
            viewHolder.campaignTotal.visibility = View.GONE
        }

        // A fresh list and a fresh OptionsAdapter are made on each bind, so the nested list shows
        // these four labels in this order.
        val strs =
            java.util.ArrayList<String>()
        strs.clear()
        Collections.addAll(
            strs,
            "Watch Demo",
            "Book Demo",
            "Desktop Version",
            "Official WhatsApp Business Api")
        viewHolder.binding.bulkRecyclerView.adapter = OptionsAdapter(activity, strs)

        // Bind can only hide the add-number prompt, which it does when the current user has either
        // number set. Whether the prompt is shown is decided once, in the holder's init.
        if(AuthRepository.currentUser?.wabn != null ||
            AuthRepository.currentUser?.wan != null) {
            viewHolder.addWhatsAppLayout.visibility = View.GONE
        }

        viewHolder.binding.bulkSendTotal.apply {
            if(bulkSendCount > 0) {
                visibility = View.VISIBLE
                text = "Total: " + bulkSendCount
            } else {
                visibility = View.GONE
            }
        }

        // Listeners are set on every bind, and each replaces the one set before, so a rebound
        // holder keeps a single handler per view.
        viewHolder.binding.watchDemoBtn.setOnClickListener { openDemoVideo(it) }
        viewHolder.binding.statusFeedLayout.setOnClickListener { onNoOpClick(it) }
        viewHolder.itemView.setOnClickListener { onBulkFragmentClick(it) }
    }

    inner class ToolsViewHolder(val binding: BulkSendingBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Masked to the night bits and read once per holder. tintText and the init's choice of
         * icon tint and background both depend on it.
         */
        private val uiMode: Int = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        /**
         * These three views are looked up by id rather than through the binding. The !! makes
         * construction fail with a NullPointerException if the inflated layout lacks any of them.
         */
        private val addWhatsAppText2: TextView = itemView.findViewById<TextView>(R.id.add_wa_text2)!!
        private val addWhatsAppText: TextView = itemView.findViewById<TextView>(R.id.add_wa_text)!!
        private val addWhatsAppBgView: View = itemView.findViewById<View>(R.id.add_wa_bg_view)!!
        private val button1Layout: ConstraintLayout = binding.button1
        private val button2Layout: ConstraintLayout = binding.button2
        private val button3Layout: ConstraintLayout = binding.button3
        private val button4Layout: ConstraintLayout = binding.button4
        val contactTotal: TextView =  binding.contactTotal
        val templateMsgTotal: TextView =  binding.templateMsgTotal
        val campaignTotal: TextView = binding.campaignTotal
        val addWhatsAppLayout: FrameLayout = binding.addWhatsAppLayout

        init {
            binding.viewText.text = "View"
            tintText(addWhatsAppText2)
            tintText(addWhatsAppText)
            tintText(binding.bulkSendingTxt)
            tintText(binding.button1Text)
            tintText(binding.button2Text)
            tintText(binding.button3Text)
            tintText(binding.button4Text)
            val bulkSendingBg = binding.bulkSendingBgView
            val addWhatsAppBg = addWhatsAppBgView
            // In night mode, the icons of buttons 1, 3 and 4 get the dark-mode tint and both card
            // backgrounds get the dark drawable. In day mode, the icons keep their layout colours
            // and both backgrounds get the light drawable.
            val res =
                if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                    tintIcon(binding.button1Img)
                    tintIcon(binding.button3Img)
                    tintIcon(binding.button4Img)
                    R.drawable.bulk_new_dark_bg
                } else {
                    R.drawable.bulk_new_bg
                }
            bulkSendingBg.setBackgroundResource(res)
            addWhatsAppBg.setBackgroundResource(res)

            // With no current user, the prompt keeps the visibility set in the layout. With a
            // user, it shows only when no number is saved in wan and the preference, which is true
            // by default, still allows it.
            if (AuthRepository.currentUser != null) {
                val user = AuthRepository.currentUser
                val phone = user?.wan
                if (phone == null && PreferenceUtils.getBoolean(activity, PrefKey.IS_SHOW_ADD_WHATSAPP_NUMBER_LAYOUT.name, true)) {
                    addWhatsAppLayout.visibility = View.VISIBLE
                } else {
                    addWhatsAppLayout.visibility = View.GONE
                }
            }


            addWhatsAppLayout.setOnClickListener {
                onSaveNumberClick(
                    it,
                )
            }
            button1Layout.setOnClickListener {
                onNewCampaignClick(
                    it,
                )
            }
            button4Layout.setOnClickListener {
                onBulkSendingClick(
                    it,
                )
            }
            button2Layout.setOnClickListener {
                onManageSelectionClick(
                    it,
                )
            }
            button3Layout.setOnClickListener {
                onQuickReplyClick(
                    it,
                )
            }

            // Keeps the campaign total in sync with counts posted on the app-wide bus while the
            // card is in a window; leaving it ends the subscription, so no holder outlives its list
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                // Holds the subscription of the current attachment. Each attach replaces it, and
                // the following detach disposes it.
                private var subscription: Disposable? = null

                override fun onViewAttachedToWindow(view: View) {
                    subscription = WhatsApplication
                        .eventBus()
                        .toObservable()
                        .subscribe({
                            onBulkCountChanged(it)
                        })
                }

                override fun onViewDetachedFromWindow(view: View) {
                    subscription?.dispose()
                }
            })
        }

        /**
         * Applies the colour unconditionally, so callers tint icons only inside the night-mode
         * branch of init.
         */
        fun tintIcon(imageView: ImageView) {
            imageView.setColorFilter(
                androidx.core.content
                    .ContextCompat
                    .getColor(activity, R.color.darkModeIconColor),
                PorterDuff.Mode.SRC_IN,
            )
        }

        /**
         * Only night mode changes the colour; in day mode the text keeps its layout colour.
         */
        fun tintText(textView: TextView) {
            if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                textView.setTextColor(Color.WHITE)
            }
        }

        /**
         * Opens OptionActivity with no login check, unlike the campaign buttons.
         */
        private fun onSaveNumberClick(view: View) {
            AnalyticsLogger.logEvent(activity, AnalyticsEvent.SaveWhatsAppNumberClicked.name)
            val intent = Intent(activity, OptionActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(intent)
        }

        private fun onNewCampaignClick(view: View) {
            // New campaign, bulk sending and manage selection all require a signed-in user (`auth.currentUser`).
            // Quick reply has no such check.
            if (viewModel.auth.currentUser != null) {
                AnalyticsLogger.logEvent(activity, AnalyticsEvent.NewCampaignClicked.name)
                val intent = Intent(activity, CampaignsActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity.startActivity(intent)
            } else {
                WhatsAppUtils.showToast(activity, "Please Login!")
            }
        }

        /**
         * A signed-in tap logs two analytics events: this one and the one inside
         * openCampaignStart.
         */
        private fun onBulkSendingClick(view: View) {
            if (viewModel.auth.currentUser != null) {
                AnalyticsLogger.logEvent(activity, AnalyticsEvent.BulkSendingClicked.name)
                openCampaignStart()
            } else {
                WhatsAppUtils.showToast(activity, "Please Login!")
            }
        }

        /**
         * As in quick reply, a missing ManageSelectionActivity is caught, so the tap then does
         * nothing.
         */
        private fun onManageSelectionClick(view: View) {
            if (viewModel.auth.currentUser != null) {
                AnalyticsLogger.logEvent(activity, AnalyticsEvent.ClickManageSelection.name, null)
                val intent = Intent(activity, ManageSelectionActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            } else {
                WhatsAppUtils.showToast(activity, "Please Login!")
            }
        }

        private fun onQuickReplyClick(view: View) {
            AnalyticsLogger.logEvent(activity, AnalyticsEvent.ClickTempleteOrQuickReply.name, null)
            val intent = Intent(activity, QuickReplyActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        }

        /**
         * Values of any type other than Int are ignored, such as the String posted by
         * onBulkFragmentClick. For example, 5 shows "Total 5", while 0 or a negative count hides
         * the label.
         */
        private fun onBulkCountChanged(num: Any?) {
            if (num is Int) {
                if (num > 0) {
                    campaignTotal.visibility = View.VISIBLE
                    campaignTotal.text = "Total $num"
                } else {
                    campaignTotal.visibility = View.GONE
                }
            }
        }
    }
}
