/*
 * Supplies a "More Tools" section row with four buttons on the shared bulk-sending layout. The
 * buttons open the WhatsApp Web screen, a contact selection screen started with an extract flag,
 * and two store pages opened by market URIs. All setup runs once in the view holder's init;
 * bindViewHolder only casts the holder. The WhatsApp Web button also counts taps. It records usage
 * with RatingManager and keeps a local count in preferences. For a user whose firebaseUser is set,
 * it sends the count to the "wwc" user field through AuthRepository and can trigger the rating
 * dialog once the count reaches 5.
 */
package app.home.tools

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import app.auth.AuthRepository
import app.auth.ResultCallback
import app.campaign.RatingManager
import app.ui.binding2.BulkSendingBinding
import app.util2.PreferenceUtils
import com.evmetro.WhatsApplication
import com.zenteto.ManageSelectionActivity
import com.evmetro.whatsweb.WhatsWebViewActivity as WebviewActivity
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R
import model.ToolItem
import com.torletor.basetools.settings.SettingKey as PrefKey
import analytics.AnalyticsLogger
import promo.ui.ItemDelegate

class MoreToolsAdapter(mActivity: Activity) : ItemDelegate {
    private val activity = mActivity

    override fun createViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        return MoreToolsViewHolder(
            BulkSendingBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, chat: List<ToolItem>, position: Int) {
        // The cast throws ClassCastException if the holder passed in is not a MoreToolsViewHolder.
        val vh = viewHolder as MoreToolsViewHolder
    }

    inner class MoreToolsViewHolder(binding: BulkSendingBinding) : RecyclerView.ViewHolder(binding.root) {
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
            // Keeps only the night-mode bits, read once per holder; the value must be set before
            // the applyDarkTextColor calls below.
            uiMode = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            uiMode = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            binding.bottomLayout.visibility = View.GONE
            applyDarkTextColor(button1Text)
            applyDarkTextColor(button2Text)
            applyDarkTextColor(button3Text)
            applyDarkTextColor(button4Text)
            applyDarkTextColor(bulkSendingTxt)
            button1Img.setImageResource(R.drawable.whatsapp_web_icon)
            button2Img.setImageResource(R.drawable.extract_contact_icon)
            button3Img.setImageResource(R.drawable.whatsave_icon)
            button4Img.setImageResource(R.drawable.ic_istaram_icon)
            bulkSendingTxt.text = "More Tools"
            button1Text.text = "WhatsApp\nWeb"
            button2Text.text = "Extract\nContact"
            button3Text.text = "WhatSave"
            button4Text.text = "Istaram"

            // In night mode the section background turns dark and only the first two icons are
            // tinted.
            if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                binding.bulkSendingBgView.setBackgroundResource(R.drawable.bulk_new_dark_bg)
                tintIcon(button1Img)
                tintIcon(button2Img)
            }
            // The RatingManager usage count and the local WhatsApp Web count are updated before
            // the screen starts, so a tap still counts even if the start fails.
            button1.setOnClickListener { view: View? ->
                val ratingManager = RatingManager()
                ratingManager.countUsage("WhatsWebCount", "0")
                // Update the local click count and report it when needed
                updateWhatsWebCount()
                AnalyticsLogger.logEvent(activity, AnalyticsEvent.WhatsWebTools.name, null)
                val intent = Intent(activity, WebviewActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                // An ActivityNotFoundException is swallowed, so the tap shows nothing if the
                // screen cannot be started.
                try {
                    activity.startActivity(intent)
                } catch (_: ActivityNotFoundException) {
                }
            }

            button2.setOnClickListener { view: View? ->
                AnalyticsLogger.logEvent(activity, AnalyticsEvent.ClickManageSelection.name, null)
                val intent = Intent(activity, ManageSelectionActivity::class.java)
                // Passes the boolean extra "openExtractDialog" as true for the selection screen to
                // read.
                intent.putExtra("openExtractDialog", true)
                try {
                    activity.startActivity(intent)
                } catch (_: ActivityNotFoundException) {
                }
            }


            // The market: URI opens a store listing. If no installed app handles it, startActivity
            // throws and the catch swallows the exception. The analytics event, logged just
            // before, is still recorded.
            button3.setOnClickListener { view: View? ->
                val intent =
                    Intent(Intent.ACTION_VIEW, "market://details?id=com.example.contactsaver".toUri())
                try {
                    AnalyticsLogger.logEvent(activity, "WhatsSaveClicked", null)
                    activity.startActivity(intent)
                } catch (_: ActivityNotFoundException) {
                }
            }

            // Follows the same pattern as the previous button, with SINGLE_TOP set on the view
            // intent.
            button4.setOnClickListener { view: View? ->
                val intent =
                    Intent(
                        Intent.ACTION_VIEW,
                        "market://details?id=com.example.mediarepost".toUri()
                    )
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                try {
                    AnalyticsLogger.logEvent(activity, "TalreNixImClicked", null)
                    activity.startActivity(intent)
                } catch (_: ActivityNotFoundException) {
                }
            }

            // A tap on the row itself logs the More Tools section opening through the application
            // object.
            itemView.setOnClickListener { view: View? ->
                WhatsApplication.instance.logEvent(AnalyticsEvent.MoreSearchOpen.name)
            }
        }

