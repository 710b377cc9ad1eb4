/*
 * Shows the signed-in user's referral code, share link, earnings and last withdrawal. It lets the
 * user copy or share the code, open related screens and ask for a cash withdrawal. Setup runs as a
 * chain: onCreate starts a Play Billing connection, a successful connection queries one in-app
 * product to learn its currency, and only then does initReferralProcess fill the screen on the
 * main thread and start the Firestore reads for referral and payment history. User state lives in
 * the shared AuthRepository.currentUser, which share code and short link creation update in place.
 * Withdrawal reads the user document fresh, checks the balance against a saved minimum and hands a
 * pending payment record to AuthRepository, keeping the withdraw button unclickable while a
 * request is in flight.
 */
package com.torletor.basetools.refer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.ktx.component1
import com.google.firebase.dynamiclinks.ktx.component2
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.ktx.Firebase
import com.torletor.basetools.login.User
import com.torletor.basetools.model.PaymentHistory
import com.torletor.basetools.ui.activity.BaseActivity

import app.util2.AppUtils
import app.util2.DateFormatter
import app.util2.DialogHelper
import app.util2.PreferenceUtils

import app.feedback.DialogCallback
import feedback.ColorRes
import app.feedback.StringRes

import app.auth.AuthRepository
import app.auth.ResultCallback

import binding.ActivityNewReferralBinding

import com.torletor.basetools.settings.SettingKey as PrefKey

import java.net.URLEncoder
import java.util.ArrayList
import java.util.Currency
import java.util.HashMap
import java.util.Locale
import java.util.UUID

import analytics.AnalyticsLogger

/**
 * Several screen values are filled in by asynchronous callbacks and read later by click handlers,
 * notably currencySymbol and shareMessage. A tap that comes before those callbacks sees empty
 * strings.
 */
class NewReferralActivity : BaseActivity() {
    var tag = "NewReferralActivity"
    /**
     * Created on first use. The two document fields below touch it during construction, so it
     * exists before onCreate runs.
     */
    val sessionManager by lazy {
        AuthRepository()
    }
    lateinit var binding: ActivityNewReferralBinding
    private var countryName: String = ""
    var currencySymbol: String = ""
    /**
     * Set only by createShareCode. createDynamicShareLink and createShortLink read it, so they
     * must run after it.
     */
    lateinit var shareCode: String
    /**
     * ISO currency code of the queried product, filled in querySkuDetails. getSymbole turns it
     * into currencySymbol.
     */
    private var priceCurrencyCode = ""
    private lateinit var subBillingClient: BillingClient
    /**
     * Document ids of the latest used-user history entries, rebuilt on every non-empty load.
     */
    val usedUserNames :ArrayList<String> = arrayListOf()
    /**
     * Parsed entries from the same load, sorted by date ascending and passed whole to the earning
     * details screen.
     */
    val usedUserDataList :ArrayList<UsedUsersData> = arrayListOf()

    /**
     * Resolved once, when the activity is constructed, from the share code held at that moment. A
     * null code becomes the text "null" as the document id, and a code created later on this
     * screen does not change this reference.
     */
    private val referralHistoryDoc = sessionManager.firestore
        .collection("referralHistory")
        .document(AuthRepository.currentUser?.share_code.toString())

    /**
     * Bound at construction in the same way, keyed by the auth uid. Withdrawal entries are read
     * from its history subcollection.
     */
    private val paymentHistoryDoc = sessionManager.firestore
        .collection("paymentHistory")
        .document(sessionManager.auth.uid.toString())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewReferralBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val window: Window = this.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // The window must draw the system bar backgrounds for the statusBarColor set on the next
        // line to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(application, ColorRes.statusBarColor)
        setSupportActionBar(binding.toolbar)

        // Hidden only at the end of initReferralProcess, so the spinner stays up if billing setup
        // never reports OK.
        binding.progressBar.visibility = View.VISIBLE
        try {
            subBillingClient = BillingClient.newBuilder(applicationContext)
                .setListener(billingListener)
                .enablePendingPurchases()
                .build()
        } catch (e: Exception) {
            binding.progressBar.visibility = View.GONE
        }

