/*
 * Pages through promotion cards, each built from a PromotionItem's title, subtitle, colors and
 * image, and runs an action when a card is tapped. instantiateItem creates and attaches the page
 * view and returns that view as the page key. isViewFromObject matches on that key and destroyItem
 * removes it. Taps go to onItemClick, which picks the action from the item's click string and
 * launches it through the held activity.
 */
package promo.ui

import analytics.Analytics
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.evmetro.constant.PreferenceKey
import app.premium.PremiumPurchaseFragment
import app.share.SharingLauncher
import app.feedback.AppContext as ThemeHelper
import app.util2.RatingOpener
import com.evmetro.home.model.PromotionItem
import com.bumptech.glide.Glide
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R

class PromotionPagerAdapter(private val promos: List<PromotionItem>, private val activity: FragmentActivity) :
    PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val view = inflater.inflate(R.layout.item_promo, container, false)

        val image = view.findViewById<ImageView>(R.id.promoImageView)!!
        val title = view.findViewById<TextView>(R.id.promoTitle)!!
        val subTitle = view.findViewById<TextView>(R.id.promoSubTitle)!!
        val cardView = view.findViewById<CardView>(R.id.promoCardView)!!

        title.text = promos[position].title
        subTitle.text = promos[position].subtitle
        // Color.parseColor accepts forms like #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on anything else, so backgroundColor and textColor must use
        // those forms.
        cardView.setCardBackgroundColor(Color.parseColor(promos[position].backgroundColor))
        title.setTextColor(Color.parseColor(promos[position].textColor))
        subTitle.setTextColor(Color.parseColor(promos[position].textColor))

        // Glide loads the image asynchronously into the ImageView, tied to the container's
        // context.
        Glide.with(container.context)
            .load(promos[position].promoImage)
            .into(image)

        view.setOnClickListener {
            onItemClick(position, it)
        }

        // The pager needs the page added to the container here, and the same view is returned as
        // the key for isViewFromObject.
        container.addView(view)
        return view
    }

    /**
     * A null click does nothing, and a string matching none of the branches also falls through
     * with no action.
     */
    private fun onItemClick(position: Int, view: View) {
        val item = promos[position]
        if (item.click != null) {
            if (item.click == "share_app_dialog") {
                SharingLauncher.startSharing(activity)
            } else if (item.click == "rate_app_dialog") {
                RatingOpener.openRatingActivity(activity)
            } else if (item.click == "app_store") {
                try {
                    // Without clickData the store listing opens for this app's own package; with
                    // no handler for market links, the exception is only printed.
                    val uri = Uri.parse(
                        "market://details?id=" + (item.clickData ?: activity.packageName)
                    )
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            } else if (item.click == "web_page") {
                try {
                    // Opens clickData as a URL in a Custom Tab whose toolbar is black in dark mode
                    // and colorPrimary otherwise.
                    val builder = CustomTabsIntent.Builder()
                    builder.setToolbarColor(
                        ContextCompat.getColor(
                            activity, if (ThemeHelper.isDarkMode()) R.color.black else R.color.colorPrimary
                        )
                    )
                    val customTabsIntent = builder.build()
                    customTabsIntent.launchUrl(activity, Uri.parse(item.clickData))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            } else if (item.click == "talrenix_pro") {
                // Shows the purchase sheet under a fixed tag through the activity's fragment
                // manager.
                if (activity?.supportFragmentManager != null) {
                    PremiumPurchaseFragment.newInstance()
                        .show(activity.supportFragmentManager ?: return, "pro_bottom_dialog")
                }
            } else if (item.click.startsWith("com.whatsapptool", true)) {
                // Any click string starting with that prefix, compared ignoring case, becomes the
                // action of an implicit intent started in a new task.
                val intent = Intent()
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.action = item.click
                Analytics.logEvent(activity, item.title, null)
                // When the item lists resources, they travel as a string list extra under the
                // FILE_LIST key's name.
                if (item.resources != null && item.resources.isNotEmpty()) {
                    intent.putStringArrayListExtra(PreferenceKey.FILE_LIST.name, item.resources as ArrayList<String>)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                activity.startActivity(intent)
            }


        }
    }

    override fun getCount(): Int = promos.size

    /**
     * Identity works because instantiateItem returns the page view itself as the key.
     */
    override fun isViewFromObject(view: View, o: Any): Boolean = view === o

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