        /**
         * Reads the stored count (0 if absent) and changes nothing unless
         * AuthRepository.firebaseUser is non-null. Each branch saves its new count under the
         * WHATS_WEB_COUNT key, so the next tap starts from it. If the stored count is 0 or less
         * and the user's wwc is 5 or more, the count continues from wwc instead: wwc 7 is stored
         * and reported as 8.
         */
        private fun updateWhatsWebCount() {
            val sharedPreferences = PreferenceUtils.getInt(
                activity,
                PrefKey.WHATS_WEB_COUNT.name, 0
            )
            var whatsWebClickCount = sharedPreferences
            if (AuthRepository.firebaseUser != null) {
                // Runs when the stored count is above 0, or when it is below 5 and the user record
                // has no wwc; the count is incremented and saved. For example, a stored 4 becomes
                // 5, which reaches the threshold, so 5 is reported and the rating dialog condition
                // is checked. A stored 0 with no wwc becomes 1 and is only saved.
                if ((AuthRepository.currentUser?.wwc == null && sharedPreferences < 5) || sharedPreferences > 0) {
                    whatsWebClickCount++
                    PreferenceUtils.setInt(
                        activity,
                        PrefKey.WHATS_WEB_COUNT.name, whatsWebClickCount
                    )
                    // Report the count once it reaches 5
                    if (whatsWebClickCount >= 5) {
                        reportWhatsWebCount(whatsWebClickCount)
                        val ratingManager = RatingManager()
                        ratingManager.showRatingDialogWithCondition(activity, null)
                    }
                    Log.d(
                        "MostUseTools",
                        "WhatsWebClickCount: $whatsWebClickCount"
                    )
                } else if (AuthRepository.currentUser?.wwc != null
                    && AuthRepository.currentUser?.wwc!! >= 5
                ) {
                    // Increment the count
                    whatsWebClickCount = (AuthRepository.currentUser?.wwc ?: 0) + 1
                    // Store the incremented count locally
                    PreferenceUtils.setInt(
                        activity,
                        PrefKey.WHATS_WEB_COUNT.name,
                        whatsWebClickCount
                    )
                    // Report the incremented count
                    reportWhatsWebCount(whatsWebClickCount)
                }
            }
        }

        /**
         * Writes the count to the current user's "wwc" field through a new AuthRepository. The
         * callback does nothing with the result or an error, so the local count stays as saved
         * either way.
         */
        private fun reportWhatsWebCount(count: Int) {
            val authRepository = AuthRepository()
            authRepository.updateUserField("wwc", count, object : ResultCallback {
                override fun onResult(result: Boolean) {
                }

                override fun onError(error: Exception) {
                }
            })
        }

        /**
         * Recolours the icon with the dark-mode colour resource; SRC_IN keeps the icon's alpha
         * shape.
         */
        fun tintIcon(imageView: ImageView) {
            imageView.setColorFilter(
                ContextCompat.getColor(activity, R.color.darkModeIconColor),
                PorterDuff.Mode.SRC_IN
            )
        }

        /**
         * Sets white text only in night mode; otherwise the layout's colour is kept.
         */
        fun applyDarkTextColor(textView: TextView) {
            if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                textView.setTextColor(Color.WHITE)
            }
        }
    }
}
