/*
 * The activity is the app's home shell. It hosts one fragment at a time in the frame container,
 * picked by four bottom-nav layouts, under a header that holds the greeting, the profile picture
 * and a premium/help button. AuthRepository reports back through the listener overrides. onCreate
 * asks it for the Firebase user, and callbacks such as setPremium, onGuestUser and
 * onUserDetailFailed then build the header and call selectCurrentTab. selectCurrentTab replays the
 * last tab saved in preferences by clicking its layout. Each tab switch goes through showFragment,
 * which saves the new tag for the next launch. An app-wide Rx bus can switch tabs from elsewhere,
 * and back presses open an exit sheet with ads and a rating check instead of popping fragments.
 */
package com.evmetro.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import api.ApiRepository
import com.evmetro.WhatsApplication
import com.evmetro.toolsearch.SearchToolsActivity
import com.evmetro.ui.activity.EnablePremiumDialog
import com.evmetro.ui.activity.SettingActivity
import com.evmetro.ui.activity.WelcomeDialogActivity
import com.bumptech.glide.Glide
import com.zenteto.WhatsAppAccessibilityService
import com.zenteto.db.GroupDatabase
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.auth.FirebaseAuth
import com.torletor.basetools.ads.AdPlacement
import com.torletor.basetools.ads.NativeAdManager
import com.torletor.basetools.login.LoginActivity
import com.torletor.basetools.login.OptionActivity
import com.torletor.basetools.login.User
import com.torletor.basetools.profile.UserProfileActivity
import com.evmetro.ui.activity.BaseStatusCreatorActivity
import com.torletor.basetools.ui.activity.PremiumActivity
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R
import app.util2.AppUtils
import app.util2.DialogHelper
import app.util2.PreferenceUtils
import app.campaign.RatingManager
import app.campaign.HomeInitializer
import app.analytics.AnalyticsEvent as AppEvent
import app.feedback.AppContext
import app.analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import app.ui.binding2.PersonalisedHomeBinding
import com.bumptech.glide.request.RequestOptions as ImageRequestOptions
import app.auth.AuthRepository
import app.auth.BulkListener
import app.auth.ChatStatusListener
import app.auth.HomeStatsListener
import app.auth.StatusListener
import com.torletor.basetools.settings.PlanType as PlanTier
import com.torletor.basetools.settings.SettingKey as PrefKey
import app.home.AppLaunchLoadingFragment
import app.home.ChatTabsFragment
import app.home.HomeFragment
import app.home.StatusTabsFragment
import app.home.TabFragmentListener
import app.home.WhatsWebFragment
import app.prinenor.HomeFragment as BulkSenderFragment
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import java.util.Calendar

/**
 * Implements the four AuthRepository listener interfaces so that the repository built in viewModel
 * can call back into this screen through the overrides below.
 */
