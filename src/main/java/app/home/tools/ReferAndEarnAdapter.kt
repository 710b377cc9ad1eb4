/*
 * Supplies a home-screen tool card that sends users either to the referral flow or to reseller
 * screens, depending on the stored country name and sign-in state. createViewHolder inflates the
 * binding, and ReferViewHolder's init does all setup once per holder: texts, night-mode
 * background, which of the two layouts is visible, click handlers, and an asynchronous fetch of
 * the offers document from the lazily built AuthRepository. When that fetch succeeds, it decides
 * whether the refer image shows and stores the URL or action that a tap on the image opens.
 * bindViewHolder does nothing, so every holder keeps what it got at creation.
 */
package app.home.tools

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.AnalyticsEvent as ResellerEvent
import app.auth.AuthRepository
import app.feedback.DialogCallback
import app.ui.binding2.ReferAndEarnBinding
import app.util2.AppUtils
import app.util2.DialogHelper
import app.util2.PreferenceUtils
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.torletor.basetools.login.LoginActivity
import com.torletor.basetools.refer.JoinResellerActivity
import com.torletor.basetools.refer.NewReferralActivity
import com.torletor.basetools.refer.ReSellerActivity
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R
import com.torletor.basetools.settings.SettingKey as PrefKey
import model.ToolItem
import promo.ui.ItemDelegate

