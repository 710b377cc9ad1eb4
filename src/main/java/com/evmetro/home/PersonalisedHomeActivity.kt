/*
 * Runs the personalised home screen: a three-column grid of tool cards, a time-of-day greeting, a
 * profile header and two bottom tabs (home and explore). onCreate applies the saved account type
 * and wires the views; after that the repositories drive the screen through the callbacks this
 * class implements. Sign-in and guest callbacks load the home data, showLoading binds the tool
 * list and the tab handlers, and the count and status callbacks rewrite cards from
 * ToolCardRegistry, store them in ToolCardCache and pass them to the adapter. The tool lists in
 * HomeRepository and the two companion flags are shared, static state. A back press shows an exit
 * sheet on the home tab and returns to the home tab from explore.
 */
package com.evmetro.home

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evmetro.R
import app.analytics.AnalyticsEvent
import com.evmetro.constant.PreferenceKey as AppPreferenceKey
import com.evmetro.home.adapter.HomeAdapter
import com.evmetro.home.contract.HomeView
import com.evmetro.home.contract.ToolSelectionListener
import com.evmetro.home.model.ToolKey
import com.evmetro.home.repository.HomeCTARepository
import com.evmetro.home.repository.HomeRepository
import com.evmetro.home.repository.ToolCardCache
import com.evmetro.home.repository.ToolCardRegistry
import com.evmetro.model.ToolModel
import app.util2.AppUtils as ToastUtils
import com.evmetro.statussaver.StatusCallback
import com.evmetro.statussaver.StatusRepository
import com.evmetro.toolsearch.SearchToolsActivity
import com.evmetro.ui.activity.EnablePremiumDialog
import com.evmetro.ui.activity.SettingActivity
import com.evmetro.ui.activity.WelcomeDialogActivity
import com.evmetro.ui.custom_view.GridSpacingItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zenteto.callback.ContactSyncCallback
import com.zenteto.repository.ManageContactRepository
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.torletor.basetools.AppConfig
import com.torletor.basetools.ads.AdType
import com.torletor.basetools.ads.NativeAdManager
import com.torletor.basetools.analytics.AnalyticsLogger
import com.torletor.basetools.auth.AuthListener
import com.torletor.basetools.auth.AuthRepository
import com.torletor.basetools.auth.ProfileListener
import com.torletor.basetools.settings.SettingKey as PreferenceKey
import com.torletor.basetools.login.LoginActivity
import com.torletor.basetools.login.OptionActivity
import com.torletor.basetools.login.User
import com.torletor.basetools.profile.UserProfileActivity
import com.torletor.basetools.profile.accounttype.AccountType
import com.torletor.basetools.ui.activity.CoreBaseActivity
import app.util2.PermissionUtils as PermissionUtil
import com.torletor.basetools.util.Preferences
import com.torletor.basetools.util.ScopedFileUtil
import app.util2.DrawableTintUtils
import app.util2.AppUtils as ViewUtils
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Calendar
import java.util.Locale
import kotlin.random.Random

