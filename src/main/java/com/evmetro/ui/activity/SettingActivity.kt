/*
 * Builds the settings screen and wires each row to another screen, a dialog, or a share or contact
 * action. onCreate decides what rows show and what text they carry from three sources: the
 * signed-in user in AuthRepository, values in PreferenceHelper, and whether AppState reports a
 * store build. The ad-free unlock time and the theme name are read on RxJava io threads and then
 * applied to views on the main thread. The CountDownTimer held in `timer` runs until it ends or
 * onDestroy cancels it. Logins started with loginRequestCode return through onActivityResult, and
 * storage-permission answers for codes 12 and 225 return through onRequestPermissionsResult.
 */
package com.evmetro.ui.activity

import android.Manifest
import android.app.Activity
import android.app.ActivityOptions
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.evmetro.R
import app.analytics.AnalyticsEvent
import com.evmetro.constant.MenuResources
import com.torletor.basetools.settings.SettingKey as PrefKey
import com.evmetro.home.SpaceHomeActivity
import app.share.SharingLauncher
import app.share.SocialAppLauncher
import app.models.AppSetting as SettingItem
import app.adapters2.AppSettingsAdapter as SettingsAdapter
import com.evmetro.ui.custom_view.BannerAdLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zenteto.db.GroupDatabase
import com.zenteto.analytics.AnalyticsLogger
import com.zenteto.analytics.AnalyticsEvent as DirectChatAnalyticsEvent
import com.torletor.basetools.AppState
import app.feedback.DialogCallback
import com.torletor.basetools.analytics.Analytics
import analytics.AnalyticsEvent as EventName
import app.auth.AuthRepository
import com.torletor.basetools.settings.SettingKey
import app.util2.AppUtils
import app.util2.FileUtils as FileUtil
import com.torletor.basetools.utils.NetworkUtils
import app.util2.PermissionUtils
import com.torletor.basetools.utils.PreferenceHelper
import app.util2.ThemeUtils
import com.torletor.basetools.login.LoginActivity
import com.torletor.basetools.login.OptionActivity
import com.torletor.basetools.profile.UserProfileActivity
import com.torletor.basetools.refer.JoinResellerActivity
import com.torletor.basetools.refer.NewReferralActivity
import com.torletor.basetools.refer.ReSellerActivity
import com.torletor.basetools.ui.activity.PremiumActivity
import app.premium.PurchaseHistorySheet as PurchaseHistoryFragment
import com.torletor.basetools.ui.activity.ReferralDashboardActivity
import com.torletor.basetools.ui.activity.FAQActivity
import com.torletor.basetools.ui.activity.BaseActivity

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import ktx.text.toLongOrDefault

import java.io.IOException
import kotlin.jvm.internal.Ref

class SettingActivity : BaseActivity() {
    /**
     * Every login started from this screen uses this code, so a successful login from any row ends
     * in the same restart in onActivityResult.
     */
    private val loginRequestCode = 1433
    /**
     * Used only when the profile screen is opened from loginView, so onActivityResult can tell
     * that result apart from a login.
     */
    private val profileRequestCode = 1333

    /**
     * Created on first use. Only the activation-code click reads this instance (through
     * `auth.currentUser`); every other sign-in check here goes through the companion fields
     * AuthRepository.firebaseUser and AuthRepository.currentUser.
     */
    val authRepository: AuthRepository by lazy { AuthRepository() }