class ReferAndEarnAdapter (mActivity: Activity) : ItemDelegate {
    private  val activity: Activity = mActivity
    /**
     * ReferViewModelFactory is itself a () -> AuthRepository, so lazy calls it on first access.
     * That happens in the first holder's init, and every holder of this adapter then shares that
     * one repository.
     */
    private val authRepository by lazy(ReferViewModelFactory)
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ReferAndEarnBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReferViewHolder(binding)
    }
    /**
     * All content is set in ReferViewHolder's init, so a recycled holder shows the same card it
     * was created with.
     */
    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        list: List<ToolItem>,
        position: Int
    ) {
    }

    inner class ReferViewHolder(private val binding: ReferAndEarnBinding) : RecyclerView.ViewHolder(binding.root) {
        private val TAG = "ReferAndEarn"
        /**
         * Empty until the offers document loads. Its click listener is attached only after
         * loading, so onPremiumCardClick sees the fetched value. If the field is missing, get
         * returns null and toString gives the text "null".
         */
        private var imageCardClick : String = ""
        /**
         * Masking keeps only the night-mode bits of uiMode. It is read once per holder, so a theme
         * change needs a new holder to take effect.
         */
        private val currentNightMode = activity.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
        init {
            binding.homeReferTitle.text = HtmlCompat.fromHtml("Hey!<br>Refer a <strong>Premium Plan</Strong> and " +
                    "earn \u20B9699. For every new user earn upto \u20B95/user. ", HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Defaults to an empty string when nothing is stored. Both the layout choice below and
            // onRootClick treat empty the same as "India".
            val countryName = PreferenceUtils.getString(
                activity,
                PrefKey.COUNTRY_NAME.name,
                ""
            )

            binding.becomeAResellerTv.text = HtmlCompat.fromHtml(
                "Become a Reseller and <br><strong>Earn more</strong>",
                0
            )

            binding.referAndEarnLayout.setBackgroundResource(
                if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) R.drawable.bulk_new_dark_bg
                else R.drawable.bulk_new_bg
            )

            // Outside India the reseller card replaces the refer-and-earn card
            if (countryName != "" && countryName != "India") {
                // A colour of 0 is fully transparent, which drops the card's background while the
                // reseller layout is shown.
                binding.referAndEarnBg.setBackgroundColor(0)
                binding.referAndEarnLayout.visibility = View.GONE
                binding.resellerDashboardLayout.visibility = View.VISIBLE
            } else {
                binding.referAndEarnLayout.visibility = View.VISIBLE
                binding.resellerDashboardLayout.visibility = View.GONE
            }
            // onRootClick compares joinTv's text with "Join now" to pick its destination, so this
            // string and that check must match exactly.
            val tvText =
                if (AuthRepository.resellerApply == null) "Join now"
                else "Reseller Dashboard"
            binding.joinTv.text = tvText
            binding.root.setOnClickListener { view -> onRootClick(countryName, this@ReferAndEarnAdapter, view) }
            // On failure both listeners run. The complete listener sees isSuccessful false and
            // does nothing, and the failure listener logs the error.
            getViewModel().offersDocument.get()
                .addOnCompleteListener { task -> onReferImageLoaded(task) }
                .addOnFailureListener { e -> onImageLoadFailed(e) }

            // This button always goes to openReferral, even when the reseller layout is the one
            // showing.
            binding.referEarnBtn.setOnClickListener { view -> onJoinClick(view) }
        }

        /**
         * Repeats the country test from init. For any other country, a signed-out user goes to
         * login with REQUEST_LOGIN false, and a signed-in user goes to the join or dashboard
         * screen as the label says. India or no stored country goes to openReferral, which is the
         * only path here that checks the network.
         */
        private fun onRootClick(
            countryName: String?,
            adapter: ReferAndEarnAdapter,
            view: View,
        ) {
            if (countryName != "" && countryName != "India") {
                // Handle different country scenario
                if (AuthRepository.currentUser == null) {
                    val intent = Intent(binding.root.context, LoginActivity::class.java)
                    intent.putExtra(PrefKey.REQUEST_LOGIN.name, false)
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    binding.root.context.startActivity(intent)
                } else {
                    var intent: Intent
                    if (binding.joinTv.text == "Join now") {
                        // analytics reporting
                        AnalyticsLogger.logEvent(adapter.activity, ResellerEvent.JoinResellerBtnClicked.name)
                        intent = Intent(adapter.activity, JoinResellerActivity::class.java)
                    } else {
                        // analytics reporting
                        AnalyticsLogger.logEvent(adapter.activity, ResellerEvent.OpenResellerDashboard.name)
                        intent = Intent(adapter.activity, ReSellerActivity::class.java)
                    }
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    adapter.activity.startActivity(intent)
                }
            } else {
                openReferral()
            }

        }
        /**
         * Reads three fields: refer_img is the image URL, referImgClick is the tap target and
         * isReferShow is the visibility flag. The image shows only when isReferShow is exactly
         * true; a missing or false value hides the card. The click listener is attached whether or
         * not the card is visible.
         */
        private fun onReferImageLoaded(task: Task<*>) {
            if (task.isSuccessful) {
                val imgReferUrl = (task.result as DocumentSnapshot).get("refer_img", String::class.java)
                imageCardClick = (task.result as DocumentSnapshot).get("referImgClick").toString()
                Log.d(TAG, "imageUrl: $imageCardClick")
                if ((task.result as DocumentSnapshot).get("isReferShow", Boolean::class.java) == true) {
                    binding.referCardImg.visibility = View.VISIBLE
                    Glide.with(itemView.context)
                        .load(imgReferUrl)
                        .into(binding.referImg)
                } else {
                    Log.d(
                        TAG,
                        "isREerImage show: ${(task.result as DocumentSnapshot).get("isReferShow", Boolean::class.java)}"
                    )
                    binding.referCardImg.visibility = View.GONE
                }
                binding.referCardImg.setOnClickListener { view -> onPremiumCardClick(this@ReferAndEarnAdapter, view) }
            }
        }

        /**
         * Only logs. The image card keeps whatever visibility the layout gave it.
         */
        private fun onImageLoadFailed(e: Exception) {
            // log error
            Log.d(TAG, " failed load data: ${e.message}")
        }

        private fun onJoinClick(view: View) {
            openReferral()
        }
        /**
         * When online, a signed-out user goes to login and a signed-in user goes to
         * NewReferralActivity. When offline, the dialog's callback calls this method again, so
         * each retry checks the network afresh.
         */
        private fun openReferral() {
            if (AppUtils.isNetworkConnected(binding.root.context)) {
                val intent: Intent
                if (AuthRepository.currentUser == null) {
                    intent = Intent(binding.root.context, LoginActivity::class.java)
                    intent.putExtra(
                        PrefKey.REQUEST_LOGIN.name, false
                    )
                } else {
                    // analytics reporting
                    AnalyticsLogger.logEvent(
                        activity,
                        AnalyticsEvent.ReferAndEarnToolsClicked.name
                    )
                    intent =
                        Intent(
                            activity,
                            NewReferralActivity::class.java
                        )
                }
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
               binding. root.context.startActivity(intent)
            } else {
                DialogHelper.helper.showCallbackDialog(
                    binding.root.context,
                    object : DialogCallback {
                        override fun onCallback() {
                            openReferral()
                        }
                    })
            }
        }
        /**
         * A value starting with "https" opens as a VIEW URI. Anything else, including "null" or
         * "", is used as an intent action with FLAG_ACTIVITY_NEW_TASK. If startActivity throws,
         * for example because no activity matches, the exception is logged and not rethrown.
         */
        private fun onPremiumCardClick(adapter: ReferAndEarnAdapter, view: View) {
            if (imageCardClick.startsWith("https")) {
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(imageCardClick))
                try {
                    adapter.activity.startActivity(intent)
                } catch (e: Exception) {
                    Log.d(
                        "TAG",
                        "premiumNonPremiumCard exception: " + e.message
                    )
                }
            } else {
                try {
                    adapter.activity.startActivity(Intent().setAction(imageCardClick)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: Exception) {
                    Log.d(
                        "TAG",
                        "premiumNonPremiumCard exception: " + e.message
                    )
                }
            }
        }
    }
    /**
     * The first call creates the shared repository through the lazy delegate.
     */
    fun getViewModel() : AuthRepository{
        return authRepository
    }
}
