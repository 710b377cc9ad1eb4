/*
 * Runs the bulk-sender home screen. onCreateView inflates BulkSenderBinding, and onViewCreated
 * wires click handlers, starts the entry animations, sets up the login or trial banner, fetches
 * demo videos and asks ManageContactRepository for counts. The counts come back through the
 * HomeStatsListener callbacks and through CampaignRepository.countLiveData, and each one writes an
 * HTML-styled total into its own TextView. onCreate stores the host activity and the night-mode
 * flags before any view exists, and setLogoImage reads those flags later. onResume re-runs the
 * banner update and the count refresh, so the screen reflects state changed on the login or
 * premium screens.
 */
package app.prinenor

import app.adapters.FeatureAdapter
import com.evmetro.constant.PreferenceKey
import app.analytics.AnalyticsEvent
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import api.CampaignRepository
import app.auth.AuthRepository
import app.campaign.RatingManager
import com.airbnb.lottie.LottieAnimationView
import com.evmetro.home.model.Video
import com.evmetro.home.model.VideoResponse
import com.evmetro.home.network.HomeApiInterface
import com.bumptech.glide.Glide
import com.zenteto.CampaignStartActivity
import com.zenteto.ManageSelectionActivity
import com.zenteto.QuickReplyActivity
import com.zenteto.campaign.CampaignsActivity
import com.zenteto.db.DirectChat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torletor.basetools.login.LoginActivity
import com.torletor.basetools.ui.activity.PremiumActivity
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R
import app.ui.binding2.BulkSenderBinding
import app.feedback.AppContext
import app.feedback.BaseFragment
import com.torletor.basetools.settings.SettingKey as PrefKey
import analytics.AnalyticsLogger
import analytics.AnalyticsEvent as TrackedEvent
import api.ApiClient
import com.evmetro.home.adapter.DemoVideoAdapter
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.repository.ManageContactRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import stats.HomeStatsListener
import app.util2.AppUtils
import app.util2.PreferenceUtils
import app.util2.PreferenceUtils.AppPrefKey

/**
 * Implements HomeStatsListener so the repository can push counts into it. The callbacks look views
 * up with view?.findViewById, so a callback that arrives while the fragment has no view changes
 * nothing.
 */
class HomeFragment : BaseFragment(), HomeStatsListener {

    private fun onWebsiteClick(it: View) {
        // The target address is whatever AuthRepository.demoClick holds when the click happens,
        // not when the listener was set.
        val webIntent: Intent = Uri.parse(AuthRepository.demoClick).let { webpage ->
            Intent(Intent.ACTION_VIEW, webpage)
        }
        startActivity(webIntent)
    }

    /**
     * Opens the store listing through a market: URI. The analytics call sits inside the try, so
     * the event is logged even when no store app exists and startActivity throws
     * ActivityNotFoundException.
     */
    private fun onWhatsSaveMarketClick(it: View) {
        val marketIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=com.example.contacts")
        )