    /**
     * Opened on first access; used by the unlock-time lookup and by the contacts query that gates
     * export.
     */
    private val groupDatabase: GroupDatabase by lazy {
        GroupDatabase.getGroupDatabase(AppState.getContext())
    }
    /**
     * Countdown for the reward card. onDestroy cancels it so ticks stop touching views once the
     * screen is gone. setTimer can also replace the reference.
     */
    private var timer: CountDownTimer? = null
    val tag = "SettingActivity"
    /**
     * Looks for the "unlockFreeAdTime" row. If the row is there, its text is read as epoch
     * milliseconds and the card is updated on the main thread. A time in the future shows the card
     * with a per-second countdown, and a past time hides it. Example: a value 90000 ms ahead
     * starts a 90 s timer whose first tick shows about "01:29". A value that toLongOrDefault turns
     * into 0 is always in the past, so the card is hidden.
     */
    private fun loadAdFreeUnlockTime() {
        groupDatabase
            .countDao()
            .idExist("unlockFreeAdTime")
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                Consumer { isExist ->
                    if (isExist) {
                        // blockingGet waits here on the io thread this callback was moved to by
                        // observeOn, not on the main thread.
                        val st =
                            groupDatabase.countDao()
                                .getDataAsync("unlockFreeAdTime").blockingGet()
                        val ms = st?.toLongOrDefault(0L)
                        // ms is null only when the stored row value itself is null; then the card
                        // is left untouched.
                        if (ms != null) {
                            val currentTime = System.currentTimeMillis()
                                // The subscriber runs on an io thread, and views may only be
                                // changed on the main thread.
                                runOnUiThread {
                                    val rewardBasicPlanLayout =
                                        findViewById<CardView>(R.id.rewardBasicPlanLayout)!!
                                    if (currentTime < ms) {
                                        rewardBasicPlanLayout.visibility = View.VISIBLE
                                        findViewById<TextView>(R.id.countDown)!!.setTextColor(
                                            ContextCompat.getColor(
                                                applicationContext,
                                                R.color.yellow
                                            )
                                        )
                                        // The duration uses a fresh clock reading, so time spent
                                        // getting to the main thread is taken off. The 1000 ms
                                        // interval gives one tick per second.
                                        timer = object :
                                            CountDownTimer(ms - System.currentTimeMillis(), 1000) {
                                            override fun onTick(millisUntilFinished: Long) {
                                                // Milliseconds become whole seconds for formatting.
                                                // Example: 3725000 ms becomes 3725 s, which shows as
                                                // "1:02:05".
                                                val formatCountSeconds =
                                                    DateUtils.formatElapsedTime(millisUntilFinished / 1000)
                                                findViewById<TextView>(R.id.countDown)!!.text =
                                                    formatCountSeconds
                                            }

                                            // Hides the card when the unlock period runs out while
                                            // the screen is open.
                                            override fun onFinish() {
                                                rewardBasicPlanLayout.visibility = View.GONE
                                            }
                                        }
                                        timer?.start()
                                    } else {
                                        rewardBasicPlanLayout.visibility = View.GONE
                                    }
                                }

                        }
                    }
                },
                ErrorIgnoringConsumer
            )

    }

    /**
     * Any error from the existence check ends here and is dropped, so the card keeps whatever
     * visibility the layout gives it.
     */
    private object ErrorIgnoringConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {}
    }

    private fun clearUserName() {
        PreferenceHelper.getString(mActivity, SettingKey.USER_NAME.name, "")
    }

    /**
     * Shares the download message with an image only when storage permission is already held and
     * the network type is "4G" or "WIFI"; otherwise it shares plain text. The 12 passed to
     * hasPermission matches the 12 branch in onRequestPermissionsResult.
     */
    private fun shareTalreNix() {

        var networkType = "WIFI"
        // Below Android Q the real network type is queried, and any exception falls back to
        // "WIFI". From Q on the type stays "WIFI", so only the permission decides.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

            networkType = try {
                NetworkUtils.getNetworkType(mActivity)
            } catch (e: Exception) {
                "WIFI"
            }
        }
        if (PermissionUtils.hasPermission(
                this@SettingActivity.mActivity,
                12,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            &&
            (networkType == "4G" || networkType == "WIFI")
        ) {
            app.util2.AppUtils.shareWithImage(
                mActivity, mActivity.resources.getString(R.string.download_talrenix),
                app.util2.AppUtils.getDrawableUri(
                    this@SettingActivity.mActivity,
                    R.drawable.whatstools_share_message_wa
                )
            )
        } else {
            app.util2.AppUtils.shareText(
                mActivity,
                mActivity.resources.getString(R.string.download_talrenix)
            )
        }
    }

    /**
     * When canOpenReferral passes, the user goes straight to referral or login. Otherwise a retry
     * dialog is shown, and its action calls this method again, so the user can keep retrying until
     * the check passes. An exception while showing the dialog is only logged.
     */
    private fun checkReferAndEarnIntent() {
        if (app.util2.AppUtils.canOpenReferral(mContext)) {
            openReferralOrLogin()
        } else {
            try {
                AppUtils.showRetryDialog(mActivity, object : DialogCallback {
                    override fun onAction() {
                        this@SettingActivity.checkReferAndEarnIntent()
                    }

                })
            } catch (e: Exception) {
                Log.d(tag, "checkIntentForReferAndEarnClicked: ${e.message}")
            }
        }
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP keeps a second premium screen from being stacked when one is
     * already on top of the task.
     */
    private fun openPremiumScreen() {
        val premiumActivityIntent = Intent(applicationContext, PremiumActivity::class.java)
        premiumActivityIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(premiumActivityIntent)
    }

    /**
     * A user who is not signed in is sent to login for result. On success onActivityResult
     * restarts at the home screen instead of opening referral.
     */
    private fun openReferralOrLogin() {
        if (AuthRepository.firebaseUser == null) {
            val loginActivity = Intent(applicationContext, LoginActivity::class.java)
            loginActivity.putExtra(SettingKey.REQUEST_LOGIN.name, true)
            loginActivity.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivityForResult(loginActivity, loginRequestCode)
        } else {
            val i = Intent(mActivity, NewReferralActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(i)
        }

    }

    /**
     * After a successful login, finishAffinity closes this activity and those under it in the
     * task, and the home screen is started fresh so it is built with the signed-in user. A
     * successful profile result calls clearUserName. Any other code or result code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == loginRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                finishAffinity()
                startActivity(Intent(mActivity, SpaceHomeActivity::class.java))
            }
        } else if (requestCode == profileRequestCode) {
            if (resultCode == RESULT_OK) {
                clearUserName()
            }
        }

    }

    /**
     * The toolbar back button also calls this method, so both back paths log the event before the
     * default handling finishes the activity.
     */
    override fun onBackPressed() {
        Analytics.logEvent(mActivity, AnalyticsEvent.SettingActivityBackBtnClicked.name, null)
        super.onBackPressed()
    }

    /**
     * setContentView must run before any findViewById below. Each `!!` throws if activity_setting
     * has no view with that id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        setStatusBarColor(R.color.colorPrimaryDarkest)
        findViewById<ImageView>(R.id.settingBackBtn)!!.setOnClickListener {
            onBackPressed()
        }

        showPremiumBadge(
            findViewById(R.id.premiumTickImg)
        )
        // The reward countdown is loaded only for a signed-in user whose stored user has no plan.
        if (AuthRepository.firebaseUser != null
            && AuthRepository.currentUser?.plan == null) {

            loadAdFreeUnlockTime()
        }

        findViewById<CardView>(R.id.rewardBasicPlanLayout)!!.setOnClickListener {
            openPremiumScreen()
        }


        // 0 means no export has been recorded; any positive value is formatted as a date and time
        // in the label below.
        val lastExportTime = PreferenceHelper.getLong(
            this@SettingActivity.mActivity,
            PreferenceHelper.Key.SaveExportTime.name,
            0L
        )
        findViewById<TextView>(R.id.lastExportTimeTv)!!.apply {
            visibility = View.VISIBLE
            text = if (lastExportTime > 0)
                "Your last exported ${
                    AppUtils.formatDate(
                        lastExportTime,
                        "dd/MM/yyyy HH:mm:ss"
                    )
                }"
            else "Tap to Backup, {Info: Please Backup regularly to keep your data safe.}"
        }

        // The upgrade animation is hidden only in a store build when the user has a plan.
        // Non-store builds always show it.
        if (AppState.isStoreVersion()) {
            if (AuthRepository.currentUser?.plan != null) {
                findViewById<LottieAnimationView>(R.id.upgradePremium)!!.visibility = View.GONE
            } else {
                findViewById<LottieAnimationView>(R.id.upgradePremium)!!.visibility = View.VISIBLE
            }
        } else {
            findViewById<LottieAnimationView>(R.id.upgradePremium)!!.visibility = View.VISIBLE
        }
        // Signed-in branch: fills the header with account type, optional business name, numbers,
        // photo, name and email.
        if (AuthRepository.firebaseUser != null) {
            val signedInUser = AuthRepository.firebaseUser
            findViewById<TextView>(R.id.nameTv)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.settingAccountType)!!.text =
                PreferenceHelper.getString(
                    this@SettingActivity,
                    SettingKey.ACCOUNT_TYPE.name,
                    ""
                )

            // The business row depends only on the key existing, so a stored empty name still
            // shows the row.
            if (PreferenceHelper.hasKey(
                    this@SettingActivity.mActivity,
                    SettingKey.PROFILE_BUSINESS_NAME.name
                )
            ) {
                findViewById<View>(R.id.view3)!!.visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.businessTypeLayout)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.businessNameTv)!!.text = PreferenceHelper.getString(
                    this@SettingActivity,
                    SettingKey.PROFILE_BUSINESS_NAME.name, ""
                )

            }
            // Shows the stored WhatsApp number or a prompt. Tapping opens OptionActivity.
            findViewById<TextView>(R.id.addWhatsAppNumber)!!.apply {
                text =
                    AuthRepository.currentUser?.wan
                        ?: "Add WhatsApp Number"
                setOnClickListener {
                    val mainActivityIntent = Intent(mActivity, OptionActivity::class.java)
                    mainActivityIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(mainActivityIntent)
                }

            }
            // Tapping this row clicks the WhatsApp number row, so both rows open the same screen.
            findViewById<TextView>(R.id.addWABusinessNumber)!!.apply {
                text =
                    AuthRepository.currentUser?.wabn
                        ?: "Add WA Business Number"

                setOnClickListener {
                    findViewById<TextView>(R.id.addWhatsAppNumber)!!.performClick()
                }
            }

            // Glide shows the avatar drawable while loading and on error. thumbnail(0.1f) first
            // loads a copy at 10% size.
            if (signedInUser?.photoUrl != null) {
                Glide.with(mActivity)
                    .load(signedInUser.photoUrl)
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.avatar_contact)
                            .error(R.drawable.avatar_contact)
                            .dontAnimate()
                            .dontTransform()
                    )
                    .thumbnail(0.1f)
                    .into(findViewById<CircleImageView>(R.id.imageProfile)!!)
            } else {
                findViewById<CircleImageView>(R.id.imageProfile)!!.setImageResource(
                    R.drawable.avatar_contact
                )
            }
            // The stored user's name takes priority over the account display name.
            findViewById<TextView>(R.id.nameTv)!!.text =
                AuthRepository.currentUser?.name ?: signedInUser?.displayName
            findViewById<TextView>(R.id.EmailProfileTv)!!.text =
                signedInUser?.email
        } else {
            // Signed-out branch: the account type row is hidden, and the email line becomes a
            // larger "Login now" prompt in the primary color.
            findViewById<LinearLayout>(R.id.accountTypeLayout)!!.visibility = View.GONE
            findViewById<TextView>(R.id.EmailProfileTv)!!.text = "Login now"
            findViewById<TextView>(R.id.EmailProfileTv)!!.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                16f
            )
            findViewById<TextView>(R.id.EmailProfileTv)!!.setTextColor(
                resources.getColor(R.color.colorPrimary)
            )
        }
        // apply returns the same LinearLayout, so the click listener is chained onto the view
        // whose visibility was just set.
        findViewById<LinearLayout>(R.id.referAndEarn)!!.apply {
            visibility = if (AppState.isReferralEnabled())
                View.VISIBLE
            else
                View.GONE
        }.setOnClickListener {
            checkReferAndEarnIntent()
        }
        PreferenceHelper.getString(
            this@SettingActivity.mActivity,
            SettingKey.COUNTRY_NAME.name,
            ""
        )

        // The activation-code row is shown only in non-store builds.
        if (AppState.isStoreVersion()) {
            findViewById<LinearLayout>(R.id.applyActivationCode)!!.visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.applyActivationCode)!!.visibility = View.VISIBLE
        }
        findViewById<LinearLayout>(R.id.applyActivationCode)!!.setOnClickListener {
            Log.d(tag, "onCreate: applyActivationCode clicked")
            // Sign-in here is judged by the repository's signed-in Firebase user. None
            // sends the user to login for result.
            if (authRepository.auth.currentUser != null) {
                val premiumActivityIntent = Intent(applicationContext, PremiumActivity::class.java)
                premiumActivityIntent.putExtra("activationFragment", true)
                premiumActivityIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(premiumActivityIntent)
            } else {
                val loginActivity = Intent(applicationContext, LoginActivity::class.java)
                loginActivity.putExtra(SettingKey.REQUEST_LOGIN.name, true)
                loginActivity.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivityForResult(loginActivity, loginRequestCode)
            }
        }
        // Not signed in leads to login for result. Signed in with no resellerApply record opens
        // the join screen; otherwise the reseller dashboard opens. Each of the last two paths logs
        // its own event first.
        findViewById<LinearLayout>(R.id.resellerBtn)!!.setOnClickListener {
            if (AuthRepository.firebaseUser == null) {
                val loginActivity = Intent(applicationContext, LoginActivity::class.java)
                loginActivity.putExtra(SettingKey.REQUEST_LOGIN.name, true)
                loginActivity.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivityForResult(loginActivity, loginRequestCode)
            } else {
                if (AuthRepository.resellerApply == null) {
                    Analytics.logEvent(
                        mActivity, EventName.JoinResellerBtnClicked.name
                    )
                    val joinReseller =
                        Intent(mActivity, JoinResellerActivity::class.java)
                    joinReseller.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    mActivity.startActivity(joinReseller)
                } else {
                    Analytics.logEvent(
                        mActivity, EventName.OpenResellerDashboard.name
                    )
                    val joinReseller =
                        Intent(mActivity, ReSellerActivity::class.java)
                    joinReseller.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    mActivity.startActivity(joinReseller)
                }
            }
        }
        findViewById<LinearLayout>(R.id.referralEarningDetailLayout)!!.setOnClickListener {
            val referralDashboard =
                Intent(mActivity, ReferralDashboardActivity::class.java)
            referralDashboard.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(referralDashboard)
        }

        // The banner ad is loaded into adFrameLayout only in store builds.
        val showAdBanner = AppState.isStoreVersion()
        if (showAdBanner) {

            val loadMyTargetAdLoader = BannerAdLoader()
            val adFrame = findViewById<FrameLayout>(R.id.adFrameLayout)!!
            loadMyTargetAdLoader.loadBanner(this@SettingActivity, adFrame)

        }

        // The custom tab toolbar follows the theme: black in dark theme, the primary color
        // otherwise.
        findViewById<TextView>(R.id.website)!!.setOnClickListener {
            val customTabsIntent = CustomTabsIntent.Builder()
            customTabsIntent.setToolbarColor(
                ContextCompat.getColor(
                    mActivity,
                    if (AppState.isDarkTheme()) R.color.black else R.color.colorPrimary
                )
            )
            customTabsIntent.build().launchUrl(mActivity, Uri.parse("https://acmetools.example"))
        }
        findViewById<TextView>(R.id.version)!!.text =
            getString(R.string.version) + ": " + AppUtils.getVersionName(mActivity)
        // The check here is AuthRepository.currentUser, not firebaseUser. With a user, the help
        // dialog opens with device info added to the prefilled message. Without one, a toast is
        // shown and login starts for result.
        findViewById<LinearLayout>(R.id.contactUsView)!!
            .setOnClickListener {
                if (AuthRepository.currentUser != null) {
                    AnalyticsLogger.logEvent(
                        mActivity,
                        DirectChatAnalyticsEvent.SocialTelegramContactUs.name
                    )
                    AppUtils.showHelpDialog(
                        mActivity, "Do you need help?",
                        "<small>Chat on WhatsApp to resolve your problem.<br>" +
                                "<br>Please share<br>" +
                                "<br>1. Screenshot of your screen where you are facing problem" +
                                "<br>2. Explain in detail about your problem" +
                                "<br>3. If possible please share video explanation</small>",
                        "\uD83D\uDC4B Need help? \n---\n " + AppUtils.getDeviceInfo()
                    )
                } else {
                    app.util2.AppUtils.showToast(
                        mActivity,
                        getString(R.string.please_login_to_chat_with_us)
                    )
                    val intent = Intent(mActivity, LoginActivity::class.java)
                    intent.putExtra(SettingKey.REQUEST_LOGIN.name, true)
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivityForResult(intent, loginRequestCode)

                }

            }
        findViewById<LottieAnimationView>(R.id.upgradePremium)!!.setOnClickListener {

            openPremiumScreen()
        }


        // In a store build only the WhatsApp chat row shows; otherwise only contactUsView shows,
        // so exactly one of the two is visible.
        findViewById<LinearLayout>(R.id.WhatsAppChatUsView)!!.visibility =
            if (AppState.isStoreVersion())
                View.VISIBLE
            else
                View.GONE
        findViewById<LinearLayout>(R.id.contactUsView)!!.visibility =
            if (!AppState.isStoreVersion())
                View.VISIBLE
            else
                View.GONE
        findViewById<LinearLayout>(R.id.WhatsAppChatUsView)!!
            .setOnClickListener {
                Analytics.logEvent(mActivity, AnalyticsEvent.SettingClickWhatsAppChatUs.name, null)
                AppUtils.showHelpDialog(mActivity)
            }
        // The save runs only after the contacts query emits, on the main thread. If the query
        // fails, only a log line is written and nothing is saved. Request code 225 must match the
        // 225 branch in onRequestPermissionsResult. A failed write is printed and reported in a toast.
        findViewById<LinearLayout>(R.id.exportDb)!!
            .setOnClickListener {

                groupDatabase
                    .contactsDataDao()
                    .all
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // The emitted contact list is not read; only the query's success leads
                            // here. When hasPermission returns false, nothing is exported in this
                            // callback.
                            if (PermissionUtils.hasPermission(
                                    mActivity,
                                    225,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                            ) {
                                try {
                                    // A false return and an IOException both end in the same
                                    // "Export failed" toast.
                                    if (!FileUtil().exportDatabase(mActivity)) app.util2.AppUtils.showToast(mActivity, "Export failed")
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                    app.util2.AppUtils.showToast(mActivity, "Export failed")
                                }
                            }
                        },
                        { error ->
                            Log.d(tag, "exportDb: ${error.message}")
                        }
                    )


            }

        findViewById<LinearLayout>(R.id.upgradeToPremiumView)!!.setOnClickListener {
            AnalyticsLogger.logEvent(mActivity, AnalyticsEvent.WhatstoolsProSetting.name, null)
            val mainActivityIntent = Intent(this@SettingActivity, PremiumActivity::class.java)
            mainActivityIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            this@SettingActivity.startActivity(mainActivityIntent)

        }

        // Signed out leads to login for result. Signed in opens the profile screen for result with
        // a shared-element transition.
        findViewById<ConstraintLayout>(R.id.loginView)!!.setOnClickListener {

            if (AuthRepository.firebaseUser == null) {

                Analytics.logEvent(mActivity, AnalyticsEvent.SettingLoginActivity.name, null)

                val loginActivity = Intent(mActivity, LoginActivity::class.java)
                loginActivity.putExtra(SettingKey.REQUEST_LOGIN.name, true)
                loginActivity.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivityForResult(loginActivity, loginRequestCode)

            }  else {
                Analytics.logEvent(mActivity, AnalyticsEvent.SettingClickUserProfile.name, null)
                val intentProfile = Intent(mActivity, UserProfileActivity::class.java)
                // The strings are transition names. The profile screen's views must carry the same
                // names for the animation to pair them. Each view lookup uses `!!`, so all four
                // ids must exist in this layout.
                val sharedViews = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    mActivity,
                    Pair.create(findViewById<CircleImageView>(R.id.imageProfile)!! as View, "profileImage"),
                    Pair.create(findViewById<TextView>(R.id.nameTv)!! as View, "profileName"),
                    Pair.create(findViewById<LinearLayout>(R.id.settingAddWANumber)!! as View, "profilePhone"),
                    Pair.create(findViewById<TextView>(R.id.EmailProfileTv)!! as View, "profileEmail")
                )
                intentProfile.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivityForResult(intentProfile, profileRequestCode, sharedViews.toBundle())

            }
        }
        // Opens the purchase history as a bottom sheet under the tag "payment_order_history".
        findViewById<LinearLayout>(R.id.paymentHistory)!!.setOnClickListener {
            Analytics.logEvent(mContext, AnalyticsEvent.SettingClickPaymentHistory.name, null)
            PurchaseHistoryFragment.newInstance().show(
                supportFragmentManager,
                "payment_order_history"
            )

        }


        findViewById<ImageView>(R.id.whatsapp)!!
            .setOnClickListener {
                AnalyticsLogger.logEvent(mActivity, DirectChatAnalyticsEvent.WhatsAppContactUs.name, null)
                app.util2.AppUtils.openWhatsAppChatLink(
                    this@SettingActivity,
                    "+15550100000",
                    "Hi \uD83D\uDE00 ! Acme Tools Support Team",
                    false
                )
            }
        // The stored theme name, "default" when unset, is read off the main thread, and the label
        // is set on the main thread.
        Observable.fromCallable {

            PreferenceHelper.getString(
                baseContext, PrefKey.THEME.toString(), "default"
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<String> {
                override fun accept(theme: String) {
                    updateThemeLabel(theme)

                }
            })

        findViewById<ImageView>(R.id.instagram)!!
            .setOnClickListener {
                AnalyticsLogger.logEvent(mActivity, DirectChatAnalyticsEvent.InstagramContactUs.name, null)
                SocialAppLauncher.openInstagramProfile(
                    this@SettingActivity,
                    "acmetools"
                )
            }

        // An exception from startActivity, such as no app that can open the link, is caught and
        // ignored.
        findViewById<ImageView>(R.id.quora)!!.setOnClickListener {
            try {
                intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://discord.gg/acmetools")
                )
                startActivity(intent)
            } catch (ignored: Exception) {
            }
        }

        findViewById<ImageView>(R.id.facebook)!!
            .setOnClickListener {
                AnalyticsLogger.logEvent(mActivity, DirectChatAnalyticsEvent.FacebookContactUs.name, null)
                SocialAppLauncher.openFacebookProfile(
                    this@SettingActivity,
                    "acmetoolsteam"
                )
            }
        findViewById<ImageView>(R.id.twitter)!!
            .setOnClickListener {
                AnalyticsLogger.logEvent(mActivity, DirectChatAnalyticsEvent.TwitterContactUs.name, null)
                SocialAppLauncher
                    .openTwitterProfile(
                        this@SettingActivity,
                        "AcmeToolsApp"
                    )
            }

        findViewById<ImageView>(R.id.gmail)!!
            .setOnClickListener {
                AnalyticsLogger.logEvent(mActivity, DirectChatAnalyticsEvent.GmailContactUs.name, null)
                app.util2.AppUtils.openEmail(
                    this@SettingActivity, getString(R.string.feedback)
                )
            }

        findViewById<LinearLayout>(R.id.themeLayout)!!
            .setOnClickListener {
                showThemeDialog(this@SettingActivity)
            }


        // Icons are looked up by the same index as titles, so the icon array needs at least as
        // many entries as the title array, or getIconResources()[i] throws.
        val myList = ArrayList<SettingItem>()

        var i = 0
        MenuResources.INSTANCE.getTitleResources().forEach {
            val entry = SettingItem(
                MenuResources.INSTANCE.getIconResources()[i],
                getString(it),
                ""
            )
            // The index and entry are wrapped in Ref holders and handed to the listener classes
            // used in the positions below.
            val index = Ref.IntRef().apply { element = i }
            val row = Ref.ObjectRef<SettingItem>().apply { element = entry }

            // The position in MenuResources decides the action. 0 opens FAQ with a fade; 5 opens
            // the feedback email; 8 opens the theme dialog; 1, 2, 3, 4, 6 and 7 get their listener
            // classes. Any position past 8 gets no listener.
            when (i) {
                0 -> entry.setClickListener {
                    val intent = Intent(this@SettingActivity, FAQActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(
                        intent,
                        ActivityOptions.makeCustomAnimation(
                            this@SettingActivity,
                            android.R.anim.fade_in, android.R.anim.fade_out
                        ).toBundle()
                    )
                }

                1 -> entry.setClickListener(SettingAppClickListener(this, index, row))

                // Position 5 (check for update) opens the feedback email.
                5 -> {
                    entry.setClickListener {
                        app.util2.AppUtils.openEmail(
                            this@SettingActivity, getString(R.string.feedback)
                        )
                    }
                }

                2 -> entry.setClickListener(SettingPermissionClickListener(this, index, row))

                3 -> entry.setClickListener(SettingLanguageClickListener(this, index, row))

                4 -> entry.setClickListener(SettingDeveloperClickListener(this, index, row))

                6 -> entry.setClickListener(SettingPrivacyPolicyClickListener(this, index, row))

                7 -> entry.setClickListener(SettingBlogClickListener(this, index, row))

                8 -> {
                    entry.setClickListener {
                        showThemeDialog(this@SettingActivity)
                    }
                }
            }

            myList.add(entry)
            i++
        }
        // The entries are shown in the list in title order through SettingsAdapter.
        findViewById<RecyclerView>(R.id.resellerKeysRv)!!.apply {
            adapter = SettingsAdapter(
                this@SettingActivity,
                myList
            )
        }

        // A stored country name of exactly "India" picks the first amount. Any other value,
        // including the empty default, picks the second.
        findViewById<TextView>(R.id.referAndEarnTv)!!.text = buildString {
            append("Refer to earn ")
            append(
                if (PreferenceHelper.getString(
                        this@SettingActivity,
                        SettingKey.COUNTRY_NAME.name,
                        ""
                    ) == "India"
                )
                    "\u20B9699"
                else "$8.9"
            )
        }
        clearUserName()


    }

    /**
     * Canceling the timer stops onTick and onFinish from running against this destroyed activity's
     * views.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()

    }

    /**
     * Replaces the reference without canceling the timer it held, so an earlier timer keeps
     * running unless it was canceled elsewhere.
     */
    fun setTimer(timer: CountDownTimer?) {
        this.timer = timer
    }


    /**
     * Dispatches by request code: 12 comes from sharing and 225 from export. Any other code gets
     * only the default handling.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {

            // SharingLauncher.startSharing runs whether or not the permission was granted.
            12 -> {
                // When the permission was granted, hasPermission is called again; its result is
                // not used.
                if (PermissionUtils.isPermissionGranted(
                        requestCode,
                        12,
                        grantResults
                    )
                ) {
                    PermissionUtils.hasPermission(
                        this@SettingActivity.mActivity,
                        12,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
                SharingLauncher.startSharing(mActivity)
            }
            225 -> {
                // From Android Q on, export runs whatever the grant result. Below Q it runs only
                // when permission 225 was granted. An IOException here is printed without a toast,
                // unlike in the click path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || PermissionUtils.isPermissionGranted(
                        requestCode,
                        225,
                        grantResults
                    )
                ) {
                    try {
                        if (!FileUtil().exportDatabase(this@SettingActivity.mActivity)) app.util2.AppUtils.showToast(mActivity, "Export failed")
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

            }
        }
    }


    /**
     * Maps a stored theme name to its label. null or an unknown name leaves the label unchanged;
     * the `else` branch returns from the method.
     */
    private fun updateThemeLabel(theme: String?) {
        theme?.let {

            when (theme) {
                "default" -> {

                    findViewById<TextView>(R.id.currentThemeText)!!.text = "Set by Battery Saver"
                }
                "light" -> {

                    findViewById<TextView>(R.id.currentThemeText)!!.text = "Light"
                }
                "dark" -> {

                    findViewById<TextView>(R.id.currentThemeText)!!.text = "Dark"
                }

                else -> return
            }


        }

    }


    /**
     * Returns early if the activity is finishing, so no dialog is shown for a closing screen. The
     * stored theme preselects its item, and an unknown name preselects item 0.
     */
    private fun showThemeDialog(activity: Activity) {
        if (activity.isFinishing)
            return
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.getText(R.string.choose_theme))
        val theme = PreferenceHelper.getString(
            baseContext, PrefKey.THEME.toString(), "default"
        )
        // Index into R.array.themeListArray: 0 light, 1 dark, 2 system default
        val chosenItem: Int = when (theme) {
            "light" -> 0
            "dark" -> 1
            "default" -> 2
            else -> 0
        }
        // The tapped index is looked up in themeEntryArray, so it must list names in the same
        // order as themeListArray. The name is applied to AppState and ThemeUtils, saved, and
        // shown in the label before the dialog closes. Example: tapping item 1 stores
        // themeEntryArray[1], and if that is "dark", the label becomes "Dark".
        builder.setSingleChoiceItems(R.array.themeListArray, chosenItem) { dialog, item ->
            val resultTheme = resources.getStringArray(R.array.themeEntryArray)[item]
            AppState.setThemeName(resultTheme)
            ThemeUtils.setAppTheme(resultTheme)
            PreferenceHelper.putString(
                baseContext,
                PrefKey.THEME.toString(),
                resultTheme
            )
            updateThemeLabel(resultTheme)
            dialog.dismiss()

        }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Refreshes only the two number rows, and only when BaseActivity.isUserDataChanged is set. The
     * flag is read here but not reset.
     */
    override fun onResume() {
        super.onResume()
        if (BaseActivity.isUserDataChanged) {

            findViewById<TextView>(R.id.addWhatsAppNumber)!!.apply {
                text =
                    AuthRepository.currentUser?.wan
                        ?: "Add WhatsApp Number"
            }
            findViewById<TextView>(R.id.addWABusinessNumber)!!.apply {
                text =
                    AuthRepository.currentUser?.wabn
                        ?: "Add WA Business Number"
            }
        }
    }


}
