/*
 * Renders a static footer of social and support links. Its whole setup happens once, when
 * LinksViewHolder is constructed, so bindViewHolder has nothing to update. The holder reads the
 * night-mode bits at construction and uses them to tint texts and icons and to swap the
 * background. Most buttons log an analytics event and then pass a URL read from preferences to
 * openLink. The Instagram, Facebook and Twitter buttons instead take listener objects that are
 * given the adapter and the item view. The larger layout rows forward their taps to the matching
 * button with performClick, so each row and its button share one handler.
 */
package app.home.tools

import analytics.Analytics
import analytics.AnalyticsEvent
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.share.ShareHelper
import app.ui.binding2.SocialLinksBannerBinding
import app.util2.AppUtils
import app.util2.DialogHelper
import app.util2.PreferenceUtils
import com.evmetro.home.holders.FacebookContactClickListener
import com.evmetro.home.holders.InstagramContactClickListener
import com.evmetro.home.holders.TwitterContactClickListener
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R
import model.ToolItem
import com.torletor.basetools.settings.SettingKey as PrefKey
import promo.ui.ItemDelegate

class SocialLinksAdapter(val activity: Activity) : ItemDelegate {

    /**
     * Inflates without attaching to the parent; RecyclerView adds the view itself.
     */
    override fun createViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            SocialLinksBannerBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return LinksViewHolder(binding)
    }

    /**
     * Left empty because every listener and text is set in the holder's init, and none of them
     * depends on the item or its position.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, items: List<ToolItem>, position: Int) {

    }

    /**
     * Declared as an inner class so that init and the tint helpers can reach the adapter's
     * activity.
     */
    inner class LinksViewHolder(private val binding: SocialLinksBannerBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Masks uiMode down to the night bits, giving UI_MODE_NIGHT_YES, UI_MODE_NIGHT_NO or
         * UI_MODE_NIGHT_UNDEFINED. It is read once, so a holder keeps the mode it was created in.
         */
        private val nightMode = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        init {


            // In light mode tintText leaves each text colour as the layout set it; only night mode
            // turns the texts white.
            binding.followUsInsta1.tintText()
            binding.followUsInsta2.tintText()
            binding.followUsTele1.tintText()
            binding.followUsTele2.tintText()
            binding.followUsWhats1.tintText()
            binding.followUsWhats2.tintText()
            binding.followUsYt1.tintText()
            binding.followUsYt2.tintText()
            binding.talrenixLink.tintText()
            binding.versionTv.tintText()


            // icons
            binding.instagramImg.tintIcon()
            // Unlike the texts, icons are tinted in both modes: white at night and
            // lightModeIconColor otherwise.
            binding.telegramImg.tintIcon()
            binding.whatsappImg.tintIcon()
            binding.youtubeImg.tintIcon()
            binding.twitterButton.tintIcon()
            binding.quoraButton.tintIcon()
            binding.facebookButton.tintIcon()
            binding.linkedinButton.tintIcon()


            // Opens the store listing for the running package's own name, so the link follows
            // whatever package name the app is installed under.
            binding.rateUs.setOnClickListener {
                itemView.context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${itemView.context.packageName}")
                    )
                )
            }

            // Shares a drawable resource as an image through ShareHelper, with the
            // download_talrenix string as the accompanying text.
            binding.shareBtn.setOnClickListener {
                ShareHelper.shareImageChooser(
                    activity,
                    activity.resources.getString(R.string.download_talrenix),
                    ShareHelper.getResourceUri(activity, R.drawable.whatstools_share_message_wa)
                )
            }

            // Only the dark background is set here; in light mode the background defined in the
            // layout stays.
            if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                itemView.setBackgroundResource(R.drawable.bulk_new_dark_bg)
            }

            // The listener object receives the adapter and the item view rather than a URL, so its
            // target is decided inside that class.
            binding.instaFollow.setOnClickListener(InstagramContactClickListener(this@SocialLinksAdapter, itemView))

            // Filled once at construction, like every other value in this holder.
            binding.versionTv.text = AppUtils.getAppVersionName(activity)

            binding.telegramJoin.setOnClickListener {
                Analytics.logEvent(
                    activity,
                    AnalyticsEvent.SocialTelegramContactUs.name
                )
                // The Telegram URL is read from saved preferences under PrefKey.Telegram, not
                // hard-coded. The YouTube, TalreNix, Quora and LinkedIn entries follow the same
                // pattern with their own keys.
                openLink(PreferenceUtils.getSavedString(
                    activity,
                    PrefKey.Telegram.name,
                    ""
                ))
            }

            binding.youtubeCheckOut.setOnClickListener {
                Analytics.logEvent(
                    activity,
                    AnalyticsEvent.SocialYoutubeClicked.name
                )
                openLink(PreferenceUtils.getSavedString(
                    activity,
                    PrefKey.Youtube.name,
                    ""
                ))
            }

            binding.whatsAppChat.setOnClickListener {
                Analytics.logEvent(
                    activity,
                    AnalyticsEvent.SocialTelegramContactUs.name
                )

                // The support message starts with the app details from AppUtils.getAppInfo(). It
                // is handed to DialogHelper together with a title and HTML-tagged instructions,
                // and what the dialog does with that text is decided inside DialogHelper.
                val info = "\uD83D\uDC4B Need help? \n---\n " + AppUtils.getAppInfo()

                DialogHelper.helper.showDialog(
                    activity, "Do you need help?",
                    "<small>Chat on WhatsApp to resolve your problem.<br><br>" +
                            "Please share<br><br>" +
                            "1. Screenshot of your screen where you are facing problem<br>" +
                            "2. Explain in detail about your problem<br>" +
                            "3. If possible please share video explanation</small>",
                    info
                )
            }

            // Row taps are forwarded with performClick so the analytics event and the link
            // handling live in one listener per entry.
            binding.instaLayout.setOnClickListener {
                binding.instaFollow.performClick()
            }

            binding.telegramLayout.setOnClickListener {
                binding.telegramJoin.performClick()
            }

            binding.contactUsLayout.setOnClickListener {
                binding.whatsAppChat.performClick()
            }

            binding.youtubeLayout.setOnClickListener {
                binding.youtubeCheckOut.performClick()
            }

            binding.talrenixLink.setOnClickListener {
                Analytics.logEvent(
                    activity,
                    AnalyticsEvent.TalreNixLinkClicked.name
                )

                openLink(PreferenceUtils.getSavedString(
                    activity,
                    PrefKey.TalreNix.name,
                    ""
                ))
            }

            binding.facebookButton.setOnClickListener(FacebookContactClickListener(this@SocialLinksAdapter, itemView))

            binding.quoraButton.setOnClickListener {
                Analytics.logEvent(
                    activity,
                    AnalyticsEvent.SocialQuoraClicked.name
                )
                openLink(PreferenceUtils.getSavedString(
                    activity,
                    PrefKey.Quora.name,
                    ""
                ))
            }

            binding.linkedinButton.setOnClickListener {
                Analytics.logEvent(
                    activity,
                    AnalyticsEvent.SocialLinkedInClicked.name
                )

                openLink(PreferenceUtils.getSavedString(
                    activity,
                    PrefKey.LinkedIn.name,
                    ""
                ))
            }

            binding.twitterButton.setOnClickListener(TwitterContactClickListener(this@SocialLinksAdapter, itemView))
        }

        /**
         * Shared by every entry whose URL comes from preferences. It starts ACTION_VIEW from the
         * item view's context and does nothing when no activity can handle the link.
         */
        fun openLink(link: String) {
            val openLinkIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(link)
            )
            // Only ActivityNotFoundException is caught; any other exception from startActivity
            // still propagates out of the click handler.
            try {
                itemView.context.startActivity(openLinkIntent)
            } catch (e: ActivityNotFoundException) {
            }
        }

        fun ImageView.tintIcon() {
            val colorRes = if (nightMode == Configuration.UI_MODE_NIGHT_YES) R.color.white else R.color.lightModeIconColor
            val color = ContextCompat.getColor(activity, colorRes)
            // SRC_IN keeps the icon's alpha shape and replaces its colour, so each icon renders as
            // a solid glyph in the chosen colour.
            setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }

        fun TextView.tintText() {
            if (nightMode == Configuration.UI_MODE_NIGHT_YES)
                setTextColor(Color.WHITE)
        }
    }
}