        try {
            AnalyticsLogger.logEvent(getHostActivity(), "WhatsSaveClicked", null)
            getHostActivity().startActivity(marketIntent)
        } catch (ignored: ActivityNotFoundException) {
            // ignored
        }
    }

    /**
     * The flag written under HIDE_WHATSSAVE_AD is read back in onViewCreated, so the card stays
     * GONE on later visits too, not only for the current view.
     */
    private fun onHideWhatsSaveClick(it: View) {
        AnalyticsLogger.logEvent(
            getHostActivity(),
            "WhatsSaveHidden",
            null
        )
        PreferenceUtils.setBoolean(getHostActivity(), PreferenceKey.HIDE_WHATSSAVE_AD.name, true)
        binding.whatsSaveLayout.visibility = View.GONE
    }

    /**
     * Built on first use, which is the refreshSenderStats call in onViewCreated. The fragment
     * passed in is the HomeStatsListener that implements the update callbacks below.
     */
    private val repository by lazy {
        ManageContactRepository(this)
    }

    /**
     * Same launch as onManageSelectionClick. The only difference is the openExtractDialog extra
     * set to true, which marks this entry point for ManageSelectionActivity.
     */
    private fun onManageSelectionExtractClick(it: View) {
        AnalyticsLogger.logEvent(
            getHostActivity(),
            AnalyticsEvent.ClickManageSelection.name,
            null
        )
        val intent = Intent(
            getHostActivity(),
            ManageSelectionActivity::class.java
        )
        intent.putExtra("openExtractDialog", true)
        try {
            getHostActivity().startActivity(intent)
        } catch (ignored: ActivityNotFoundException) {
            // ignored
        }
    }

    /**
     * Called by the campaign-count observer with the fragment's root view. A null value prints as
     * "null" in the template. For example, value 5 renders a small "Total:" label followed by a
     * bold green 5.
     */
    private fun updateTotalCampaigns(it: View, value: Int?) {
        it.findViewById<TextView>(R.id.totalCampaignTv)?.apply {
            val total =
                "<small>" + getHostActivity().getString(R.string.total) + ":  </small><strong><font color='#128C7E'>${value}</font></strong>"
            this.text = HtmlCompat.fromHtml(total, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }
    /**
     * Logs the click event before launching, so the event is recorded even if the launch fails and
     * the exception is swallowed.
     */
    private fun onManageSelectionClick(it: View) {
        AnalyticsLogger.logEvent(
            getHostActivity(),
            AnalyticsEvent.ClickManageSelection.name,
            null
        )
        val intent = Intent(
            getHostActivity(),
            ManageSelectionActivity::class.java
        )
        try {
            getHostActivity().startActivity(intent)
        } catch (ignored: ActivityNotFoundException) {
            // ignored
        }
    }

    private fun onQuickReplyClick(it: View) {
        AnalyticsLogger.logEvent(
            getHostActivity(),
            AnalyticsEvent.ClickTempleteOrQuickReply.name,
            null
        )
        val intent = Intent(
            getHostActivity(),
            QuickReplyActivity::class.java
        )
        try {
            getHostActivity().startActivity(intent)
        } catch (ignored: ActivityNotFoundException) {
            // ignored
        }
    }

    /**
     * Both start buttons go through startBulkCampaign, so the analytics event and the usage
     * counting happen in one place.
     */
    private fun onStartBulkSenderClick(it: View) {
        startBulkCampaign()
    }


    private fun onStartBulkSenderAltClick(it: View) {
        startBulkCampaign()
    }

    /**
     * Reached by tapping the trial message text, which updateFreeTrialBanner wires up only for
     * logged-in users who are not premium.
     */
    private fun onFreeTrialClick(it: View) {
        showPremiumPlanDialog()
    }

    private fun onCampaignsClick(it: View) {
        val intent = Intent(getHostActivity(), CampaignsActivity::class.java)
        startActivity(intent)
    }

    private fun onUpgradeLinkClick(it: View) {
        // Parses AuthRepository.wabaNumber as the URI. In practice this is only clickable when
        // officialApiLayout is visible, and onViewCreated ties that visibility to
        // AuthRepository.isWabaApi.
        val webIntent: Intent = Uri.parse(AuthRepository.wabaNumber).let { webpage ->
            Intent(Intent.ACTION_VIEW, webpage)
        }
        startActivity(webIntent)
    }

    private fun onDemoVideoClick(it: View) {
        AnalyticsLogger.logEvent(
            getHostActivity(),
            "WhatsSaveDemoVideoClicked",
            null
        )
        // The URL comes from the preference whatssave_demo_url, with an empty string as the
        // default when it is unset. It is then handed to AppUtils.openExternalLink.
        AppUtils.openExternalLink(
            getHostActivity(),
            PreferenceUtils.getString(
                getHostActivity(),
                PreferenceUtils.AppPrefKey.whatssave_demo_url.toString(),
                ""
            )
        )
    }

    private fun onPremiumClick(view: View) {
        val intent = Intent(context, PremiumActivity::class.java)
        // FLAG_ACTIVITY_SINGLE_TOP reuses a PremiumActivity that is already at the top of the task
        // instead of stacking a second one.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    /**
     * Identical to onWhatsSaveMarketClick but bound to startNowView, so either view leads to the
     * same store listing and logs the same event name.
     */
    private fun onWhatsSaveMarketAltClick(it: View) {
        val marketIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=com.example.contacts")
        )

        try {
            AnalyticsLogger.logEvent(getHostActivity(), "WhatsSaveClicked", null)
            getHostActivity().startActivity(marketIntent)
        } catch (ignored: ActivityNotFoundException) {
            // ignored
        }
    }

    /**
     * Same external-link path as onDemoVideoClick but reads bulk_demo_english_url. It is reached
     * from the bulk-send count text when no sends exist yet.
     */
    private fun onDemoEnglishClick(view: View) {
        AppUtils.openExternalLink(
            getHostActivity(),
            PreferenceUtils.getString(
                getHostActivity(),
                PreferenceUtils.AppPrefKey.bulk_demo_english_url.toString(),
                ""
            )
        )
    }

    /**
     * Left empty; this screen shows no chat list and only needs the count callbacks of
     * HomeStatsListener.
     */
    override fun onChatsLoaded(list: ArrayList<DirectChat>) {
    }

    override fun updateTotalMessages(size: Int) {
        // For example, size 42 renders a small "Total" label and a bold green 42.
        view?.findViewById<TextView>(R.id.totalMessageTv)?.apply {
            val totalMessage =
                "<small>" + getHostActivity().getString(R.string.total) + " </small><strong><font color='#128C7E'>${size}</font></strong>"
            this.text = Html.fromHtml(totalMessage)
        }
    }

    /**
     * A positive size swaps the static image for a Lottie animation and shows the count. A size of
     * zero or below turns the same TextView into a "watch demo" link. The else branch does not
     * touch the image or animation visibility.
     */
    override fun updateBulkSendCount(size: Int) {
        if (size > 0) {
            val imageView = view?.findViewById<ImageView>(R.id.bulkSenderImage)
            val lottieAnimationView =
                view?.findViewById<LottieAnimationView>(R.id.lottieView)
            imageView?.visibility = View.INVISIBLE
            lottieAnimationView?.visibility = View.VISIBLE
            val url =
                "https://assets2.lottiefiles.com/packages/lf20_tcwozhzv/MarketingCampaignsViralMethods.json"
            // Any exception thrown while setting up the remote animation is caught and dropped,
            // leaving the animation view visible.
            try {
                // A failed download brings back the static image that was hidden above.
                lottieAnimationView?.setFailureListener {
                    lottieAnimationView?.visibility = View.INVISIBLE
                    imageView?.visibility = View.VISIBLE
                }
                lottieAnimationView?.setAnimationFromUrl(url)
            } catch (e: Exception) {
            }
            // With size 3 this shows a small "Total send" label followed by a bold green 3.
            view?.findViewById<TextView>(R.id.totalBulkSendCountTv)
                ?.apply {
                    val totalMessage =
                        "<small>" + getHostActivity().getString(R.string.total) + " send </small><strong><font color='#128C7E'>${size}</font></strong>"
                    this.text = Html.fromHtml(totalMessage)
                }
        } else {
            view?.findViewById<TextView>(R.id.totalBulkSendCountTv)
                ?.apply {
                    this.text = getHostActivity().getString(R.string.watch_demo)
                }
            // Attaches the demo-link click only in the zero-count branch. Once set, it remains on
            // the view if a later call arrives with a positive count.
            view?.findViewById<TextView>(R.id.totalBulkSendCountTv)
                ?.apply {
                    this.setOnClickListener {
                        onDemoEnglishClick(it)
                    }
                }
        }
    }

    override fun updateTotalContacts(size: Int) {
        // Uses the same label-plus-bold-number markup as updateTotalMessages.
        view?.findViewById<TextView>(R.id.totalContactTv)?.apply {
            val totalMessage =
                "<small>" + getHostActivity().getString(R.string.total) + " </small><strong><font color='#128C7E'>${size}</font></strong>"
            this.text = Html.fromHtml(totalMessage)
        }
    }

    /**
     * Builds a fresh bottom sheet on every call from view_premium_plan_detail and logs
     * TrackedEvent.ShowRefundPolicyDialog as it opens.
     */
    private fun showPremiumPlanDialog() {
        val bottomSheetDialog = BottomSheetDialog(getHostActivity())
        val sheetView =
            LayoutInflater.from(getHostActivity())
                .inflate(R.layout.view_premium_plan_detail, null)
        bottomSheetDialog.setContentView(sheetView)
        AnalyticsLogger.logAppEvent(
            eventName = TrackedEvent.ShowRefundPolicyDialog.name
        )

        // The !! operators throw a NullPointerException if the inflated layout lacks any of these
        // three ids.
        val planNameText = sheetView.findViewById<TextView>(R.id.planName)!!
        val planPriceText = sheetView.findViewById<TextView>(R.id.planPrice)!!
        val planRecyclerView = sheetView.findViewById<RecyclerView>(R.id.planRecyclerView)!!

        planNameText.text = Html.fromHtml("Premium Plan Features")
        planPriceText.text = Html.fromHtml(
            "One time payment"
        )

        // Each entry is an HTML snippet: a bold title, a line break, then a small-text block of
        // bullet lines. FeatureAdapter receives the raw strings.
        val featureList: ArrayList<String> = arrayListOf(
            "<strong>Remove Ads</strong><br><small>• Remove all Ads from app and save time </small>",
            "<strong>Advance Chat Report</strong><br><small>• Know the details of chats such as <br>• Active time of chat <br>• Who shared how many images? <br>• Most used words<br>• Sentiment analysis</small> ",
            "<strong>Bulk Manual + Automatic Forwarding</strong><br><small>• Send Message to many contacts in few clicks<br>• Reach more people with your message<br>• Become Super efficient and save time</small> ",
            "<strong>WhatsApp Anti-Ban</strong><br><small>• We have added some technique to stop the ban.<br>• We have added all the technique but WhatsApp can add/implement any new methods to ban user so we don't promise 100% ban-free Gurantee.</small>  ",
            "<strong>Unlimited Group</strong><br><small>• Create Groups for faster selection <br>• You can add up to 1,00,000 contacts<br>• You can add 1000+ Groups<br>• This is not the group of WhatsApp. It is Groups in ChatBox </small> ",
            "<strong>Add Files in Bulk Sending</strong><br><small>• Attach Photo, Video, PDF and Video for sending in bulk<br>• Multiple ways to send files <br>• Direct as WhatsApp <br>• Via link as you share in Google Drive</small>",
            "<strong>Unlimited Contacts CSV Importing</strong><br><small>•Selecting Imported Contacts makes bulk messaging super powerful and easy.<br>• You can add up to 1,00,000 contacts<br>• You can import 1000+ files</small> "
        )

        planRecyclerView.adapter = FeatureAdapter(null, getHostActivity(), featureList)

        bottomSheetDialog.show()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Casting getActivity() to the non-null Activity type throws if the fragment is not
        // attached. onCreate runs before onCreateView and every later callback, so the host
        // activity is set before the getHostActivity calls elsewhere in this class.
        val activity: Activity = getActivity() as Activity
        setHostActivity(activity)
        val arguments: Bundle? = arguments
        val resources: Resources = getHostActivity().resources
        val configuration = resources.configuration
        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, giving
        // UI_MODE_NIGHT_YES, UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED. setLogoImage compares
        // against that value.
        val nightModeFlags = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        setNightMode(nightModeFlags)
    }

    companion object {


        /**
         * Attaches an empty Bundle; no argument is read back anywhere in this class.
         */
        fun newInstance(): HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Assigned in onCreateView. Touching it earlier, for example from a callback before the view
     * exists, throws UninitializedPropertyAccessException.
     */
    lateinit var binding : BulkSenderBinding
    /**
     * Error handler for the Rx pipeline in onDemoVideosLoaded; errors there are dropped.
     */
    private fun ignoreError(error: Throwable) {}
    private var whatsappLogoUpgradeBanner: ImageView? = null
    fun setLogoImage(imgView: ImageView) {
        // Only an exact match with UI_MODE_NIGHT_YES selects the light logo, so an undefined night
        // mode gets the day icon.
        if (getNightMode() == Configuration.UI_MODE_NIGHT_YES) {
            imgView.setImageResource(R.drawable.light_business_logo)
        } else {
            imgView.setImageResource(R.drawable.wtb_icon)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BulkSenderBinding.inflate(inflater, container, false)
        return binding.root

    }


    /**
     * Re-runs the banner and the counts each time the screen returns. On first display
     * onViewCreated has already run both, so they run twice then.
     */
    override fun onResume() {
        super.onResume()
        updateFreeTrialBanner()
        refreshSenderStats()
    }

    /**
     * Left empty; this screen does not react to this HomeStatsListener callback.
     */
    override fun onCountChanged(count: Int) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        whatsappLogoUpgradeBanner = view.findViewById(R.id.whatsapp_logo_upgrade_banner)
        // The !! throws if the layout lacks whatsapp_logo_upgrade_banner.
        setLogoImage(whatsappLogoUpgradeBanner!!)

        // Started before the banner and counts are filled in, so the views animate in while their
        // text is still being set.
        animateHomeViews()

        updateFreeTrialBanner()

        fetchDemoVideoJson()
        refreshSenderStats()
        // The demo image is loaded only when demoOnOff is set. The click handler below is attached
        // either way.
        if (AuthRepository.demoOnOff){
            Glide.with(context as Activity).load(AuthRepository.demoImgLink).into(binding.demoImage)
        }

        binding.demoImage.setOnClickListener {
            onWebsiteClick(it)
        }

        binding.manageContactLayout.setOnClickListener {
            onManageSelectionClick(it)
        }
        binding.manageCaptionLayout.setOnClickListener {
            onQuickReplyClick(it)
        }
        if (!AuthRepository.isWabaApi) {
            binding.officialApiLayout.visibility = View.GONE
        } else {
            binding.officialApiLayout.visibility = View.VISIBLE
        }
        // animateHomeViews already started bulk_animation on this button. startAnimation replaces
        // the running animation, so the button ends up with the zoom animation.
        binding.bottomStartButton.startAnimation(
            AnimationUtils.loadAnimation(
                getHostActivity(),
                R.anim.zoom_80_100
            )
        )
        binding.bottomStartButton.setOnClickListener {
            onStartBulkSenderClick(it)
        }
        binding.bulkStartNowButton.setOnClickListener {
            onStartBulkSenderAltClick(it)
        }
        binding.bulkCampaigns.setOnClickListener {
            onCampaignsClick(it)
        }
        binding.officialApiLayout.setOnClickListener {
            onUpgradeLinkClick(it)
        }

        // This only hides the card when the flag is true; it never sets the card back to VISIBLE.
        if (PreferenceUtils.getBoolean(
                getHostActivity(),
                PreferenceKey.HIDE_WHATSSAVE_AD.name,
                false
            )
        )
            binding.whatsSaveLayout.visibility = View.GONE

        binding.watchNowText.text = getHostActivity().getString(R.string.watch_now)
        binding.actionText.text = getHostActivity().getString(R.string.try_now)
        binding.titleTextLabel.text = getHostActivity().getString(R.string.whats_save)
        binding.subtitleText.text =
            Html.fromHtml("• Auto save <strong>new contact</strong><br>• Export <strong>WhatsApp contact</strong><br>• Utilise contact for <strong>business growth </strong>")

        binding.watchDemoCard.setOnClickListener {
            onDemoVideoClick(it)
        }

        binding.startNowView.setOnClickListener {
            onWhatsSaveMarketAltClick(it)
        }

        binding.whatsSaveLayout.setOnClickListener {
            onWhatsSaveMarketClick(it)
        }

        binding.seeAllText.setOnClickListener {
            onHideWhatsSaveClick(it)
        }
        binding.extractContactsLayout.setOnClickListener {
            onManageSelectionExtractClick(it)
        }

        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and
        // restarts with the next view. The root view is passed so updateTotalCampaigns can find
        // its TextView.
        CampaignRepository.countLiveData.observe(viewLifecycleOwner , { value ->
            updateTotalCampaigns(view,value)
        })
    }

    /**
     * Called from the Retrofit onResponse callback, and only with a non-null body.
     */
    private fun onDemoVideosLoaded(videoDemo: VideoResponse?) {
        // Collect the videos off the main thread, then show them on the UI thread
        Completable.fromAction {
            fetchDemoVideos(videoDemo)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ noOp() }, { ignoreError(it) })
    }

    /**
     * Copies response.videos into a new list. A null response or a null videos list yields an
     * empty list, which still replaces the adapter. The list is shown through runOnUiThread
     * because this method runs on the io scheduler.
     */
    private fun fetchDemoVideos(response: VideoResponse?) {
        val bundle = Bundle()
        val videoList: ArrayList<Video> = ArrayList()
        videoList.clear()

        response?.videos?.forEach {
            videoList.add(it)
        }
        Log.d("TAG", "setVideoDemo: $videoList")
        getHostActivity().runOnUiThread {
            showDemoVideos(videoList)
        }
    }

    private fun showDemoVideos(videoList: ArrayList<Video>) {
        // Creates a new DemoVideoAdapter on every call. When the view is already gone, the safe
        // call leaves nothing to update.
        val videoViewPager = view?.findViewById<RecyclerView>(R.id.demoVideoRv)
        var adapter =
            DemoVideoAdapter(

                getHostActivity(),
                videoList

            )

        videoViewPager?.adapter = adapter
    }

    private fun noOp() {

    }

    /**
     * Handles three states. A logged-out user gets the login prompt, a premium user gets no
     * banner, and any other user sees the free auto-send count stored under FreeAutoSendCount.
     * That count defaults to 0, which shows the "trial over" text.
     */
    private fun updateFreeTrialBanner() {
        val autoSendCount = PreferenceUtils.getInt(
            getHostActivity(),
            AppPrefKey.FreeAutoSendCount.name,
            0
        )

        if (AuthRepository.firebaseUser == null) {
            binding.checkLoginLayout.visibility = View.VISIBLE
            binding.loginMessageText.text =
                Html.fromHtml("Login now to get <strong><font color='#3BE23B'>100 free trial</font></strong> message")
            binding.loginText.text = "Login Now"
            // The logged-out listener sits on the whole layout. A later call for a logged-in user
            // leaves that listener in place and adds its own on the two text views.
            binding.checkLoginLayout.setOnClickListener {
                onLoginClick(it)
            }
        } else {
            if (AppContext.isPremiumUser()) {
                binding.checkLoginLayout.visibility = View.GONE
            } else {
                binding.checkLoginLayout.visibility = View.VISIBLE
                if (autoSendCount > 0) {
                    // For example, a stored count of 12 reads "You have 12 free trial left. Keep
                    // Sending." followed by the blue benefits link.
                    binding.loginMessageText.text =
                        Html.fromHtml("You have <strong>${autoSendCount}</strong> free trial left. Keep Sending.<font color='#0066FF'>Learn Premium Benefits</font>.")
                } else {
                    binding.loginMessageText.text =
                        Html.fromHtml("<strong><font color='#ED0A3F'>Your free trial is over</font></strong>.Please Upgrade to <strong><font color='#3BE23B'>premium</font></strong> to start sending. <font color='#0066FF'>Learn Premium Benefits</font>")
                }
                binding.loginText.text = "Upgrade to\nPremium"
                binding.loginText.setOnClickListener {
                    onPremiumClick(it)
                }
                binding.loginMessageText.setOnClickListener {
                    onFreeTrialClick(it)
                }
            }
        }
    }
    private fun animateHomeViews() {
        // A single Animation instance is shared by every view below, so they all animate in step.
        val bulkAnimation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.bulk_animation)
        binding.checkLoginLayout.startAnimation(bulkAnimation)
        binding.bulkLayout.startAnimation(bulkAnimation)
        binding.bulkSenderImage.startAnimation(bulkAnimation)

        binding.manageContactLayout.startAnimation(bulkAnimation)
        binding.manageCaptionLayout.startAnimation(bulkAnimation)
        binding.bulkCampaigns.startAnimation(bulkAnimation)
        binding.layoutContainer.startAnimation(bulkAnimation)
        binding.bottomStartButton.startAnimation(bulkAnimation)
    }

    /**
     * Each call asks the repository for one figure. The results arrive later through the
     * HomeStatsListener callbacks, not as return values.
     */
    private fun refreshSenderStats() {
        repository.loadSentCount()
        repository.reportProgressDelayed()
        repository.loadCount()
        repository.loadTotalCount()
        repository.fetchBulkSentCount()
    }

    private fun fetchDemoVideoJson() {
        // If getOrCreateRetrofit yields null, the safe calls skip the request and the video list
        // stays empty.
        val demoVideoApiService =
            ApiClient.getOrCreateRetrofit()?.create(HomeApiInterface::class.java)
        demoVideoApiService?.getDemoVideoJson("https://cdn.example/json/yt_videos.json")
            ?.enqueue(object : Callback<VideoResponse?> {
                // A failed request is only logged, so the demo list keeps whatever adapter it had.
                override fun onFailure(call: Call<VideoResponse?>, t: Throwable) {
                    Log.d("HomeRepository", "onFailureDemoVideo: ${t.message}")
                }

                override fun onResponse(
                    call: Call<VideoResponse?>,
                    response: Response<VideoResponse?>
                ) {
                    Log.d("TAG", "onResponseDemoVideo: ${response.body().toString()}")
                    response.body()?.let {
                        onDemoVideosLoaded(it)
                    }
                }
            })
    }

    private fun onLoginClick(view: View) {
        val intent = Intent(
            context,
            LoginActivity::class.java
        )
        // REQUEST_LOGIN is passed as true, and SINGLE_TOP reuses a LoginActivity already at the
        // top of the task.
        intent.putExtra(PrefKey.REQUEST_LOGIN.name, true)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    private fun startBulkCampaign() {
        AnalyticsLogger.logEvent(
            getHostActivity(),
            AnalyticsEvent.ClickBulkAutomaticSender.name,
            null
        )
        val intent = Intent(
            getHostActivity(),
            CampaignStartActivity::class.java
        )
        // The usage count under "WhatsWebCount" is recorded before the launch, so it increments
        // even if startActivity throws and the exception is swallowed.
        RatingManager().countUsage("WhatsWebCount", "0")
        try {
            getHostActivity().startActivity(intent)
        } catch (ignored: ActivityNotFoundException) {
            // ignored
        }
    }

}