class PersonalisedHomeActivity : CoreBaseActivity(), HomeView,
    AuthListener, ProfileListener, StatusCallback, ContactSyncCallback,
    ToolSelectionListener {
    /**
     * The list that a back press on the explore tab brings back. showLoading sets it to the
     * HomeRepository secondary tools; until then it is empty.
     */
    private var toolList: ArrayList<ToolModel> = arrayListOf()
    /**
     * Set to a new sheet on every showExitDialog call. It is public, so other code can reach the
     * current sheet.
     */
    var bottomDialog: BottomSheetDialog? = null

    /**
     * Every repository takes this activity as its context or callback. Lazy creation means none is
     * built until first use, which starts in onCreate.
     */
    private val homeAdapter: HomeAdapter by lazy { HomeAdapter(this) }
    private val homeRepository: HomeRepository by lazy { HomeRepository(this) }
    private val authRepository: AuthRepository by lazy { AuthRepository(this, this) }
    private val statusRepository: StatusRepository by lazy { StatusRepository(this) }
    private val manageContactRepository: ManageContactRepository by lazy { ManageContactRepository(this) }
    private val homeCTARepository: HomeCTARepository by lazy { HomeCTARepository(this) }


    /**
     * These flags belong to the class, not to one instance, so their values survive recreate() and
     * a new instance of the screen.
     */
    companion object {
        /**
         * Becomes true once native ad cards have been inserted into the shared HomeRepository
         * lists. onDeviceChecked checks it so the ads are not inserted twice.
         */
        private var adsEnabled: Boolean = false
        fun setAdsEnabled(value: Boolean) {
            adsEnabled = value
        }

        /**
         * True while the home tab is showing. renderTools sets it to true and the explore tab
         * handler sets it to false; onBackPressed branches on it.
         */
        private var exitDialogEnabled: Boolean = true
        fun setExitDialogEnabled(value: Boolean) {
            exitDialogEnabled = value
        }
    }


    /**
     * Repository callbacks can arrive after the activity has started finishing. Callers return
     * early on this check so they do not touch views that are being torn down.
     */
    private fun isActivityUnusable(): Boolean {
        return mActivity.isDestroyed || mActivity.isFinishing
    }

    /**
     * Hands the stored account type to authRepository. It is the first repository call in onCreate
     * and runs before setupViews.
     */
    private fun loadAccountType() {
        val accTypeFromPref: String =
            Preferences.getSavedString(this, PreferenceKey.ACCOUNT_TYPE.name, "")
        authRepository.onAccountTypeSelected(accTypeFromPref)
    }

    private fun updateGreeting() {
        // HOUR_OF_DAY runs from 0 to 23 on the device clock. For example, 9 gives gm, 14 gives ga,
        // 19 gives ge, and 22 or 23 fall to gn. onProfileLoaded may later replace this text for
        // business or both accounts.
        val hourFloor = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        Log.d("TAG", "greeting: $hourFloor")
        val greetingTitle: TextView = findViewById(R.id.PhomeGrittingTitleTv)
        val greetingTextResId = when (hourFloor) {
            in 0..11 -> R.string.gm
            in 12..16 -> R.string.ga
            in 17..21 -> R.string.ge
            else -> R.string.gn
        }
        greetingTitle.text = resources.getString(greetingTextResId)
    }


    /**
     * Switches the grid back to the home tab. It shows the given list, swaps in the filled home
     * and outline explore icons, recolours the tab labels and re-enables the exit sheet, so the
     * next back press asks before closing.
     */
    private fun renderTools(toolList: ArrayList<ToolModel>) {
        homeAdapter.setTools(toolList)
        exitDialogEnabled = true
        findViewById<TextView>(R.id.action_nav_exploreTv)
            .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_explore_outline, 0, 0, 0)
        findViewById<TextView>(R.id.action_nav_homeTv)
            .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_filled, 0, 0, 0)
        // setTools alone does not redraw. notifyDataSetChanged rebinds every row, and with
        // itemAnimator cleared in setupViews this happens without change animations.
        homeAdapter.notifyDataSetChanged()
        updateTabs(findViewById(R.id.action_nav_homeTv), findViewById(R.id.action_nav_exploreTv))

        findViewById<RecyclerView>(R.id.homeRecyclerView).k1(0)
        (findViewById<LinearLayout>(R.id.action_nav_home)).startAnimation(this.zoomAnimation)
    }

    /**
     * Uses request code 2030. onActivityResult handles that result, and a result code of 1233 from
     * this dialog starts the login flow.
     */
    private fun showWelcomeDialog(isNewuser: Boolean) {
        val intent = Intent(this, WelcomeDialogActivity::class.java)
        intent.putExtra(PreferenceKey.NewUser.name, isNewuser)
        startActivityForResult(intent, 2030)
    }

    private fun openProfileScreen() {
        // Guest users go to login with request code 1233; a successful login recreates the screen.
        // Signed-in users get the profile screen with a shared-element transition.
        if (Preferences.getSavedBoolean(
                this@PersonalisedHomeActivity.mActivity,
                PreferenceKey.IS_GUEST_USER.name,
                false
            )
        ) {
            startActivityForResult(
                Intent(
                    this@PersonalisedHomeActivity.application,
                    LoginActivity::class.java
                ).putExtra(PreferenceKey.REQUEST_LOGIN.name, true), 1233
            )
        } else {

            val intent = Intent(this@PersonalisedHomeActivity.application, UserProfileActivity::class.java)
            // Shared-element transitions match views by transition name, so the profile layout
            // must use profileImage, profileName and profileEmail for the avatar, greeting title
            // and user name views to animate across.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this@PersonalisedHomeActivity.mActivity,
                Pair.create(
                    findViewById<CircleImageView>(R.id.userProfileImage) as View,
                    "profileImage"
                ),
                Pair.create(
                    findViewById<TextView>(R.id.PhomeGrittingTitleTv) as View,
                    "profileName"
                ),
                Pair.create(findViewById<TextView>(R.id.userNameTV) as View, "profileEmail")
            )
            startActivity(intent, options.toBundle())
        }
    }

    private fun loadHomeData() {
        // The default is AccountType.BOTH.name, lowercased before it is passed on. For example,
        // "BOTH" becomes "both", the form onProfileLoaded saves.
        val accTypeFromPref: String =
            Preferences.getSavedString(this, PreferenceKey.ACCOUNT_TYPE.name, AccountType.BOTH.name)
        val accType = accTypeFromPref.lowercase(Locale.getDefault())
        updateGreeting()
        // Clears the repository data before the refresh calls below repopulate it, so a repeat
        // call does not stack cards.
        homeRepository.resetData()

        val bundle =Bundle()
        // Falls back in two steps: the saved COUNTRY_CODE, then the saved DEFAULT_COUNTRY_CODE,
        // then "+91" if neither is stored.
        bundle.putString("code",Preferences.getSavedString(mActivity,
            AppPreferenceKey.COUNTRY_CODE.toString(),
            Preferences.getSavedString(mActivity,
                PreferenceKey.DEFAULT_COUNTRY_CODE.name,
                "+91")
        ))
        // The direct chat card gets a fresh bundle holding only the code and is stored in the
        // cache under its key. onActivityResult later updates the same "code" entry.
        ToolCardRegistry.getDirectChatTool().bundle=bundle
        ToolCardCache.instance.cache[ToolKey.direct_chat.name] =
            ToolCardRegistry.getDirectChatTool()
        homeRepository.subscribeToNotifications()
        homeRepository.refreshTools(accType)
        manageContactRepository.fetchContactCount()
        manageContactRepository.scheduleRefresh()
        manageContactRepository.syncGroupContacts()
        homeRepository.loadDemoVideos(accType)

        // Premium users skip native ad loading here and in showLoading. The ad loaded into
        // nativeBackButtonHome is what the exit sheet tries to show.
        if (!AppConfig.isPremiumUser()) {
            NativeAdManager.loadNativeAd(this, nativeBackButtonHome)
            NativeAdManager.preloadNativeAd(this, "YOUR_AD_UNIT_ID")
        }

        // Update results come back to onActivityResult under request code 12336, where a failed
        // update triggers checkForAppUpdate again.
        initAppUpdateManager(this.mActivity)
    }

    /**
     * Highlights the tab with colorPrimary for both the text and the compound drawable tint.
     * deselectTab reverses this with md_grey_500.
     */
    private fun selectTab(tab: TextView) {
        if (tab == findViewById<View>(R.id.action_nav_home)) {
            tab.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_black_24dp, 0, 0, 0)
        } else if (tab == findViewById<View>(R.id.action_nav_explore)) {
        }
        tab.setTextColor(resources.getColor(R.color.colorPrimary))
        DrawableTintUtils.tintCompoundDrawables(tab, R.color.colorPrimary)
    }

    private fun setupViews() {
        // Hides the progress bar before anything else. Every call in this class that hides it
        // checks isActivityUnusable first.
        hideLoading()

        // Only logs the device ID. The catch stops a failed lookup from aborting the rest of the
        // setup.
        try {
            Log.d(
                "PersonalzHomeAc", "DeviceId: " + Settings.Secure.getString(
                    this.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            )
        } catch (e: Exception) {
        }
        // fetchCountryCode runs only when the network check returns true. Offline, loadHomeData
        // falls back to the saved or default code.
        mActivity.let { ToastUtils.isNetworkAvailable(it) }?.let {
            if (it) {
                homeRepository.fetchCountryCode()
            }
        }
        setVisibilityForPro(findViewById<ImageView>(R.id.premiumTick))
        applyDarkTextColor(findViewById<TextView>(R.id.PhomeGrittingTitleTv))
        applyDarkTextColor(findViewById<TextView>(R.id.userNameTV))


        // The layout manager and span lookup must be in place before the adapter is attached, so
        // the first layout already uses the three-column grid.
        setupRecyclerView()

        findViewById<RecyclerView>(R.id.homeRecyclerView).adapter = homeAdapter
        // Clearing the item animator means the frequent notifyDataSetChanged calls in this class
        // redraw without animations.
        findViewById<RecyclerView>(R.id.homeRecyclerView).itemAnimator = null


        findViewById<ImageView>(R.id.settingImg).setOnClickListener {


            startActivity(
                Intent(
                    this@PersonalisedHomeActivity.application,
                    SettingActivity::class.java
                )
            )
        }

        this.findViewById<TextView>(R.id.SearchToolBtn).setOnClickListener { view ->
            val intent =
                Intent(this@PersonalisedHomeActivity.application, SearchToolsActivity::class.java)
            // The search button is paired with the transition name profileImage, so the search
            // screen has to give a view that name for the animation to run.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this@PersonalisedHomeActivity.mActivity,
                Pair.create(
                    this@PersonalisedHomeActivity.findViewById<TextView>(R.id.SearchToolBtn) as View,
                    "profileImage"
                )
            )

            AnalyticsLogger.logEvent(this@PersonalisedHomeActivity.mActivity, AnalyticsEvent.ClickSearchTool.name, null)
            startActivity(intent, options.toBundle())
        }
        // The avatar and the whole profile area log the same event and open the same screen.
        this.findViewById<CircleImageView>(R.id.userProfileImage).setOnClickListener {
            AnalyticsLogger.logEvent(
                this@PersonalisedHomeActivity.mActivity,
                AnalyticsEvent.ClickPropfileActivity.name,
                null
            )
            openProfileScreen()
        }
        this.findViewById<ConstraintLayout>(R.id.proileLayout).setOnClickListener {
            AnalyticsLogger.logEvent(
                this@PersonalisedHomeActivity.mActivity,
                AnalyticsEvent.ClickPropfileActivity.name,
                null
            )
            openProfileScreen()
        }
    }

    private fun checkStoragePermission() {
        // Request code 12 is the one onRequestPermissionsResult handles. When the helper returns
        // true, statuses load straight away if storage reading is allowed.
        if (PermissionUtil.requestPermissionsIfNeeded(
                this,
                12,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS
            )
        ) {

            // A value of 0 is PackageManager.PERMISSION_GRANTED. Below API 23, permissions are
            // granted at install time, so the runtime check is skipped.
            if (Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == 0
            ) {
                statusRepository.loadStatuses(this@PersonalisedHomeActivity.mActivity)
            }
        }
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.homeRecyclerView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.homeRecyclerView).isNestedScrollingEnabled = true

        // Used as the span count, in the spacing decoration and as the span of full-width cards,
        // so all three stay in agreement. With 3, three status thumbnails fill one row.
        val itemCount: Int = 3
        val gridLayoutManager =
            ErrorHandleGridLayoutManager(this@PersonalisedHomeActivity.mActivity, itemCount)
        findViewById<RecyclerView>(R.id.homeRecyclerView).k(
            GridSpacingItemDecoration(
                itemCount,
                ViewUtils.dpToPx(2),
                false
            )
        )
        // Status media items take one column, every other card spans the full row
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (homeAdapter.getItemViewType(position)) {
                    ToolKey.status_media.getValue() -> 1
                    else -> itemCount
                }
            }
        })
        findViewById<RecyclerView>(R.id.homeRecyclerView).setLayoutManager(gridLayoutManager)
    }

    private fun handleCongratsIntent() {
        // An intent carrying show_congrats shows the welcome dialog as a new user. Otherwise, on
        // API 23 and up, it shows as a returning user only when both storage writing and contacts
        // are denied; if either is granted, no dialog opens.
        if (intent.getBooleanExtra(PreferenceKey.show_congrats.name, false)) {
            showWelcomeDialog(true)

        } else {
            if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0 && checkSelfPermission(
                    Manifest.permission.READ_CONTACTS
                ) != 0
            ) {
                showWelcomeDialog(false)
            }
        }
    }

    /**
     * Closes the app through a bottom sheet. The activity finishes only if the sheet was dismissed
     * with its close button or the back key; touching outside the sheet just dismisses it.
     */
    private fun showExitDialog() {

        // The click and key lambdas capture this local, and the dismiss listener reads it later,
        // so each sheet has its own flag.
        var clickedOnCLose = false
        try {
            bottomDialog = BottomSheetDialog(mActivity)
            val sheetView: View = LayoutInflater.from(mActivity).inflate(
                R.layout.bottom_dialog_tap_again_to_close, null
            )
            bottomDialog?.setContentView(sheetView)
            // A missing preloaded ad is turned into an exception on purpose. The inner catch then
            // leaves the ad container empty and the sheet is still shown.
            if (!AppConfig.isPremiumUser()){
                try {
                    val adContainer: ViewGroup = sheetView.findViewById(com.zenteto.R.id.adLayout)
                    val ad = NativeAdManager.getCurrentAd()
                    ad?.let {
                        NativeAdManager.showNativeAd(
                            adContainer,
                            ad,
                            AdType.HOME_BACK_BUTTON
                        )
                    } ?: throw NullPointerException()
                }  catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            sheetView.findViewById<View>(R.id.frame_close).setOnClickListener {
                clickedOnCLose = true

                bottomDialog?.dismiss()
            }
            // The listener returns false, so the back key event is not consumed and the dialog's
            // own back handling still runs after the flag is set.
            bottomDialog?.setOnKeyListener { _: DialogInterface?, keyCode: Int, _: KeyEvent? ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    clickedOnCLose = true
                    bottomDialog?.dismiss()
                }
                false
            }
            bottomDialog?.setCanceledOnTouchOutside(true)
            // Showing a dialog on a finishing or destroyed activity can throw, so the sheet is
            // only shown while the activity is alive.
            if (!isDestroyed && !isFinishing) {
                bottomDialog?.show()
            }
            // It is set after show() but still fires, because dismissal can only happen later. The
            // 200 ms delay posted through settingImg lets the sheet's exit animation play before
            // the activity finishes.
            bottomDialog?.setOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface?) {

                    if (clickedOnCLose) {
                        findViewById<ImageView>(R.id.settingImg)
                            .postDelayed(FinishActivityTask(this), 200)
                    }
                }
            })
        } catch (e: Exception) {
            // If building the sheet fails, the back press falls back to finishing the activity at
            // once.
            finish()
        }

    }

    private fun deselectTab(tab: TextView) {
        DrawableTintUtils.tintCompoundDrawables(tab, R.color.md_grey_500)
        tab.setTextColor(resources.getColor(R.color.md_grey_500))
    }


    /**
     * Always called in selected-then-deselected order, so the two tabs end up with opposite
     * colours.
     */
    private fun updateTabs(selectedTab: TextView, deselectedTab: TextView) {
        selectTab(selectedTab)
        deselectTab(deselectedTab)
    }

    override fun onToolSelected(cta: ToolModel) {
        // The bottom CTA card from the registry is stored in the cache under bottom_cta and then
        // passed to the adapter.
        ToolCardCache.instance.cache.put(
            ToolKey.bottom_cta.name,
            ToolCardRegistry.getBottomCtaTool())

        homeAdapter.removeTool(
            ToolCardRegistry.getBottomCtaTool()
        )

    }

    override fun onCleared() {
        // finishAffinity closes this task's activities before OptionActivity starts, so back from
        // there does not return to the home screen.
        finishAffinity()
        this@PersonalisedHomeActivity.startActivity(
            Intent(
                this@PersonalisedHomeActivity.mActivity,
                OptionActivity::class.java
            )
        )
    }

    /**
     * Also reached from onGuestUser. The order matters: the greeting and user data request come
     * first, then the progress bar is hidden and the home data loaded, and the welcome or congrats
     * dialog opens last.
     */
    override fun onSignedIn() {

        if (isActivityUnusable()) return
        AnalyticsLogger.trackEvent(eventName = AnalyticsEvent.PersonalisedHomeScreenOpen.name)

        updateGreeting()
        authRepository.fetchUserData()
        showEmpty()
        loadHomeData()
        handleCongratsIntent()

    }

    override fun onStatusesFound(status: ArrayList<DocumentFile>) {
        if (isActivityUnusable()) return
        // An empty list changes nothing; onNoStatusesFound handles the case with no statuses.
        if (status.size > 0) {
            val statusItem = ToolCardRegistry.getStatusTool().apply {
                isLoading = false
                filesList = status
            }

            ToolCardCache.instance.cache[ToolKey.status.name] =
                ToolCardRegistry.getStatusTool()

            homeAdapter.removeTool(statusItem)

            // Builds one status_media card per file. The span lookup gives each card one column,
            // so, for example, four files show as three thumbnails on one row and one on the next.
            val newList: ArrayList<ToolModel> = ArrayList()
            for (file in status) {
                val item = ToolModel()
                item.type = ToolKey.status_media
                item.file = file
                newList.add(item)
            }
            Log.d("PersonalzHomeAc", "onStatusFetched: count ${status.size}")
            // addStatusTools changes repository data that the adapter does not watch, hence the
            // full notify afterwards.
            homeRepository.addStatusTools(newList)
            homeAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Marks the status card as not loading and as access denied, then stores it and passes it to
     * the adapter, as onNoStatusesFound does.
     */
    override fun onStatusCardDismissed() {
        val statusItem = ToolCardRegistry.getStatusTool().apply {
            isLoading = false
            isFileAccessDenied = true
        }

        ToolCardCache.instance.cache[ToolKey.status.name] =
            ToolCardRegistry.getStatusTool()

        homeAdapter.removeTool(statusItem)
    }

    override fun hideLoading() {
        if (isActivityUnusable()) return
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    override fun onNoStatusesFound() {

        val statusItem = ToolCardRegistry.getStatusTool().apply {
            isLoading = false
            // Below API 29 this is always false. From 29 up it is true when a folder grant has
            // been saved under file_permission_allowed_for or the file request dialog was closed.
            isFileAccessDenied = (Build.VERSION.SDK_INT>=29) &&
                    ((Preferences.getSavedString(this@PersonalisedHomeActivity.mActivity,Preferences.ConfigKey.file_permission_allowed_for.toString(),"")!!.isNotEmpty()) ||
                            Preferences.getSavedBoolean(this@PersonalisedHomeActivity.mActivity,Preferences.ConfigKey.file_req_dialog_closed.name ,false))
        }

        ToolCardCache.instance.cache[ToolKey.status.name] =
            ToolCardRegistry.getStatusTool()

        homeAdapter.removeTool(statusItem)
    }

    /**
     * Starts the welcome screen with showUpgradeDialog set. It is not started for a result, so
     * nothing comes back to onActivityResult.
     */
    override fun onMandatoryUpdate() {
        val intent = Intent(this@PersonalisedHomeActivity.application, WelcomeDialogActivity::class.java)
        intent.putExtra(PreferenceKey.showUpgradeDialog.name, true)
        startActivity(intent)
    }

    /**
     * Runs the same loading steps as onSignedIn. The welcome dialog opens when isChecked is true
     * or isClickedCloseBtn has not been saved as true; for example, false with a saved true shows
     * nothing.
     */
    override fun onWelcomeScreenChecked(isChecked: Boolean) {
        authRepository.fetchUserData()
        showEmpty()
        loadHomeData()
        if (isChecked || !Preferences.getSavedBoolean(
                this@PersonalisedHomeActivity.mActivity,
                PreferenceKey.isClickedCloseBtn.name,
                false
            )
        ) {
            showWelcomeDialog(false)
        }

    }

    /**
     * This method, onGroupCountLoaded and onContactCountLoaded all write into the same default
     * tool bundle, using the keys message, bulkSendCount and contact. The existing bundle is
     * reused, so each value keeps the others no matter which callback arrives first.
     */
    override fun scheduleRetry(messages: Int) {
        val bundle = ToolCardRegistry.getDefaultTool().bundle ?: Bundle()
        bundle.putInt("message", messages)
        ToolCardRegistry.getDefaultTool().bundle = bundle
        ToolCardCache.instance.cache[ToolKey.bulk_sender.name] =
            ToolCardRegistry.getDefaultTool()

        homeAdapter.removeTool(ToolCardRegistry.getDefaultTool())
    }


    override fun onGroupCountLoaded(count: Int) {
        val bundle = ToolCardRegistry.getDefaultTool().bundle ?: Bundle()
        bundle.putInt("bulkSendCount", count)
        ToolCardRegistry.getDefaultTool().bundle = bundle
        ToolCardCache.instance.cache[ToolKey.bulk_sender.name] =
            ToolCardRegistry.getDefaultTool()

        homeAdapter.removeTool(ToolCardRegistry.getDefaultTool())
    }

    /**
     * Stores the learn demo video card from the registry in the cache and passes it to the
     * adapter.
     */
    override fun showTool(videoTools: ToolModel) {
        ToolCardCache.instance.cache.put(
            ToolKey.learn_demo_video.name,
            ToolCardRegistry.getLearnDemoVideoTool())

        homeAdapter.removeTool(
            ToolCardRegistry.getLearnDemoVideoTool()
        )
    }

    override fun onContactCountLoaded(contactsCount: Int) {
        val bundle = ToolCardRegistry.getDefaultTool().bundle ?: Bundle()
        bundle.putInt("contact", contactsCount)
        ToolCardRegistry.getDefaultTool().bundle = bundle
        ToolCardCache.instance.cache[ToolKey.bulk_sender.name] =
            ToolCardRegistry.getDefaultTool()

        homeAdapter.removeTool(ToolCardRegistry.getDefaultTool())
    }
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 with result code 100 carries a picked country code. It is saved for later
        // loadHomeData calls and written into the direct chat card's bundle if the card has one.
        if (requestCode == 1 && resultCode == 100) {
            Preferences.saveString(mActivity, AppPreferenceKey.COUNTRY_CODE.toString(), data?.getStringExtra("code"))
            val tool=ToolCardRegistry.getDirectChatTool()
            val bundle= tool.bundle
            bundle?.putString("code",data?.getStringExtra("code"))
            homeAdapter.removeTool(tool)
            homeAdapter.notifyDataSetChanged()
            homeAdapter.setDirectChatText(data?.getStringExtra("code"))
        }
        // Request code 123 is the status folder picker. The event is logged for every result;
        // saving the scope and rebuilding the static statusList happen only when data is present.
        if (requestCode == 123) {
            AnalyticsLogger.logEvent(mActivity, "FilePermissionGranted", null)
            data?.let {
                Preferences.saveString(mActivity,Preferences.ConfigKey.file_permission_allowed_for.toString(),
                    StatusRepository.scope)

                val folderPaths = ScopedFileUtil.handleFolderResult(
                    data, mActivity,
                    false
                )
                folderPaths?.let {
                    StatusRepository.statusList.clear()
                    for (file in it) {
                        StatusRepository.statusList.add(file.j())
                    }
                    // Reuses the normal status path, so folder results and repository results
                    // render the same way.
                    onStatusesFound(it)
                }
            }

        } else if (requestCode == 303) {
            // Reads the activity's own launch intent, not the returned data, for isFolderAllow.
            if (resultCode == RESULT_OK) {
                val i = intent
                if (i != null && i.getBooleanExtra("isFolderAllow", false)) {
                    checkStoragePermission()
                }
            }
        } else if (requestCode == 12336) {
            // Cancelling is only logged. Any other non-OK code starts a new update check.
            if (resultCode != RESULT_OK) {
                if (resultCode == RESULT_CANCELED) {
                    Log.d("PersonalzHomeAc", " Update canceled by user! Result Code: $resultCode")
                } else {
                    Log.d("PersonalzHomeAc", "Update Failed! Result Code: $resultCode")
                    checkForAppUpdate(this)
                }
            } else {
                Log.d("PersonalzHomeAc", "Update success! Result Code: $resultCode")
            }
        } else if (requestCode == 1233) {
            // Recreating reloads the whole screen and all its callbacks for the account that just
            // logged in.
            if (resultCode == RESULT_OK) {
                Log.d("PersonalzHomeAc", "onActivityResult: Login Success")
                this.recreate()
            }
        } else if (requestCode == 2030) {
            Log.d("PersonalzHomeAc", "onActivityResult: PERMISSION_REQ_CODE")
            // Result code 1233 from the welcome dialog starts login with request code 1233, so its
            // outcome reaches the login branch above.
            if (resultCode == 1233) {
                Log.d("PersonalzHomeAc", "onActivityResult: LOGIN_REQUEST_CODE starting Login")
                startActivityForResult(
                    Intent(
                        mActivity,
                        LoginActivity::class.java
                    ).putExtra(PreferenceKey.REQUEST_LOGIN.name, true),
                    1233
                )

            }
        }
    }

    override fun onBackPressed() {
        // On the home tab this shows the exit sheet; on explore it returns to the saved home list.
        if (exitDialogEnabled) {
            showExitDialog()
        } else {

            renderTools(toolList)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById call. loadAccountType starts the auth
        // flow before setupViews wires the clicks.
        this.setContentView(R.layout.activity_home_personalized)

        applyDarkSettingsIcon(findViewById<ImageView>(R.id.settingImg))
        loadAccountType()
        setupViews()
    }
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d("PersonalzHomeAc", "onRequestPermissionsResult: ")
        // Code 12 matches checkStoragePermission. Granted storage reading loads statuses; the
        // contacts grant is only logged.
        if (requestCode == 12) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == 0) {
                Log.d("PersonalzHomeAc", "onRequestPermissionsResult: StoreAge")
                statusRepository.loadStatuses(this@PersonalisedHomeActivity.mActivity)
            }
            if (checkSelfPermission(Manifest.permission.READ_CONTACTS) == 0) {
                Log.d("PersonalzHomeAc", "onRequestPermissionsResult: Contact")
            }
        } else if (requestCode == 1090 && checkSelfPermission(Manifest.permission.CAMERA) == 0 && checkSelfPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == 0
        ) {
        }
    }

    override fun showMessage(error: String) {
        // Always shows the generic something_went_wrong string, whatever error text is passed in.
        ToastUtils.showToast(
            this@PersonalisedHomeActivity.mActivity,
            mActivity.getString(R.string.something_went_wrong_please_try_again)
        )
    }

    override fun showEmpty() {
        if (isActivityUnusable()) return
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    override fun onProfileLoaded(user: User?) {
        if (isActivityUnusable()) return
        setVisibilityForPro(findViewById<ImageView>(R.id.premiumTick))
        startBillingConnection()



        // The auth user's string is split on single spaces and the first piece is shown. With no
        // auth user or string, the array is null and the name view is set to null.
        val tempName: Array<String>? =
            AuthRepository.getAuthUser()?.q1()
                ?.split(" ")?.toTypedArray()
        Log.d("PersonalzHomeAc", "onUserDetailFetched: " + tempName?.size)
        findViewById<TextView>(R.id.userNameTV).text = tempName?.get(0)
        // The type is lowercased before matching. Business and both replace the greeting with
        // "Let's Grow" and save the lowercase type; personal keeps the time greeting; any other
        // value, or a null user, hides typeImg.
        when (user?.acc_type?.lowercase(Locale.getDefault())) {
            "business" -> {
                findViewById<CircleImageView>(R.id.typeImg)
                    .setImageResource(R.drawable.ic_business_filled)
                findViewById<TextView>(R.id.PhomeGrittingTitleTv).text = "Let's Grow"
                Preferences.saveString(this@PersonalisedHomeActivity, PreferenceKey.ACCOUNT_TYPE.name, "business")
            }
            "both" -> {
                findViewById<CircleImageView>(R.id.typeImg)
                    .setImageResource(R.drawable.ic_both_filled)
                findViewById<TextView>(R.id.PhomeGrittingTitleTv).text = "Let's Grow"
                Preferences.saveString(this@PersonalisedHomeActivity, PreferenceKey.ACCOUNT_TYPE.name, "both")
            }
            "personal" -> {
                findViewById<CircleImageView>(R.id.typeImg)
                    .setImageResource(R.drawable.ic_personal_background)
                Preferences.saveString(this@PersonalisedHomeActivity, PreferenceKey.ACCOUNT_TYPE.name, "personal")

            }
            else -> {
                findViewById<CircleImageView>(R.id.typeImg).visibility = View.GONE
            }
        }
        val photoUrl = AuthRepository.getAuthUser()?.photoUrl
        // Glide runs only for a non-empty URL, so the avatar keeps its layout image otherwise.
        if (photoUrl != null && !photoUrl.equals("")) {
            Glide.with(this@PersonalisedHomeActivity)
                .load(AuthRepository.getAuthUser()?.photoUrl)
                .apply(
                    RequestOptions()
                        .Z(R.drawable.avatar_contact)
                        .l(R.drawable.avatar_contact)
                        .d()
                        .i()
                        .m()
                        .j()
                )
                .N0(0.1f)
                .into(findViewById<CircleImageView>(R.id.userProfileImage))
        }
    }

    override fun onDeviceChecked(isOwner: Boolean) {
        Log.d("PersonalzHomeAc", "setPremium: $isOwner")
        // When isOwner is true and ads were inserted, the media ad cards are removed from both
        // shared lists on the UI thread before the redraw.
        if (isOwner) {
            setVisibilityForPro(findViewById<ImageView>(R.id.premiumTick))
            if (adsEnabled) {
                this@PersonalisedHomeActivity.runOnUiThread {
                    homeRepository.removeMediaAd(HomeRepository.getSecondaryTools())
                    homeRepository.removeMediaAd(HomeRepository.getPrimaryTools())
                    homeAdapter.notifyDataSetChanged()
                }
            }
        } else {
            if (!adsEnabled) {
                Log.d("PersonalzHomeAc", "adding Ads ")
                // Requiring at least one card in each list keeps the random range valid.
                // Random.nextInt's upper bound is exclusive: a list of size 1 gives nextInt(1, 2),
                // which is always 1, and size 5 gives 1 or 2. An ad is therefore never first.
                if (HomeRepository.getSecondaryTools().size >= 1 && HomeRepository.getPrimaryTools().size >= 1) {
                    this@PersonalisedHomeActivity.runOnUiThread {
                        HomeRepository.getSecondaryTools().add(
                            Random.nextInt(1, minOf(3, HomeRepository.getSecondaryTools().size + 1)), ToolCardRegistry.getMediumNativeAdTool()
                        )
                        HomeRepository.getPrimaryTools().add(
                            Random.nextInt(1, minOf(3, HomeRepository.getPrimaryTools().size + 1)), ToolCardRegistry.getMediumNativeAdTool()
                        )
                        // Set inside the UI-thread block, right after both inserts, so a second
                        // callback does not add more ads once this block has run.
                        setAdsEnabled(true)
                        homeAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        val tempAccType: String = Preferences.getSavedString(
            this,
            PreferenceKey.ACCOUNT_TYPE.name,
            AccountType.BOTH.name
        )
        // Runs in both branches, loading the home CTA for the saved type, lowercased.
        homeCTARepository.loadCta(tempAccType.lowercase(Locale.getDefault()), "home")
    }

    override fun onEpfEnabled() {
        this@PersonalisedHomeActivity.startActivity(
            Intent(
                mActivity,
                EnablePremiumDialog::class.java
            )
        )
    }

    override fun onSignedOut() {
        if (this@PersonalisedHomeActivity.mActivity.isDestroyed || this@PersonalisedHomeActivity.mActivity.isFinishing) {
            return
        }
        // Finishes first, then tries three ways to open login, each failure logged under its own
        // event. If all fail, the user is marked as a guest and the screen is recreated.
        this@PersonalisedHomeActivity.finish()
        try {
            val intent = Intent(
                this@PersonalisedHomeActivity.mActivity,
                LoginActivity::class.java
            )
            intent.putExtra(PreferenceKey.FirstTimeLogin.name, true)
            this@PersonalisedHomeActivity.startActivity(intent)
        } catch (e: Exception) {
            AnalyticsLogger.trackEvent(eventName = "StartLoginFailed")
            try {
                this@PersonalisedHomeActivity.startActivity(
                    Intent(
                        this@PersonalisedHomeActivity.mActivity,
                        LoginActivity::class.java
                    )
                )
            } catch (e2: Exception) {
                AnalyticsLogger.trackEvent(eventName = "StartLoginFailed2")
                try {
                    this@PersonalisedHomeActivity.startActivity(
                        Intent(
                            this@PersonalisedHomeActivity.mActivity,
                            Class.forName("com.torletor.basetools.login.LoginActivity")
                        )
                    )
                } catch (e22: Exception) {
                    AnalyticsLogger.trackEvent(eventName = "StartLoginFailed3")
                    Preferences.saveBoolean(this@PersonalisedHomeActivity.mActivity,
                        PreferenceKey.IS_GUEST_USER.name,
                        true)
                    this@PersonalisedHomeActivity.recreate()
                }
            }
        }
    }

    override fun onGuestUser() {
        // Goes through the full sign-in path first, then offers login in a snackbar. The login
        // uses code 1233, so success recreates the screen.
        if (isActivityUnusable()) return
        showEmpty()
        onSignedIn()
        val snackbar =
            Snackbar.make(
                findViewById<CoordinatorLayout>(R.id.coordinatorLayout),
                "You are a Guest User! Please login to save your progress..",
                Snackbar.LENGTH_SHORT
            )
        snackbar.setAction("Login") {

            startActivityForResult(
                Intent(
                    mActivity,
                    LoginActivity::class.java
                ).putExtra(PreferenceKey.REQUEST_LOGIN.name, true),
                1233
            )
        }
        snackbar.show()
    }

    override fun showLoading() {
        if (isActivityUnusable()) return
        // Besides binding the list, this refreshes the plan, checks storage permission and shows
        // the secondary tools, which are also saved as toolList for back presses.
        authRepository.refreshPlan()
        checkStoragePermission()
        homeAdapter.setTools(HomeRepository.getSecondaryTools())
        homeAdapter.notifyDataSetChanged()
        toolList = HomeRepository.getSecondaryTools()

        // Clicking a tab replaces the previous listener, so repeat calls do not stack handlers.
        findViewById<LinearLayout>(R.id.action_nav_home).setOnClickListener {
            renderTools(HomeRepository.getSecondaryTools())
        }

        findViewById<LinearLayout>(R.id.action_nav_explore).setOnClickListener {

            homeAdapter.setTools(HomeRepository.getPrimaryTools())
            // With the flag off, the next back press returns to the home tab instead of opening
            // the exit sheet.
            setExitDialogEnabled(false)
            findViewById<TextView>(R.id.action_nav_exploreTv)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_explore_filled, 0, 0, 0)
            findViewById<TextView>(R.id.action_nav_homeTv)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_outline, 0, 0, 0)
            homeAdapter.notifyDataSetChanged()
            updateTabs(
                findViewById(R.id.action_nav_exploreTv),
                findViewById(R.id.action_nav_homeTv)
            )

            findViewById<RecyclerView>(R.id.homeRecyclerView).k1(0)
            (findViewById<LinearLayout>(R.id.action_nav_explore)).startAnimation(this.zoomAnimation)

        }
        if (!AppConfig.isPremiumUser()) {
            NativeAdManager.loadNativeAd(this, CoreBaseActivity.nativeBackButtonHome)
            NativeAdManager.preloadNativeAd(this, "YOUR_AD_UNIT_ID")
        }
    }

}