        // Starts the chain billing setup, then product query, then initReferralProcess. All data
        // loading on this screen hangs off it.
        connectToPlayBilling()

        binding.copyCodeBtn.setOnClickListener{
            AnalyticsLogger.logEvent(activity, "ReferCodeCopy")
            AppUtils.copyToClipboard(applicationContext,binding.shareCodeText.text.toString())
            AppUtils.showSuccessDialog(this, "Code successfully copied!","Share your code now to\nearn assured Cashback" )
        }

        binding.copyLinkBtn.setOnClickListener{
            AppUtils.copyToClipboard(applicationContext,binding.shareLinkText.text.toString())
            AppUtils.showSuccessDialog(this, "Link successfully copied!","Share your Link now to\nearn assured Cashback" )
        }

        binding.shareLinkText.setOnClickListener{
            // Tapping the link text behaves exactly like the copy button, including its success
            // dialog.
            binding.copyLinkBtn.performClick()
        }

        binding.backBtn.setOnClickListener {
            onBackPressed()
        }

        binding.shareLinkBtn.setOnClickListener{
            AppUtils.shareText(this, binding.shareLinkText.text.toString())
        }

        binding.shareLinkWhatsAppBtn.setOnClickListener { view ->
            val text = shareMessage.ifEmpty { binding.shareLinkText.text.toString() }
            val url = "whatsapp://send?text=" + URLEncoder.encode(text, "utf-8")
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        binding.withdrawBtn.setOnClickListener {
            // Disabled first to block repeated taps while the request runs. It is enabled again on
            // a too-low balance, on a synchronous error, on the no-internet retry and in onResume.
            binding.withdrawBtn.isClickable = false
            checkInternetForWithdraw()
        }

        binding.resellerLayout.setOnClickListener {
            binding.resellerBtn.performClick()
        }

        // Built on each tap, so it holds the share code as it is at that moment, including a
        // code created asynchronously later.
        fun text() = "${resources.getString(StringRes.referShareText)} ${AuthRepository.currentUser?.share_code}. " +
                "\nDownload app from:\n\n" +
                "https://play.google.com/store/apps/details?id=${packageName}"

        binding.shareCodeWhatsAppBtn.setOnClickListener{
            AnalyticsLogger.logEvent(activity,"ShareReferCodeInWhatsApp")
            val url = "whatsapp://send?text=" + URLEncoder.encode(text(), "utf-8")
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        binding.shareCodeBtn.setOnClickListener{
            AnalyticsLogger.logEvent(activity,"ShareReferCode")
            AppUtils.shareText(this, text())
        }


        binding.earningDetailsBtn.setOnClickListener{
            AnalyticsLogger.logEvent(activity,"EarningDetailsClicked")
            val intent = Intent(applicationContext, EarningDetailsActivity::class.java)
            // Passes the list as loaded so far, which is empty until loadUsedUsers succeeds.
            intent.putExtra("usedUserData",usedUserDataList)
            intent.putExtra("historyTitle","Referral History")
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }

        binding.howItWorksBtn.setOnClickListener {
            AnalyticsLogger.logEvent(activity,"HowItWorkBtnClicked")
            val intent = Intent(applicationContext, ReferralDetailsActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }
        binding.paymentHistoryBtn.setOnClickListener {
            AnalyticsLogger.logEvent(activity,"PaymentHistoryClicked")
            val intent = Intent(applicationContext, PaymentDetailsActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }

        binding.resellerBtn.setOnClickListener {
            val intent : Intent
            // The button text doubles as state. It starts as the layout's text and becomes
            // "Reseller Dashboard" once a reseller document exists. Any text other than "Join now"
            // opens the dashboard.
            if(binding.resellerBtnText.text == "Join now"){
                AnalyticsLogger.logEvent(activity,"JoinResellerBtnClicked")
                intent = Intent(applicationContext, JoinResellerActivity::class.java)
            }else{
                AnalyticsLogger.logEvent(activity,"OpenResellerDashboard")
                intent = Intent(applicationContext, ReSellerActivity::class.java)
            }
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }
    }


    /**
     * Required by the BillingClient builder. This screen only reads product details, so every
     * purchase update is ignored.
     */
    private val billingListener = PurchasesUpdatedListener { billingResult, list ->
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the billing connection opened in connectToPlayBilling.
        subBillingClient.endConnection()
    }

    override fun onResume() {
        super.onResume()
        // Re-enables withdrawal when the user comes back, for example from
        // RequestWithdrawalActivity, a path that leaves the button disabled.
        binding.withdrawBtn.isClickable = true
    }

    private fun checkInternetForReferral() {
        // Both loads start back to back and write to separate views, so the order in which they
        // finish does not matter. Without a connection, the dialog's confirm repeats the check
        // with no limit.
        if (AppUtils.isInternetAvailable(mContext)) {
            loadUsedUsers()
            loadPaymentHistory()

        } else {
            DialogHelper.showNoInternetDialog(mContext,
                object : DialogCallback {
                    override fun onConfirm() {
                        checkInternetForReferral()
                    }
                })
        }
    }

    /**
     * Holds the most recently created short link, used by the WhatsApp link button. Empty until
     * createShortLink succeeds.
     */
    var shareMessage :String = ""
    /**
     * Runs on the main thread after the product query, whatever its result. It renders everything
     * from AuthRepository.currentUser plus the currencySymbol computed just before.
     */
    private fun initReferralProcess() {
        countryName = PreferenceUtils.getSavedString(applicationContext, PrefKey.COUNTRY_NAME.name, "")
        if (AuthRepository.firebaseUser != null) {
            // A signed-in user with no code gets one generated. currentUser.share_code stays null
            // until the short link and history steps succeed, so the link block below skips this
            // case.
            if (AuthRepository.currentUser?.share_code == null) {
                createShareCode()
            }
        }
        Log.d(
            tag, "initProcessAuth: auth=>${sessionManager.auth.currentUser?.uid}, " +
                    "shareCode=>${AuthRepository.currentUser?.share_code}, " +
                    "shareLink=>${AuthRepository.currentUser?.shareLink}"
        )

        // Covers a user who already has a code but no stored link: the link is rebuilt from the
        // existing code, shortened, shown and saved to the user's document.
        if (sessionManager.auth.currentUser != null && AuthRepository.currentUser?.share_code != null && AuthRepository.currentUser?.shareLink == null ) {
            Log.d(tag, "initProcess: ${AuthRepository.currentUser?.share_code}")
            val dlink: Task<ShortDynamicLink>

            try {
              // Long Dynamic Link parameters: apn is the Android package, st and sd are the social
              // title and description, and si is the social image URL saved in preferences.
              val ShareLink = "https://links.example/?link=https://app.example/refer.php?referid=${AuthRepository.currentUser?.share_code}&apn=$packageName&st=My refer Link&sd=Join Example App And Earn real Money&si=" +
                        PreferenceUtils.getSavedString(applicationContext, PrefKey.ShareLinkImg.name, "")
                dlink = Firebase.dynamicLinks.shortLinkAsync {
                    setLongLink(Uri.parse(ShareLink))
                }
                dlink.addOnSuccessListener { shortLinkAsync: ShortDynamicLink ->
                        val (shortLink, flowchartLink) = shortLinkAsync
                        Log.d(tag, "initProcess short ShareLink: $ShareLink")
                        binding.shareLinkText.text=shortLink.toString()
                        AuthRepository.currentUser?.shareLink=shortLink.toString()
                        sessionManager.updateUserField("shareLink",shortLink.toString())
                        binding.shareLinkLayout.visibility = View.VISIBLE
                    }
                    .addOnFailureListener {
                        Log.d(tag, "initProcess shortLink Exception: ${it.message}")
                    }
            } catch (e: Exception) {
                Log.d(tag, "initProcess Exception: ${e.message}")
            }
        }


        Log.d(tag, "onCreate symbole: $priceCurrencyCode")

        // A null or zero total shows the empty state and a positive total shows the earnings. A
        // negative total changes neither layout.
        if (AuthRepository.currentUser?.total_earning == null) {
            binding.noEarningLayout.visibility = View.VISIBLE
            binding.earningLayout.visibility = View.GONE
        } else if (AuthRepository.currentUser?.total_earning == 0) {
            binding.noEarningLayout.visibility = View.VISIBLE
            binding.earningLayout.visibility = View.GONE
        }else if ((AuthRepository.currentUser?.total_earning ?: 0 )>0) {
            binding.earningLayout.visibility = View.VISIBLE
            binding.noEarningLayout.visibility = View.GONE
        }

        binding.resellerTitleText.text = HtmlCompat.fromHtml("Become a Reseller and <br><strong>Earn more</strong>", HtmlCompat.FROM_HTML_MODE_LEGACY)

        val shareCode = intent.hasExtra("shareCode")
        Log.d(tag, "onCreate shareData: $shareCode, ${intent.getStringExtra("shareCode")}, ${AuthRepository.currentUser?.share_code}")

        // Only a successful read of an existing reseller/{uid} document changes anything. A
        // missing document or a failed read leaves the layout's button text.
        sessionManager.firestore.collection("reseller")
            .document(sessionManager.auth.uid.toString())
            .get()
            .addOnSuccessListener {
                if (it.exists()) {
                    binding.resellerBtnText.text = "Reseller Dashboard"
                }
            }
        // Null while a new code is being created. createShortLink later shows the link but does
        // not refill this text.
        binding.shareCodeText.text = AuthRepository.currentUser?.share_code
        if (AuthRepository.currentUser?.shareLink != null) {
            binding.shareLinkLayout.visibility = View.VISIBLE
            binding.shareLinkText.text = AuthRepository.currentUser?.shareLink ?:null
        } else {
            binding.shareLinkLayout.visibility = View.GONE
        }

        // Only an exact zero tints the button; a null balance keeps the default tint.
        if (AuthRepository.currentUser?.wallet_balance==0){
            binding.withdrawBtn.backgroundTintList = ContextCompat.getColorStateList(applicationContext, ColorRes.zeroBalanceTint)
        }
        // With a symbol of "$" and total_credited of 250 this reads "$250"; a null value prints 0.
        binding.totalCreditedText.text="$currencySymbol${AuthRepository.currentUser?.total_credited?:0}"
        binding.walletBalanceText.text="$currencySymbol${AuthRepository.currentUser?.wallet_balance?:0}"

        val leadStaticData = arrayListOf<Any>()
        checkInternetForReferral()
        // Hiding the spinner here does not wait for the history loads started just above.
        binding.progressBar.visibility = View.GONE
    }

    private fun loadPaymentHistory() {
        // Ordered newest first, so documents[0] is the latest withdrawal entry, whatever its
        // status.
        paymentHistoryDoc.collection("history").orderBy("date", Query.Direction.DESCENDING)
            .get().addOnSuccessListener { snapshot ->
                if (snapshot.isEmpty){
                    binding.withdrawAmountText.text= "$currencySymbol" + "0"
                    binding.lastWithdrawalText.text= "No payment history to show"
                }else{
                    val history: PaymentHistory? = snapshot.documents[0].toObject(PaymentHistory::class.java)
                    // With an empty currencySymbol only the number shows. A null wA or date prints
                    // as "null".
                    binding.withdrawAmountText.text= "$currencySymbol"+"${history?.wA}"
                    binding.lastWithdrawalText.text= "Last withdrawal amount $currencySymbol${history?.wA} on ${history?.date?.let { DateFormatter.formatDate(it.toLong()) }}"
                }

            }
    }

    private fun loadUsedUsers(){
        // Takes the 20 newest entries by date, then re-sorts them oldest first so that the last
        // index holds the newest credit.
        referralHistoryDoc.collection("usedUserHistory")
            .orderBy("date", Query.Direction.DESCENDING)
            .limit(20)
            .get().addOnSuccessListener { snapshot ->
                if (!snapshot.isEmpty) {
                    // Clearing only on a non-empty result keeps the previous lists when the query
                    // comes back empty.
                    usedUserNames.clear()
                    usedUserDataList.clear()
                    for (m in snapshot.documents) {
                        usedUserNames.add(m.id)
                        Log.d(tag, "onCreate usedUsers: ${snapshot.documents[0].get("benefit")}, ${m.id}")
                    }
                    // Index h walks the same documents, because usedUserNames holds one id per
                    // document. Entries that fail to parse are skipped, so the data list can be
                    // shorter than the names list.
                    for (h in 0 until usedUserNames.size) {
                        snapshot.documents.get(h).toObject(UsedUsersData::class.java).let {
                            if (it != null) {
                                usedUserDataList.add(it)
                            }
                        }
                    }
                    Log.d(tag, "onCreate usedUserDataList: $usedUserDataList")

                    // The code text gets this click listener only once a non-empty history has
                    // loaded.
                    binding.shareCodeText.setOnClickListener(ReferCopyClickListener(this))

                    // Sorts ascending by date: with dates 100, 300 and 200 the order becomes 100,
                    // 200, 300, and lastIndex points at 300.
                    usedUserDataList.sortWith(UsedUserDateComparator())

                    // total_earning comes from the cached user, not from the loaded entries.
                    binding.totalEarningText.text = HtmlCompat.fromHtml("${currencySymbol}${AuthRepository.currentUser?.total_earning ?: "0"}",HtmlCompat.FROM_HTML_MODE_LEGACY)
                    binding.lastCreditText.text = HtmlCompat.fromHtml(
                        "Last credit <strong>${currencySymbol}${
                            usedUserDataList.get(usedUserDataList.lastIndex).benefit
                        }</strong> from <strong>${
                            usedUserDataList.get(usedUserDataList.lastIndex).name
                        }</strong>", HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
            }
    }

    /**
     * compareValues puts a null date before any non-null date.
     */
    internal class UsedUserDateComparator : Comparator<UsedUsersData> {
        override fun compare(o1: UsedUsersData, o2: UsedUsersData): Int {
            return compareValues(o1.date,o2.date)
        }
    }

    private fun checkInternetForWithdraw() {
        if (AppUtils.isInternetAvailable(this)) {
            AnalyticsLogger.logEvent(activity , "ReferWithdrawRequest")
            requestWithdrawal()
            Log.d(tag, "checkInternetForRequestWithdraw: BtnClicked")
        } else {
            DialogHelper.showNoInternetDialog(this,
                object : DialogCallback {
                    override fun onConfirm() {
                        // The button is re-enabled before the retry, so it stays usable while any
                        // further no-internet dialog is up.
                        binding.withdrawBtn.isClickable = true
                        checkInternetForWithdraw()
                    }
                })
        }
    }

    /**
     * Reads the user document straight from Firestore rather than the cached currentUser, so the
     * balance and account details checked here are the stored ones.
     */
    private fun requestWithdrawal() {

        val dbr = sessionManager.firestore.collection("users")
        dbr.document(sessionManager.auth.uid.toString())
            .get()
            .addOnSuccessListener { snapshot: DocumentSnapshot ->
                val user: User? = snapshot.toObject(User::class.java)

                // The balance must be strictly above the saved minimum, which defaults to 100. A
                // balance of 100 is refused as too low, while 101 passes.
                if ((user?.wallet_balance ?: 0) > PreferenceUtils.getSavedInt(applicationContext,
                        PreferenceUtils.Key.MinimumWithdraw.name,
                        100)
                ) {
                    Log.d(tag, "checkInternetForRequestWithdraw Balance: ${user?.wallet_balance}")
                    // With neither a UPI id nor a number on file, the user is sent to enter
                    // account details instead. The button stays disabled until onResume.
                    if (user?.ac_details?.upi == null && user?.ac_details?.number == null) {
                        Log.d(tag, "checkInternetForRequestWithdraw aNumber: ${user?.ac_details?.aNumber}")
                        val intent = Intent(applicationContext, RequestWithdrawalActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intent)
                        return@addOnSuccessListener
                    }
                    // A null type ends the request silently, as do an empty type and the literal
                    // text "null" below. In each case the button stays disabled until onResume.
                    if (user?.ac_details?.type == null) return@addOnSuccessListener
                    if (user.ac_details?.type?.length!! > 0) {
                        if(user.ac_details?.type != "null"){
                            Log.d(tag, "checkInternetForRequestWithdraw Balance type: ${user.ac_details?.type}")
                            Log.d(tag, "checkInternetForRequestWithdraw Balance type 1: ${user.ac_details?.type}")
                            val paymentHistory: MutableMap<String, Any> = HashMap()
                            // The millisecond timestamp is both the entry's date and the key
                            // passed to recordPaymentHistory.
                            val unixTime: Long = System.currentTimeMillis()
                            val history = PaymentHistory()
                            history.uId = sessionManager.auth.uid
                            history.date = unixTime
                            history.pT = user.ac_details?.type
                            history.ps ="pending"
                            history.ctry = PreferenceUtils.getSavedString(applicationContext, PrefKey.COUNTRY_NAME.name, "")
                            // The whole balance is requested; no partial amount is possible.
                            history.wA = user.wallet_balance?.toLong()
                            // A bank number wins over a UPI id when both are set.
                            if (user.ac_details?.number != null) history.pD =
                                user.ac_details?.number
                            else if (user.ac_details?.upi != null) history.pD =
                                user.ac_details?.upi
                            paymentHistory[unixTime.toString()] = history

                            try {
                                // Order matters: the pending history entry is written first, and
                                // the balance is zeroed only after that write succeeds. If zeroing
                                // fails, the entry stays and the balance is unchanged.
                                // The screen closes on success (WithdrawSubmitCallback), so the
                                // button is never re-enabled there.
                                sessionManager.recordPaymentHistory(unixTime,history,WalletBalanceCallback(this@NewReferralActivity))
                            } catch (e: Exception) {
                                // Only exceptions thrown while starting the write reach here;
                                // later failures are left to the callback.
                                binding.withdrawBtn.isClickable = true
                                Log.d(tag, "requestWithdrawBtnClickProcess Exception: ${e.message}")
                            }
                        }
                    }

                } else {
                    binding.withdrawBtn.isClickable = true
                    AppUtils.showToast(activity, "Your Wallet balance is too low!")
                }
            }
    }


    fun createShareCode() {
        Log.d(tag, "createAndUpdateShareCodeAuthUser: ${AuthRepository.currentUser}")

            shareCode = (AuthRepository.currentUser?.loginWith
                ?: AuthRepository.firebaseUser?.email).toString().substring(0,4).uppercase() + (UUID.randomUUID().toString()
                .substring(0, 2).uppercase())

        createDynamicShareLink()
    }

    fun createDynamicShareLink(){
        // At this point the code is held only in shareCode; currentUser learns it in
        // createShortLink's success path.
        Log.d(tag, "createDynamicLinkShareCode: $shareCode")
        val dynamicLink = "https://links.example/?link=https://app.example/refer.php?referid=$shareCode&apn=${packageName}&st=My refer Link&sd=Join Example App And Earn real Money&si=${
            PreferenceUtils.getSavedString(applicationContext, PrefKey.ShareLinkImg.name, "")
        }"
        Log.d(tag, "createDynamicLink Long Link: $dynamicLink")
        createShortLink(dynamicLink)
    }

    fun createShortLink(dynamicLink :String){
        // Asks the Dynamic Links service to shorten the long link. Nothing is stored unless this
        // succeeds.
        val dlink = Firebase.dynamicLinks.shortLinkAsync {
            setLongLink(Uri.parse(dynamicLink))
        }
        dlink.addOnSuccessListener { shortLinkAsync: ShortDynamicLink ->
                val (shortLink, flowchartLink) = shortLinkAsync
                Log.d(tag, "shortLink show: $shortLink")
                // Only this path sets shareMessage, so the WhatsApp link button then sends the new
                // short link.
                shareMessage = shortLink.toString()
                binding.shareLinkLayout.visibility = View.VISIBLE
                binding.shareLinkText.text=shortLink.toString()
                val shareLinkHistory: HashMap<String, Any> = HashMap()
                shareLinkHistory["refer_id"] = shareCode
                shareLinkHistory["shareLink"] = shortLink.toString()
                // The in-memory user is updated before pushReferHistory is called, so other code
                // sees the new code and link straight away.
                AuthRepository.currentUser?.share_code = shareCode
                AuthRepository.currentUser?.shareLink = shortLink.toString()
                AuthRepository.firebaseUser?.uid?.let {
                    shareLinkHistory["owner"] = it
                }
                Log.d(tag, "onCreate shareCode: $shareCode" )
                // Every new code record carries a fixed discount of 5 percent.
                shareLinkHistory["discountInPercent"] = 5
                Log.d(tag, "onCompletion: $shareLinkHistory")
                if (shareCode != null) {
                    // Any failure to save the code starts over with a new random suffix and a new
                    // short link (ReferralHistoryCallback). There is no retry limit.
                    sessionManager.pushReferHistory(shareCode,shareLinkHistory,ReferralHistoryCallback(this, shortLink))
                }
            }
            .addOnFailureListener { exception: java.lang.Exception ->
                Log.d(tag, "shortLink exception: ${exception.message}")
            }
    }


    /**
     * Queries the single in-app product only to read its price currency; no purchase is started
     * here.
     */
    private fun querySkuDetails() {
        val skuList = ArrayList<String>()
        val params = QueryProductDetailsParams.newBuilder()
        skuList.add("premium_talrenix_plan")
        val productIds =  ArrayList<QueryProductDetailsParams.Product>()
        skuList.forEach {
            productIds.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType("inapp")
                    .build()
            )
        }
        params.setProductList(productIds)

        val dlr: QueryProductDetailsParams = params.build()
        // initReferralProcess runs whether or not the query found the product. With an empty
        // result, priceCurrencyCode and currencySymbol stay empty and amounts show without a
        // symbol.
        subBillingClient.queryProductDetailsAsync(dlr) { billingResult: BillingResult, skuDetailsList: List<ProductDetails> ->

            if (skuDetailsList.size > 0) {
                // A product without one-time offer details yields the text "null", which
                // getSymbole rejects, leaving an empty symbol.
                priceCurrencyCode = skuDetailsList[0].oneTimePurchaseOfferDetails?.priceCurrencyCode.toString()
                Log.d(tag, "onCreate priceCurrencyCode: ${skuDetailsList[0].oneTimePurchaseOfferDetails?.priceCurrencyCode}")

                currencySymbol = getSymbole().toString()

            }
            // initReferralProcess updates views, so it is posted to the main thread.
            runOnUiThread { initReferralProcess() }
        }
    }


    private fun connectToPlayBilling() {
        // No new connection is started when one is already ready.
        if (!subBillingClient.isReady) {
            try {
                subBillingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        // Any other response code stops the chain: no product query runs and
                        // initReferralProcess is never called.
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            // The BillingClient is ready.
                            querySkuDetails()
                        }
                    }
                    override fun onBillingServiceDisconnected() {
                        // Reconnects at once on disconnect, with no delay or limit. A successful
                        // reconnect runs the product query and initReferralProcess again.
                        connectToPlayBilling()
                    }
                })
            } catch (e: Exception) {
                Log.d(tag, "connectToPlayBillingServiceException: ${e.message}")
            }

        }
    }

    /**
     * Turns priceCurrencyCode into a display symbol. Currency.symbol is resolved for the device's
     * default locale, so the same code can display differently on different devices. An empty or
     * unknown code makes getInstance throw, and an empty string is returned.
     */
    fun getSymbole(): String {
        try {
            val locale =
                Locale(
                    "en",
                    PreferenceUtils.getSavedString(
                        applicationContext,
                        PrefKey.COUNTRY_CODE.name,
                        "IN"
                    )
                )
            val currencyToConvert = priceCurrencyCode

            // Get currency instance with currency code
            val currencyWithCode =
                Currency.getInstance(currencyToConvert.uppercase(Locale.ROOT))
            Log.d(tag, "getSymbole symbole: ${currencyWithCode.symbol}")
            // fetch symbol associated with currency
            return currencyWithCode.symbol
        } catch (e: Exception) {
            return ""
        }
    }

}