class SpaceHomeActivity :
    BaseStatusCreatorActivity(),
    StatusListener,
    ChatStatusListener,
    BulkListener,
    HomeStatsListener {

    /**
     * Bound in onCreate. setPremium and onUserDetailFetched read it, so they must not run before
     * onCreate sets it, or the lateinit access throws.
     */
    lateinit var premiumTickImg: ImageView

    // Never set here; when true a missing user is sent straight to login
    private var isLoginRequested: Boolean = false

    /**
     * True only while the bulk tab is shown. The bulk click sets it and the other three tab clicks
     * clear it. While it is true, handlePremiumClick opens the help dialog instead of the premium
     * screen, whatever the plan.
     */
    private var needHelpMode: Boolean = false
    /**
     * Set by bus events that open the chat or bulk tab, and consumed by showExitDialog.
     */
    private var pendingHomeClick: Boolean = false

    /**
     * Inflated at the very start of onCreate. Every other method reads views through it.
     */
    lateinit var binding: PersonalisedHomeBinding

    /**
     * Rebuilt on each back press that reaches the exit branch. The close-button, key and dismiss
     * listeners created in showExitDialog all reach the sheet through this field.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Created on first use, which is loadAccountType during onCreate. This activity is passed for
     * each listener argument, so the repository's results land in the overrides of this class.
     */
    private val viewModel by lazy {
        AuthRepository(
            this, this,
            userDetailListener = this,
            homeStatsListener = this
        )
    }

    private val groupDatabase by lazy { GroupDatabase.getDatabase(AppContext.getAppContext()) }

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance. Each onCreate resets it, and
         * showFullScreenAdIfDue measures elapsed time from it.
         */
        private var appStartMillis: Long = 0
        var exitPending = false
    }

    private val specialResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Log.d("SpaceHomeActivity", "SpecialResult: ${result.resultCode}")
            // On RESULT_OK, message fetching in the accessibility service is switched off and the
            // service instance is stopped and shut down. Any other result leaves the service as it
            // is.
            if (result.resultCode == RESULT_OK) {
                WhatsAppAccessibilityService.enableMessageFetch(false)
                WhatsAppAccessibilityService.getInstance().stop()
                WhatsAppAccessibilityService.getInstance().shutdown()
            }
        }

    /**
     * Declared with no body, so every member of TabFragmentListener must have a default
     * implementation, and the status tab gets those defaults. It keeps a reference to this
     * activity.
     */
    private class StatusFragmentListener(private val activity: SpaceHomeActivity) :
        TabFragmentListener

    /**
     * Also has no body, so the chat tab gets only TabFragmentListener's default members.
     */
    private class ChatFragmentListener : TabFragmentListener

    /**
     * Fills the header from the fetched user. The first word of the profile name, or failing that
     * of the Firebase display name, goes into emailTv. The account type then picks an icon and is
     * saved to preferences, and paid users get the premium icon on top of it. For example,
     * acc_type "Business" lowercases to "business", which sets the business icon and greeting and
     * stores "business". A null user or an unknown type hides the icon and stores nothing.
     */
    override fun onUserDetailFetched(user: User?) {
        Log.d("SpaceHomeActivity", "onUserDetailFetched: $user")
        updateProVisibility(premiumTickImg)
        // split(" ") on "First Last" gives [First, Last], so get(0) shows "First". An empty name
        // still gives one empty element, so get(0) does not throw. The array is null only when
        // neither name exists.
        val nameSplitByCaps = AuthRepository.currentUser?.name?.split(" ")?.toTypedArray()
            ?: AuthRepository.firebaseUser?.displayName?.split(" ")?.toTypedArray()
        Log.d("PersonalzHomeAc", "onUserDetailFetched: ${nameSplitByCaps?.size}")
        binding.emailTv?.text = nameSplitByCaps?.get(0)
        when (user?.acc_type?.lowercase()) {
            "business" -> {
                binding.accountTypeImage?.setImageResource(R.drawable.ic_business_filled)
                binding.greetingTv?.text = "Let's Grow"
                PreferenceUtils.putString(mActivity, PrefKey.ACCOUNT_TYPE.name, "business")
                // For paid users this replaces the account-type icon just set with the premium
                // circle.
                if (AppContext.isUserPaid()) bytePremiumIcon()
            }

            "both" -> {
                binding.accountTypeImage?.setImageResource(R.drawable.ic_both_filled)
                binding.greetingTv?.text = "Let's Grow"
                PreferenceUtils.putString(mActivity, PrefKey.ACCOUNT_TYPE.name, "both")
                if (AppContext.isUserPaid()) bytePremiumIcon()
            }

            "personal" -> {
                // Unlike the other two types, this one leaves the greeting text as showGreeting
                // set it.
                binding.accountTypeImage?.setImageResource(R.drawable.ic_personal_background)
                PreferenceUtils.putString(mActivity, PrefKey.ACCOUNT_TYPE.name, "personal")
                if (AppContext.isUserPaid()) bytePremiumIcon()
            }

            else -> binding.accountTypeImage?.visibility = View.GONE
        }

        val photoUrl = AuthRepository.firebaseUser?.photoUrl
        // Glide.with refuses a destroyed activity, so the load is skipped once the screen is
        // finishing or destroyed.
        if (photoUrl != null && !photoUrl.equals("") && !isFinishing && !isDestroyed && mActivity != null) {
            try {
                binding.profileImage?.let { profileImage ->
                    Glide.with(mActivity)
                        .load(AuthRepository.firebaseUser?.photoUrl)
                        .apply(
                            ImageRequestOptions()
                                .placeholder(R.drawable.avatar_contact)
                                .error(R.drawable.avatar_contact)
                                .centerCrop()
                                .dontAnimate()
                                .dontTransform()
                                .circleCrop()
                        )
                        .thumbnail(0.1f)
                        .into(profileImage)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Swaps the account-type image for the premium circle. Every caller here invokes it only when
     * AppContext.isUserPaid() is true.
     */
    fun bytePremiumIcon() {
        binding.accountTypeImage?.setImageResource(R.drawable.ic_premium_circle_back)
    }

    /**
     * Works out pro status from the cached user, stores it under IS_PRO_USER and hands it to
     * updatePremium.
     */
    override fun checkProStatus() {
        if (AuthRepository.currentUser != null
            && AuthRepository.currentUser?.plan != null
            && AuthRepository.currentUser?.plan_end_time == null
        ) {
            // A plan without an end time never expires
            PreferenceUtils.putBoolean(mActivity, PrefKey.IS_PRO_USER.toString(), true)
            updatePremium(true)
            return
        }
        // A missing user or end time counts as 0 and so is never pro. An end time one hour ahead
        // gives true, and one from yesterday gives false.
        val isProUser = (AuthRepository.currentUser?.plan_end_time ?: 0L) > System.currentTimeMillis()
        PreferenceUtils.putBoolean(mActivity, PrefKey.IS_PRO_USER.toString(), isProUser)
        updatePremium(isProUser)
    }

    /**
     * Logs the event, then restores the tab saved in preferences.
     */
    override fun onHomeScreenOpen() {
        AnalyticsLogger.logEvent(eventName = AppEvent.PersonalisedHomeScreenOpen.name)
        selectCurrentTab()
    }

    /**
     * Reuses the welcome dialog activity, with the showUpgradeDialog extra set to true.
     */
    override fun showUpgradeDialog() {
        val intent = Intent(mActivity, WelcomeDialogActivity::class.java)
        intent.putExtra(PrefKey.showUpgradeDialog.name, true)
        startActivity(intent)
    }

    /**
     * Both outcomes restore the last tab. The isLoggedIn value itself is not read.
     */
    override fun onUserChecked(isLoggedIn: Boolean) {
        selectCurrentTab()
    }

    override fun showEnablePremiumDialog() {
        startActivity(Intent(mActivity, EnablePremiumDialog::class.java))
    }

    /**
     * Runs the same setupViews and HomeInitializer.initialize pair that onCreate runs directly
     * when no Firebase user exists. In this class, this callback is the only other place that pair
     * runs. loadAccountType comes first so the repository is refreshed before the header is
     * rebuilt.
     */
    override fun setPremium(isPremium: Boolean) {
        Log.d("SpaceHomeActivity", "setPremium: SpaceHome $isPremium")
        if (isPremium) {
            (mActivity as SpaceHomeActivity).updateProVisibility(premiumTickImg)
        } else {
            premiumTickImg.visibility = View.GONE
        }
        loadAccountType()
        setupViews()
        HomeInitializer.initialize()
    }

    /**
     * With isLoginRequested false, the user carries on as a guest. The logged-in state is cleared,
     * the guest flag is saved, and the last tab is restored.
     */
    override fun onGuestUser() {
        if (!isLoginRequested) {
            AppContext.setUserLoggedIn(false)
            PreferenceUtils.putBoolean(mActivity, PrefKey.IS_GUEST_USER.name, true)
            selectCurrentTab()
        } else {
            startLogin()
        }
    }

    override fun onUserDetailFailed() {
        selectCurrentTab()
    }

    override fun onLoading(show: Boolean) {
    }

    /**
     * finishAffinity closes this task's activities, so OptionActivity opens without this screen
     * beneath it.
     */
    override fun onLogout() {
        mActivity.finishAffinity()
        val intent = Intent(mActivity, OptionActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PersonalisedHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Restarts the full-screen ad interval from the moment this screen is created.
        appStartMillis = System.currentTimeMillis()
        premiumTickImg = findViewById<ImageView>(R.id.premiumTick)!!
        // Resets the interstitial counter stored in preferences to 0 each time this screen is
        // created.
        PreferenceUtils.putInt(mActivity, PreferenceUtils.Key.InterstitialAdShowingCount.name, 0)
        AnalyticsLogger.logEvent(eventName = AnalyticsEvent.SpaceHomeActivityOpen.name)
        if (savedInstanceState == null) {
            // On a fresh start the loading fragment fills the frame until a callback calls
            // selectCurrentTab, which replaces it with the saved tab. After recreation the
            // fragment manager restores the previous fragment, so the nav is shown at once.
            showFragment(AppLaunchLoadingFragment.newInstance(), "AppLaunch")
        } else {
            binding.navView.visibility = View.VISIBLE
        }
        // performClick does nothing on a layout with no listener, so the tab listeners must be
        // attached before selectCurrentTab can click them.
        setupBottomNav()
        loadAccountType()
        // A signed-in user waits for getUserFromFirebase to answer through the listener callbacks.
        // Without a user, the header is built at once.
        if (viewModel.auth.currentUser != null) {
            viewModel.getUserFromFirebase()
            Log.d("SpaceHomeActivity", "onCreate user: ${AuthRepository.currentUser?.plan_end_time}")
        } else {
            setupViews()
            HomeInitializer.initialize()
        }

        // Only String events are handled, and names are compared ignoring case. ChatFragmentOpen
        // clicks the chat tab. BulkSenderFragmentOpen switches to the bulk fragment directly,
        // without the analytics, title or help-mode changes of a bulk tab click.
        val busSubscription = WhatsApplication.rxBus.toObservable().subscribe({ event ->
            if (event is String) {
                if (event.equals(AppEvent.ChatFragmentOpen.name, ignoreCase = true)) {
                    binding.chatLayout.performClick()
                } else if (event.equals(AppEvent.BulkSenderFragmentOpen.name, ignoreCase = true)) {
                    enableBottomNavClicks()
                    binding.bulkLayout.isClickable = false
                    highlightNavItem(binding.bulkIcon, binding.bulkTv)
                    showFragment(BulkSenderFragment.newInstance(), "BulkSenderFragment")
                } else {
                    if (event.equals(AppEvent.MoreSearchOpen.name, ignoreCase = true)) {
                        binding.searchIcon.performClick()
                    }
                    // return@subscribe leaves only this lambda. MoreSearchOpen and any unknown
                    // string end here, so only the two tab events set pendingHomeClick.
                    return@subscribe
                }
                // The next back press returns to home instead of showing the exit dialog
                pendingHomeClick = true
            }
        }, { })
        // The subscription holds the lambda, which captures this activity. Disposing it on
        // ON_DESTROY stops events reaching a destroyed screen.
        lifecycle.addObserver(LifecycleEventObserver { _, lifecycleEvent ->
            if (lifecycleEvent == Lifecycle.Event.ON_DESTROY) {
                busSubscription.dispose()
            }
        })

        // Deep links are read only for signed-out users, because a link carrying a referral id
        // sends the user to login.
        if (viewModel.auth.currentUser == null) {
            handleDeepLink()
        }
        // OptionActivity marks a user who has just signed up: the welcome dialog opens in new-user mode.
        if (savedInstanceState == null && intent.getBooleanExtra(PrefKey.show_congrats.name, false)) {
            showWelcomeDialog(true)
        }
    }

    /**
     * Uses request code 2030. onActivityResult watches for this code coming back with result 1233
     * and then opens login.
     */
    private fun showWelcomeDialog(isNewuser: Boolean) {
        val intent = Intent(this, WelcomeDialogActivity::class.java)
        intent.putExtra(PrefKey.NewUser.name, isNewuser)
        startActivityForResult(intent, 2030)
    }

    /**
     * Copies the current Firebase user into AuthRepository.firebaseUser before refreshAuthState,
     * so code reading that field sees the same user as viewModel.auth. The account type passed
     * along is the saved one, or the stated default when none was saved.
     */
    private fun loadAccountType() {
        val accType = PreferenceUtils.getString(mActivity, PrefKey.ACCOUNT_TYPE.name, "")
        AuthRepository.firebaseUser = viewModel.auth.currentUser
        viewModel.refreshAuthState(accType!!)
    }

    /**
     * Picks the greeting from the local hour. Hours 0–11 give R.string.gm, 12–16 give R.string.ga,
     * 17–21 give R.string.ge, and 22–23 give R.string.gn. For example, 14 gives ga and 21 gives
     * ge. A signed-in user is also upserted through ApiRepository.
     */
    private fun showGreeting() {
        val localTime = Calendar.getInstance()
        val currentHour = localTime[Calendar.HOUR_OF_DAY]
        Log.d("TAG", "greeting: $currentHour")

        if (currentHour in 0..11) {
            binding.greetingTv?.setText(resources.getString(R.string.gm))
        } else if (currentHour in 12..16) {
            binding.greetingTv?.setText(resources.getString(R.string.ga))
        } else if (currentHour in 17..21) {
            binding.greetingTv?.setText(resources.getString(R.string.ge))
        } else {
            binding.greetingTv?.setText(resources.getString(R.string.gn))
        }

        if (viewModel.auth.currentUser != null) {
            ApiRepository.upsertUser()
        }
    }

    /**
     * Styles the header, fills the greeting or a login prompt, and attaches the header click
     * listeners. It runs once per setPremium call or once in onCreate for guests.
     */
    private fun setupViews() {

        setTintIcon(binding.settingIcon)

        setTintIcon(binding.premiumIcon)

        updateProVisibility(binding.premiumBadge)

        tintText(binding.greetingTv)

        tintText(binding.emailTv)

        tintText(binding.titleTv)

        if (FirebaseAuth.getInstance().currentUser != null) {
            showGreeting()
        } else {
            // A signed-out user sees a fixed title and a login prompt in emailTv. Tapping the
            // profile then goes to login only if the IS_GUEST_USER preference is set, because
            // openUserProfile checks that flag rather than Firebase.
            binding.profileImage.setImageResource(R.drawable.talrenix_circle)
            binding.greetingTv.setText(Html.fromHtml("<strong>AppBox</strong>"))
            binding.emailTv.setText(Html.fromHtml("<font color='#128C7E'>Login Now</font>"))
        }

        binding.settingIcon.setOnClickListener {
            val intent = Intent(mActivity, SettingActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }

        // Shared-element transitions match views by name, so the search icon is tagged
        // "profileImage" and SearchToolsActivity needs a view with that name for the animation to
        // line up.
        binding.searchIcon.setOnClickListener {
            val intent = Intent(mActivity, SearchToolsActivity::class.java)
            val pair =
                Pair.create(binding.searchIcon as View, "profileImage")
            val options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, pair)
            AnalyticsLogger.logEvent(
                mActivity, AppEvent.ClickSearchTool.name, null
            )
            startActivity(intent, options.toBundle())
        }

        binding.profileImage.setOnClickListener {
            AnalyticsLogger.logEvent(
                mActivity, AppEvent.ClickPropfileActivity.name, null
            )
            openUserProfile()
        }

        // Sets the premium button's icon and text to match the plan before its click handler is
        // attached.
        updatePremiumLabel()

        binding.profileLayout.setOnClickListener {
            AnalyticsLogger.logEvent(
                mActivity, AppEvent.ClickPropfileActivity.name, null
            )
            openUserProfile()
        }

        binding.premiumLayout.setOnClickListener {
            handlePremiumClick()
        }
    }

    /**
     * Decides between help and the premium screen. A paid user on any plan other than BASIC gets
     * help, and so does a paid user with no loaded user, since a null plan is not BASIC. A paid
     * BASIC user gets help only on the bulk tab. An unpaid user gets help on the bulk tab and the
     * premium screen elsewhere.
     */
    private fun handlePremiumClick() {
        if (AppContext.isUserPaid()) {
            // Paid users on any plan above basic get the help flow
            if (AuthRepository.currentUser?.plan != PlanTier.BASIC.name || needHelpMode) {
                showHelpDialog()
                return
            }
        } else if (needHelpMode) {
            showHelpDialog()
            return
        }
        openPremiumActivity()
    }

    /**
     * Follows the same plan test as handlePremiumClick but ignores needHelpMode. The bulk tab
     * click sets the help label itself.
     */
    private fun updatePremiumLabel() {
        if (AppContext.isUserPaid()) {
            if (AuthRepository.currentUser?.plan != PlanTier.BASIC.name) {
                binding.premiumIcon.setImageResource(R.drawable.ic_whatsapp_white)
                binding.premiumTv.setText("Need Help?")
            } else {
                binding.premiumIcon.setImageResource(R.drawable.gold_24)
                binding.premiumTv.setText("Premium")
            }
        } else {
            binding.premiumIcon.setImageResource(R.drawable.gold_24)
            binding.premiumTv.setText("Premium")
        }
    }

    /**
     * Maps the tag that showFragment last saved to a tab click. Any other tag, such as "AppLaunch"
     * or "HomeFragmentExplore", falls back to the home tab. The click calls showFragment again,
     * which rewrites the saved tag.
     */
    private fun selectCurrentTab() {
        binding.headerLayout.visibility = View.VISIBLE
        binding.bottomNavLayout.visibility = View.VISIBLE
        val fragmentTag = PreferenceUtils.getString(mActivity, PreferenceUtils.Key.FragmentTag.name, "")
        when (fragmentTag) {
            "StatusFragment" -> {
                binding.statusLayout.performClick()
            }

            "ChatFragment" -> {
                binding.chatLayout.performClick()
            }

            "BulkSenderFragment" -> {
                binding.bulkLayout.performClick()
            }

            else -> {
                binding.homeLayout.performClick()
            }
        }
        binding.navView.visibility = View.VISIBLE
    }

    /**
     * Reads a Firebase dynamic link from the launching intent. A null result is skipped by let.
     * Otherwise the text after the first '=' is taken as the referral id.
     */
    private fun handleDeepLink() {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(
                intent
            )
            .addOnSuccessListener { pendingDynamicLinkData ->
                pendingDynamicLinkData?.let {
                    val deepLink = it.link
                    Log.d("SpaceHomeActivity", "onCreate deepLink: $deepLink")
                    try {
                        // Takes everything after the first '='. For example, "p=abc&q=1" gives
                        // "abc&q=1". With no '=', indexOf gives -1, so substring(0) keeps the
                        // whole string.
                        val parts =
                            deepLink.toString().substring(deepLink.toString()
                                .indexOf("=") + 1)
                        Log.d("SpaceHomeActivity", "onCreate Referral ID: $parts")
                        if (parts.isNotEmpty()) {
                            // The id is stored in application preferences under REFER_BY before
                            // login starts, so it outlives this activity, which startLogin
                            // finishes.
                            PreferenceUtils.putString(
                                applicationContext, PrefKey.REFER_BY.name, parts
                            )
                            //Prompt Login
                            startLogin()
                        }
                    } catch (e: java.lang.Exception) {
                        Log.d("SpaceHomeActivity", "onCreate referId Exception: ${e.message}")
                    }
                }
            }.addOnFailureListener { e ->
                Log.d("SpaceHomeActivity", "onCreate failed: ${e.message}")
            }
    }

    /**
     * Finishes this screen first, then tries to open LoginActivity up to three times. Only the
     * first try passes FirstTimeLogin, and each failure is logged. If all three fail, the guest
     * flag is saved and the activity is recreated.
     */
    private fun startLogin() {
        mActivity.finish()
        try {
            val intent = Intent(mActivity, LoginActivity::class.java)
            intent.putExtra(PrefKey.FirstTimeLogin.name, true)
            startActivity(intent)
        } catch (e: Exception) {
            AnalyticsLogger.logEvent(eventName = "StartLoginFailed")
            try {
                startActivity(Intent(mActivity, LoginActivity::class.java))
            } catch (e2: Exception) {
                AnalyticsLogger.logEvent(eventName = "StartLoginFailed2")
                try {
                    startActivity(Intent(mActivity, LoginActivity::class.java))
                } catch (e3: Exception) {
                    // Fall back to guest mode when login cannot be opened
                    AnalyticsLogger.logEvent(eventName = "StartLoginFailed3")
                    PreferenceUtils.putBoolean(mActivity, PrefKey.IS_GUEST_USER.name, true)
                    mActivity.recreate()
                }
            }
        }
    }

    private fun openPremiumActivity() {
        val intent = Intent(applicationContext, PremiumActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    /**
     * Applies the base tint to all four nav icons and labels, so that the one highlightNavItem
     * colours next is the only highlighted item.
     */
    private fun tintNavIcons() {
        setTintIcon(binding.homeIcon)
        setTintIcon(binding.statusIcon)
        setTintIcon(binding.chatIcon)
        setTintIcon(binding.bulkIcon)
        tintText(binding.homeTv)
        tintText(binding.statusTv)
        tintText(binding.chatTv)
        tintText(binding.bulkTv)
    }

    /**
     * Replaces the profile block with a plain title. The home tab click reverses this.
     */
    private fun showTitle(text: String) {
        binding.profileLayout.visibility = View.GONE
        binding.titleTv.visibility = View.VISIBLE
        binding.titleTv.text = text
    }

    /**
     * Every tab switch calls this. It clears all highlights, then colours and bolds the chosen
     * item in colorPrimary.
     */
    private fun highlightNavItem(icon: ImageView, label: TextView) {
        tintNavIcons()
        icon.setColorFilter(mContext.resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
        label.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
        label.setTypeface(Typeface.DEFAULT_BOLD)
    }

    /**
     * A guest, judged by the IS_GUEST_USER preference, is sent to login with request code 1233,
     * and a successful result restarts this screen in onActivityResult. Anyone else opens the
     * profile, with the image, greeting and email as shared elements.
     */
    private fun openUserProfile() {
        if (PreferenceUtils.getBoolean(mActivity, PrefKey.IS_GUEST_USER.name, false)) {
            val intent = Intent(mActivity, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra(PrefKey.REQUEST_LOGIN.name, true)
            startActivityForResult(intent, 1233)
        } else {
            val loginIntent = Intent(mActivity, UserProfileActivity::class.java)
            loginIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            val imageTransisionName =
                Pair.create<View, String>(binding.profileImage as View, "profileImage")
            val firstNameTransitionName =
                Pair.create<View, String>(binding.greetingTv as View, "profileName")
            val emailTransisionName =
                Pair.create<View, String>(binding.emailTv as View, "profileEmail")
            val options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    mActivity,
                    imageTransisionName,
                    firstNameTransitionName,
                    emailTransisionName
                )
            startActivity(loginIntent, options.toBundle())
        }

    }

    /**
     * super is never called, so back never pops the fragment back stack here. showExitDialog
     * decides what happens.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    /**
     * Each tab click re-enables all four layouts and then disables its own. A non-clickable layout
     * ignores touch taps, so tapping the current tab again does nothing.
     */
    private fun enableBottomNavClicks() {
        binding.homeLayout.isClickable = true
        binding.statusLayout.isClickable = true
        binding.chatLayout.isClickable = true
        binding.bulkLayout.isClickable = true
    }

    /**
     * The four tab listeners share one pattern: set the soft-input mode, reset clickability, log,
     * highlight, set the header and replace the fragment through showFragment. The bulk tab
     * differs: instead of calling updatePremiumLabel it turns on needHelpMode and shows the help
     * label.
     */
    fun setupBottomNav() {
        binding.homeLayout.setOnClickListener {
            updatePremiumLabel()
            needHelpMode = false
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            enableBottomNavClicks()
            binding.homeLayout.isClickable = false
            AnalyticsLogger.logEvent(mActivity, AnalyticsEvent.BottomNavHomeClicked.name, null)
            highlightNavItem(binding.homeIcon, binding.homeTv)
            binding.titleTv.visibility = View.GONE
            binding.profileLayout.visibility = View.VISIBLE
            showFragment(HomeFragment.newInstance("all"), "HomeFragment")
        }

        binding.statusLayout.setOnClickListener {
            updatePremiumLabel()
            needHelpMode = false
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            enableBottomNavClicks()
            binding.statusLayout.isClickable = false
            AnalyticsLogger.logEvent(mActivity, AnalyticsEvent.BottomNavStatusClicked.name, null)
            highlightNavItem(binding.statusIcon, binding.statusTv)
            showTitle("Status")
            showFragment(
                StatusTabsFragment.newInstance(
                    StatusFragmentListener(this), 0
                ), "StatusFragment"
            )
        }

        binding.chatLayout.setOnClickListener {
            updatePremiumLabel()
            needHelpMode = false
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            enableBottomNavClicks()
            binding.chatLayout.isClickable = false
            AnalyticsLogger.logEvent(mActivity, AnalyticsEvent.BottomNavChatClicked.name, null)
            highlightNavItem(binding.chatIcon, binding.chatTv)
            showTitle("Chat")
            showFragment(ChatTabsFragment.newInstance(ChatFragmentListener()), "ChatFragment")
        }

        binding.bulkLayout.setOnClickListener {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            binding.premiumIcon.setImageResource(R.drawable.ic_whatsapp_white)
            needHelpMode = true
            binding.premiumTv.text = "Need Help?"
            enableBottomNavClicks()
            binding.bulkLayout.isClickable = false
            AnalyticsLogger.logEvent(mActivity, AnalyticsEvent.BottomNavBulkClicked.name, null)
            highlightNavItem(binding.bulkIcon, binding.bulkTv)
            showTitle("Bulk Message")
            showTitle("Bulk Message")
            showFragment(BulkSenderFragment.newInstance(), "BulkSenderFragment")
        }

        // Items in navView open HomeFragment under their own tags, which selectCurrentTab does not
        // map, so a later start from them lands on the home tab. Returning true displays the item
        // as selected.
        binding.navView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.actionNavExplore -> showFragment(HomeFragment.newInstance("explore"), "HomeFragmentExplore")
                R.id.actionNavHome -> showFragment(HomeFragment.newInstance("home"), "HomeFragmentHome")
            }
            true
        }
    }

    /**
     * Builds a prefilled message from the current fragment's tag, AppUtils.getAppInfo() and the
     * Firebase uid labelled ErrorID. With no fragment in the frame, the tag part reads "null".
     * DialogHelper receives the title, an HTML body and this message.
     */
    fun showHelpDialog() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.frame)
        val message = "\ud83d\udc4b Need help in " + currentFragment?.tag + " screen \n---\n " +
            AppUtils.getAppInfo() + " \n---\n ErrorID: " + viewModel.auth.uid + "\n"
        DialogHelper.helper.showDialog(
            mActivity,
            "Do you need help?",
            "<small>Chat on WhatsApp to resolve your problem.<br><br>Please share<br><br>1. Screenshot of your screen where you are facing problem<br>2. Explain in detail about your problem<br>3. If possible please share video explanation</small>",
            message
        )
    }

    /**
     * If an event flagged pendingHomeClick, back returns to the home tab once instead of offering
     * exit. The rating check runs after every path, including that one and the catch.
     */
    private fun showExitDialog() {
        try {
            if (pendingHomeClick) {
                pendingHomeClick = false
                binding.homeLayout.performClick()
            } else {
                // Set only by the close button or the back key inside the sheet. A tap outside
                // dismisses the sheet without setting it, so the app stays open.
                var isCloseTheDialog = false
                bottomSheetDialog = BottomSheetDialog(mActivity)
                @SuppressLint("InflateParams")
                val view =
                    LayoutInflater.from(mActivity).inflate(R.layout.bottom_dialog_tap_again_to_close, null)
                bottomSheetDialog?.setContentView(view)

                // Only unpaid users get the full-screen ad check and a native ad inside the sheet.
                if (!AppContext.isUserPaid()) {
                    showFullScreenAdIfDue()
                    try {
                        // cachedAd may be null, and !! then throws. The catch lets the sheet
                        // still show without an ad.
                        NativeAdManager.instance.inflateAdInto(
                            view.findViewById<ViewGroup>(R.id.adLayout)!!,
                            NativeAdManager.instance.cachedAd!!,
                            AdPlacement.HOME_BACK_BUTTON
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Closing through the button marks the dismissal as an exit.
                view.findViewById<View>(R.id.frame_close)!!.setOnClickListener {
                    isCloseTheDialog = true
                    bottomSheetDialog?.dismiss()
                }
                // Returns false so that the back key still gets its default handling after the
                // flag is set.
                bottomSheetDialog?.setOnKeyListener { _, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        isCloseTheDialog = true
                        bottomSheetDialog?.dismiss()
                    }
                    false
                }
                bottomSheetDialog?.setCanceledOnTouchOutside(true)
                // Showing a dialog on a finishing or destroyed activity fails, so the sheet is
                // shown only while the screen is alive.
                if (!isDestroyed && !isFinishing) {
                    bottomSheetDialog?.show()
                }

                bottomSheetDialog?.setOnDismissListener {
                    if (isCloseTheDialog) {
                        // After an exit dismissal, FinishAffinityRunnable is posted with this
                        // activity after 200 ms.
                        Handler().postDelayed(FinishAffinityRunnable(this), 200)
                    }
                }
            }
        } catch (e: Exception) {
            // If building the sheet throws, the current fragment's tag is saved and the task is
            // closed straight away. showFragment already saves the tag on each switch, and this
            // writes whichever fragment is in the frame at this moment.
            saveCurrentFragmentTag()
            finishAffinity()
        }
        // Leaving adds this session to the time spent in the app, which the rating check reads.
        RatingManager().recordAppOpenTime(mActivity)
        RatingManager().showRatingDialogWithCondition(mActivity, null)
    }

    /**
     * Shows the full-screen ad once enough minutes have passed since onCreate and
     * AppContext.adShowCount is 0. For example, with minTimeLimit 3 the interval is 180000 ms, so
     * a back press after two minutes shows nothing and one after three minutes shows the ad.
     */
    private fun showFullScreenAdIfDue() {
        val intervalMillis = AuthRepository.minTimeLimit * 60000
        val elapsedMillis = System.currentTimeMillis() - appStartMillis

        if (elapsedMillis >= intervalMillis) {
            Log.d("SpaceHomeActivity", "showFullScreenAd true: $elapsedMillis")
            if (AppContext.adShowCount == 0) {
                Log.d("SpaceHomeActivity", "showTapAgainToExitDialog: ${AppContext.adShowCount}")
                showFullScreenAd()
                AnalyticsLogger.logEvent(mActivity, "FullAdShownOnBack")
            }
        } else {
            Log.d("SpaceHomeActivity", "showFullScreenAd false: $elapsedMillis")
        }
    }

    /**
     * Saves the tag of the fragment in the frame. If the frame is empty, the tag is null.
     */
    private fun saveCurrentFragmentTag() {
        val currentFragment: Fragment? = supportFragmentManager.findFragmentById(R.id.frame)
        val tag = currentFragment?.tag
        PreferenceUtils.putString(mActivity, PreferenceUtils.Key.FragmentTag.name, tag)
    }

    private fun showFragment(fragment: Fragment, tag: String) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // Replace current fragment with the new one and set its tag
        transaction.replace(R.id.frame, fragment, tag)

        // No transition animation between tabs.
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE)

        // Add to the back stack so the user can navigate back
        transaction.addToBackStack(null)

        // Commit the transaction
        transaction.commit()
        // selectCurrentTab reads this saved tag on the next start. commit only schedules the
        // replace, so the tag is written before the fragment is actually in the frame.
        PreferenceUtils.putString(mActivity, PreferenceUtils.Key.FragmentTag.name, tag)
    }

    /**
     * Hands every result to the fragment in the frame first, then handles this screen's own
     * request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentById(R.id.frame)?.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1233 && resultCode == RESULT_OK) {
            // Reload the screen after a successful login
            Log.d("SpaceHomeActivity", "onActivityResult: Login Success")
            // Restarts with the same intent, and overridePendingTransition(0, 0) hides the close
            // and open animations.
            finish()
            startActivity(intent)
            overridePendingTransition(0, 0)
        } else if (requestCode == 2030 && resultCode == 1233) {
            // The welcome dialog started with code 2030 returned 1233, so login opens with
            // REQUEST_LOGIN. Its result comes back under 1233 and, on success, restarts this
            // screen.
            startActivityForResult(
                Intent(mActivity, LoginActivity::class.java).putExtra(PrefKey.REQUEST_LOGIN.name, true),
                1233
            )
        }
    }

    /**
     * The back key is also offered to a WhatsWebFragment found by the tag "WhatswebFragment". Its
     * handling does not stop the event, because super.onKeyDown always runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val fragment = supportFragmentManager.findFragmentByTag("WhatswebFragment")
            if (fragment is WhatsWebFragment) {
                fragment.handleBackKey(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Also hands the permission result to the fragment now in the frame.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        supportFragmentManager.findFragmentById(R.id.frame)
            ?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onRestart() {
        super.onRestart()
    }

    /**
     * If the accessibility service has collected messages, returning here switches fetching off
     * and stops and shuts down the service, the same steps the result launcher takes on RESULT_OK.
     */
    override fun onResume() {
        super.onResume()
        if (!WhatsAppAccessibilityService.messageList.isEmpty()) {
            WhatsAppAccessibilityService.enableMessageFetch(false)
            WhatsAppAccessibilityService.getInstance().stop()
            WhatsAppAccessibilityService.getInstance().shutdown()
        }
    }
}
