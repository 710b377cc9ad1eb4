/*
 * Connects the signed-in Firebase user to their Firestore documents and to on-device preferences.
 * It loads or creates the "users" document, picks which callback to fire on the optional view
 * interfaces, and works out premium status from the stored plan, its end time and the registered
 * device IDs. The user, ad, demo and config state sits in the companion object, so every instance
 * and caller shares one copy; most writes return silently when nobody is signed in or currentUser
 * has not been loaded. refreshAuthState routes by sign-in state and then always calls
 * fetchRemoteConfig, which copies config documents into preferences; the plan path runs
 * checkCurrentPlan, checkUserDevice, setUserToCurrentPlan and storePlanEnd. All results arrive
 * later through Firestore task listeners.
 */
package app.auth

import android.os.Build
import android.provider.Settings
import android.util.Log
import analytics.AnalyticsLogger
import app.feedback.AppContext
import app.feedback.FeedbackListener
import app.feedback.StatusSource
import app.util2.PreferenceUtils
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.google.firebase.functions.FirebaseFunctions
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.torletor.basetools.login.User
import com.torletor.basetools.model.PaymentHistory
import com.torletor.basetools.model.ResellerApply
import com.torletor.basetools.auth.BooleanSuccessNotifier
import com.torletor.basetools.auth.ErrorCallbackFailureListener
import com.torletor.basetools.auth.OperationFailureListener
import com.torletor.basetools.auth.ResellerApplyListener
import com.torletor.basetools.auth.UserMapSaveFailureListener
import com.torletor.basetools.auth.TokenListener
import com.torletor.basetools.auth.UserClearFailureListener
import com.torletor.basetools.auth.UserFetchListener
import com.torletor.basetools.auth.UserSaveCompleteListener
import com.torletor.basetools.auth.UserMapSaveSuccessListener
import com.torletor.basetools.settings.PlanType
import com.torletor.basetools.settings.SettingKey

class AuthRepository @JvmOverloads constructor(
    private val authView: AuthView? = null,
    val userView: UserView? = null,
    val profileView: ProfileView? = null,
    private val billingListener: FeedbackListener? = null,
    private val planView: PlanView? = null,
    val ratingView: RatingView? = null,
    private val deviceView: DeviceView? = null,
    private val userDetailListener: BulkListener? = null,
    val homeStatsListener: HomeStatsListener? = null
) {

    private val functionsClient: FirebaseFunctions = FirebaseFunctions.getInstance()
    val auth: FirebaseAuth = FirebaseAuth.getInstance()
    val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    val offersDocument: DocumentReference = firestore.collection("config").document("offers")

    /**
     * Runs on every construction against the shared Firestore instance. Offline persistence lets
     * the get() calls below return cached documents when the device is offline.
     */
    init {
        val settings = FirebaseFirestoreSettings.Builder()
            .setPersistenceEnabled(true)
            .build()
        firestore.firestoreSettings = settings
        // Seeds the shared cached user; getUserFromFirebase is the only other place in this class
        // that refreshes it.
        firebaseUser = auth.currentUser
    }

    /**
     * Declared after the init block, so this reference is created only after the settings above
     * have been applied.
     */
    private val paymentHistoryCollection = firestore.collection("paymentHistory")
    /**
     * Three cases: no end time grants the plan with no expiry; an end time not yet reached grants
     * it; a past end time marks the user non-premium. For example, plan_end_time of now plus one
     * day goes to setCurrentPlanToUser, and now minus one minute takes the expired branch.
     */
    private fun setUserToCurrentPlan() {

        if (currentUser?.plan_end_time != null) {
            if ((currentUser?.plan_end_time ?: 0L) >= System.currentTimeMillis()){
                Log.d(TAG, "setUserToCurrentPlan: condition2")
                setCurrentPlanToUser()
            } else if (currentUser?.plan_end_time != null && (currentUser?.plan_end_time ?: 0L) < System.currentTimeMillis() ){
                Log.d(TAG, "setUserToCurrentPlan: condition3")
                AppContext.setPremium(false)
                AppContext.setPlanName("")
                // Stores the past end time, so storePlanEnd writes IS_PRO_USER as false while
                // keeping the real expiry for display.
                storePlanEnd(currentUser?.plan_end_time ?: 0L)
                planView?.onPremiumStatusChanged(false)
                homeStatsListener?.setPremium(false)
                planView?.onPlanExpired(true)
            }
        }else{
            Log.d(TAG, "setUserToCurrentPlan: condition1")
            setCurrentPlanToUser()
        }
    }



    /**
     * Used as the device key in the user's "device" list; on Android 8.0 and later this value is
     * scoped to the app signing key and the device user.
     */
    private fun getAndroidId(): String {
        return Settings.Secure.getString(AppContext.context().contentResolver, Settings.Secure.ANDROID_ID)
    }

    private fun isGuestUser(): Boolean {
        return PreferenceUtils.getBoolean(AppContext.context(), SettingKey.IS_GUEST_USER.toString(), false)
    }

    /**
     * Returns true only when the stored flag is explicitly false; on a fresh install the default
     * of true makes this false.
     */
    private fun needsWelcomeScreen(): Boolean {
        return !PreferenceUtils.getBoolean(AppContext.context(), SettingKey.IS_SHOW_WELCOME_SCREEN.toString(), true)
    }

    // Loads the signed-in user's document, creating it when missing, and routes by account type
    private fun checkUserAccount() {
        // A signed-out session becomes an empty uid, which sends the user to login before any
        // Firestore path is built.
        val uid = auth.currentUser?.uid ?: ""
        if (uid.isEmpty()) {
            authView?.onLoginRequired()
            return
        }
        val userDocument = firestore.collection("users").document(uid)
        userDocument.get()
            .addOnSuccessListener { snapshot ->
                try {
                    if (snapshot.exists()) {
                        currentUser = snapshot.toObject(User::class.java)
                        // A stored account type means onboarding is finished; otherwise the
                        // welcome flag decides between home and the account-type screen.
                        if (!currentUser?.acc_type.isNullOrEmpty()) {
                            authView?.onAccountReady()
                        } else if (needsWelcomeScreen()) {
                            authView?.onOpenHome(true)
                        } else {
                            authView?.onAccountTypeRequired()
                        }
                    } else {
                        // Builds the new document from the cached firebaseUser rather than from
                        // auth.currentUser, so the fields reflect whatever that cache last held.
                        currentUser = User()
                        firebaseUser?.displayName?.let { currentUser?.name = it }
                        firebaseUser?.email?.let { currentUser?.email = it }
                        firebaseUser?.phoneNumber?.let { currentUser?.phone = it }
                        val userMap = convertUserToMap(currentUser)
                        // set() without merge writes only the fields left in the Gson map; null
                        // fields on User are not serialized by a default Gson.
                        userDocument.set(userMap)
                            .addOnSuccessListener {
                                if (needsWelcomeScreen()) {
                                    authView?.onOpenHome(true)
                                } else {
                                    authView?.onAccountTypeRequired()
                                }
                            }
                            .addOnFailureListener {
                                // A failed create still opens home, so the user is not blocked;
                                // the document is missing until another path writes it.
                                authView?.onOpenHome(true)
                            }
                    }
                } catch (e: Exception) {
                    // Any exception while mapping the snapshot is treated as a ready account
                    // rather than as an error.
                    authView?.onAccountReady()
                }
            }
            .addOnFailureListener {
                // When the read fails, the welcome flag picks home; otherwise the user is sent to
                // login even though they are signed in.
                if (needsWelcomeScreen()) {
                    authView?.onOpenHome(true)
                } else {
                    authView?.onLoginRequired()
                }
            }
    }

    /**
     * Round-trips through JSON to get a plain map for Firestore. Gson reads untyped numbers back
     * as Double, so a Long timestamp such as 1700000000000 is written as the double 1.7E12, and
     * null fields are dropped.
     */
    private fun convertUserToMap(user: User?): HashMap<String, Any> {
        val gson = GsonBuilder().create()
        return Gson().fromJson(
            gson.toJson(user),
            object : TypeToken<HashMap<String, Any>>() {}.type
        )
    }

    fun applyBusinessProfile(user: User?) {
        val context = AppContext.context()
        val callName = SettingKey.PROFILE_BUSINESS_NAME.name
        PreferenceUtils.putString(context, callName, user?.b_profile?.name)
        PreferenceUtils.putString(context, SettingKey.PROFILE_BUSINESS_PHONE.name, user?.b_profile?.phone)
        // Calling toString on a null size stores the text "null" rather than a null preference;
        // name and phone are stored as null.
        PreferenceUtils.putString(context, SettingKey.PROFILE_BUSINESS_TYPE.name, user?.b_profile?.size.toString())
    }

    /** Server flag config/setup "auto_send": the bulk sender offers automatic sending while it is true. */
    fun observeAutoSendEnabled(callback: (Boolean) -> Unit) {
        // A single read, not a listener: the callback fires once, with false on a failed read, a
        // missing document or a missing field.
        firestore.collection("config")
            .document("setup")
            .get()
            .addOnCompleteListener { task ->
                callback(task.isSuccessful && task.result?.getBoolean("auto_send") == true)
            }
    }

    fun fetchIdToken(getIdTokeInterface: TokenListener) {
        val user = auth.currentUser
        // Passing true forces a token refresh from the server; when nobody is signed in, nothing
        // runs and the listener is never called.
        user?.getIdToken(true)
            ?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // A null token inside a successful result turns into the text "null". The
                    // listener is called only on success; failures are just logged.
                    val idToken: String = task.result.token.toString()
                    getIdTokeInterface.onTokenReceived(idToken)
                    Log.d(TAG, "getIdToken: success")
                } else {
                    Log.d(TAG, "getIdToken failed: ${task.exception}")
                }
            }?.addOnFailureListener {
                Log.d(TAG, "getIdToken Exception: ${it.message}")
            }
    }

    fun submitResellerApply(reseller: ResellerApply, callback: ResultCallback?) {
        // Gated on the cached firebaseUser; when it is null nothing is written and the callback
        // never fires.
        firebaseUser?.let {
            val db = firestore.collection("reseller")
            db.document(auth.currentUser?.uid.toString())
                .set(reseller)
                .addOnSuccessListener {
                    callback?.onSuccess(result = true)
                }
                .addOnFailureListener {
                    callback?.onError(it)
                }
        }
    }

     /**
      * Checks the live auth session, not the cached firebaseUser, so it reflects sign-outs at
      * once.
      */
     fun isLoggedIn(): Boolean {
        val firebaseUser = auth.currentUser
        val isLogin = firebaseUser != null
        return isLogin
    }

    fun pushBulkCampaignData(
        campaignName: String,
        bulkCamping: HashMap<String, StatusSource>,
        callBack: ResultCallback? = null
    ) {
        val userId = FirebaseAuth.getInstance().uid
        userId?.let {
            // Each map key becomes a top-level field of bulk/{uid}; merge replaces only those
            // keys, and Firestore maps each StatusSource value as an object. When signed out,
            // nothing is written and the callback never fires.
            firestore.collection("bulk").document(userId)
                .set(bulkCamping, SetOptions.merge())
                .addOnSuccessListener {
                    Log.d(TAG, "pushBulkCampaignData: success")
                    callBack?.onSuccess(result = true)
                }
                .addOnFailureListener {
                    Log.d(TAG, "pushBulkCampaignData: ${it.message}")
                    callBack?.onError(it)
                }
        }
    }

    fun saveUserMap(map: HashMap<String, Any>, callback: ResultCallback?) {
        // Needs both a session and a loaded currentUser; otherwise the call returns with no
        // callback. update() fails if the users document does not exist.
        if (isLoggedIn()) {
            if (currentUser != null) {
                auth.currentUser?.uid?.let {
                    firestore.collection("users").document(it)
                        .update(map)
                        .addOnSuccessListener(UserSaveCompleteListener<Any>(this, map, callback))
                        .addOnFailureListener(ErrorCallbackFailureListener(this, map, callback))
                }
            }
        }
    }

    /**
     * Unlike the update() writers, set with merge creates pattern/{uid} when it is missing.
     * applyRatingShowConfig reads this field back into the FreeAutoSendCount preference.
     */
    fun pushFreeAutoCount(count: Int, callback: ResultCallback? = null) {
        if (isLoggedIn()) {
            val data = HashMap<String, Any>()
            data["free_auto_count"] = count
            if (currentUser != null) {
                auth.currentUser?.uid?.let {
                    // Merge keeps the other fields of the pattern document, including any rating
                    // fields stored there.
                    firestore.collection("pattern").document(it)
                        .set(data, SetOptions.merge())
                        .addOnSuccessListener(BooleanSuccessNotifier<Any>(this, data, callback))
                        .addOnFailureListener(OperationFailureListener(this, data, callback))
                }
            }
        }
    }

    /**
     * Performs the same write as saveUserMap; only the success and failure listener classes passed
     * in differ.
     */
    fun saveUserMapWithCallback(map: HashMap<String, Any>, callback: ResultCallback?) {
        if (isLoggedIn()) {
            if (currentUser != null) {
                auth.currentUser?.uid?.let {
                    firestore.collection("users").document(it)
                        .update(map)
                        .addOnSuccessListener(UserMapSaveSuccessListener<Any>(this, map, callback))
                        .addOnFailureListener(UserMapSaveFailureListener(this, map, callback))
                }
            }
        }
    }

    fun recordPaymentHistory(
        id: Long,
        hashMap: PaymentHistory,
        callback: ResultCallback?
    ) {
        HashMap<String, Any>()["ph"] = 0

        // Replaces the parent document with the same record, without merge; its outcome is not
        // observed, and the callback follows only the write below.
        paymentHistoryCollection.document(auth.uid.toString())
            .set(hashMap)

        // Each payment is also kept under history/{id}; auth.uid.toString() becomes the text
        // "null" when nobody is signed in, which then names both documents.
        paymentHistoryCollection.document(auth.uid.toString())
            .collection("history")
            .document(id.toString())
            .set(hashMap, SetOptions.merge())
            .addOnSuccessListener { callback?.onSuccess(result = true) }
            .addOnFailureListener { callback?.onError(it) }
    }

    fun pushRatingPattern(rating: Float, isShown: Boolean, review: String? = null) {
        if (isLoggedIn()) {
            // The review key is stored even when null, which writes an explicit null field.
            val data = hashMapOf(
                "str" to rating,
                "rd_sh" to isShown,
                "review" to review
            )

            // Reads first to choose between update() and set(); set() replaces the whole document
            // but runs only when it does not exist yet, so the free_auto_count stored by
            // pushFreeAutoCount survives the update branch.
            firestore.collection("pattern")
                .document(auth.currentUser?.uid.toString())
                .get().addOnSuccessListener { snapshot ->
                    if (snapshot.exists()) {
                        firestore.collection("pattern")
                            .document(auth.currentUser?.uid.toString())
                            .update(data)
                            .addOnSuccessListener { }
                    } else {
                        firestore.collection("pattern")
                            .document(auth.currentUser?.uid.toString())
                            .set(data)
                            .addOnSuccessListener { }
                    }
                    // Logged as soon as the write is queued, whatever the write's outcome, which
                    // is never observed.
                    Log.d(TAG, "pushRatingPattern: success")
                }.addOnFailureListener {
                    Log.d(TAG, "pushRatingPattern: Failed ${it.message}")
                }
        }
    }

    fun checkAccess(callback: (Boolean) -> Unit) {
        // Starts false, so a failed read, a missing document, a non-list field or an empty list
        // all report no access.
        var isAccess = false
        firestore
            .collection("businessCheck")
            .document("isAccess")
            .get()
            .addOnSuccessListener { value ->
                if (value.exists()) {
                    val access = value.get("access")

                    if (access is List<*>) {
                        if (access.isNotEmpty()) {
                            // Access is granted only when the signed-in email appears exactly in
                            // the server list; the match is case-sensitive as List.contains
                            // compares strings.
                            isAccess = access.contains(auth.currentUser?.email)
                        }
                    }
                }
                callback(isAccess)
            }.addOnFailureListener {
                callback(isAccess)
                Log.d(TAG, "checkAccess: ${it.message}")
            }
    }

    fun pushReferHistory(documentId: String, map: HashMap<String, Any>?, callback: ResultCallback?) {
        Log.d(TAG, "pushReferHistory userData: $documentId, $map")
        firestore
            .collection("referralHistory")
            .document(documentId)
            .get()
            .addOnSuccessListener {
                // Create-only: an existing referral document is left untouched and the callback is
                // not called. A null map or a failed read also leaves the callback uncalled.
                if (!it.exists()) {
                    Log.d(TAG, "pushReferHistory exists: ${it.exists()}")
                    if (map != null){
                        Log.d(TAG, "pushReferHistory data: $map")
                        firestore
                            .collection("referralHistory")
                            .document(documentId)
                            .set(map)
                            .addOnSuccessListener {
                                callback?.onSuccess(result = true)
                            }.addOnFailureListener {
                                callback?.onError(it)
                            }
                    }
                } else {
                    Log.d(TAG, "pushReferHistory exists: ${it.exists()}")
                }
            }.addOnFailureListener {
                Log.d(TAG, "pushReferHistory exception: ${it.message}")
            }
    }

    /**
     * The id is a Firestore field path, so a dotted name updates a nested field. The local
     * currentUser is not changed, so onUserUpdated receives the object as it was before the write.
     */
    fun updateUserField(id: String, value: Any?, callback: ResultCallback? = null) {
        if (isLoggedIn() && currentUser != null) {
            currentUser?.let { user ->
                auth.currentUser?.uid?.let {
                    firestore.collection("users").document(it)
                        .update(id, value)
                        .addOnSuccessListener {
                            profileView?.onUserUpdated(currentUser)
                            callback?.onSuccess(result = true)
                        }
                        .addOnFailureListener {
                            callback?.onError(it)
                        }
                }
            }
        }
    }

    /**
     * Shows the update prompt only when the server sets a positive version and the installed
     * version code lies in [401, upgradeVersion). For example, upgradeVersion 450 with code 420
     * prompts, while code 450 or 300 does not.
     */
    private fun enforceMandatoryUpdate(upgradeVersion: Long) {
        // Function to get the current version code
        fun getAppVersionCode(): Long {
            return try {
                // Modern API
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val packageInfo = AppContext.context().packageManager.
                    getPackageInfo(AppContext.context().packageName, 0)
                    packageInfo.longVersionCode
                } else {
                    // Legacy API (deprecated)
                    @Suppress("DEPRECATION")
                    val packageInfo = AppContext.context().packageManager.getPackageInfo(AppContext.context().packageName, 0)
                    @Suppress("DEPRECATION")
                    packageInfo.versionCode.toLong()
                }
            } catch (e: Exception) {
                AnalyticsLogger.logEvent(eventName = "upgradeVersionFailed")
                // This fallback is below the 401 lower bound, so a failed lookup never triggers
                // the prompt.
                127L // Fallback value
            }
        }

        // Check if a mandatory update is required
        if (upgradeVersion>0) {
            val appVersionCode = getAppVersionCode()
            // Check if the current version code is within the mandatory update range
            if (401 <= appVersionCode && appVersionCode < upgradeVersion) {
                authView?.onMandatoryUpdate()
                AnalyticsLogger.logEvent(eventName = "mandatoryUpdateShown")
            }
        }
    }

    private fun applySetupConfig(task: Task<*>) {
        val context = AppContext.context()
        if (task.isSuccessful) {
            // Cast is safe only because fetchRemoteConfig passes a DocumentSnapshot task.
            val get = task.result as DocumentSnapshot
            if (get.exists()) {
                // get(...).toString() stores the text "null" for a missing field, while the
                // getString calls below store a real null.
                val bulkDemoEnglishUrl = get.get("bulk_demo_english_url").toString()
                PreferenceUtils.putString(context, PreferenceUtils.AppPrefKey.bulk_demo_english_url.toString(), bulkDemoEnglishUrl)
                PreferenceUtils.putString(context, PreferenceUtils.AppPrefKey.bulk_demo_hindi_url.toString(), get.get("bulk_demo_hindi_url").toString())
                PreferenceUtils.putString(context, PreferenceUtils.AppPrefKey.whatssave_demo_url.toString(), get.get("whatssave_demo_url").toString())
                PreferenceUtils.putString(context, PreferenceUtils.AppPrefKey.whatsapp.toString(), get.get("whatsapp").toString())
                PreferenceUtils.putString(context, PreferenceUtils.AppPrefKey.support_email.toString(), get.get("support_email").toString())
                PreferenceUtils.putString(context, PreferenceUtils.AppPrefKey.wt_report_demo.toString(), get.get("wt_report_demo").toString())
                PreferenceUtils.putBoolean(context, PreferenceUtils.AppPrefKey.wt_manual_on_off.toString(), get.getBoolean("manual_on_off") ?: false)
                PreferenceUtils.putString(context, PreferenceUtils.AppPrefKey.WABA_URL.toString(), get.getString("waba"))
                PreferenceUtils.putString(context, PreferenceUtils.AppPrefKey.GuidLine.name, get.getString("reseller_activation_guideline"))
                // A missing minimum_withdraw falls back to 100.
                PreferenceUtils.putInt(context, PreferenceUtils.AppPrefKey.MinimumWithdraw.name, get.get("minimum_withdraw", Int::class.java) ?: 100)
                configVersion = get.get("version", Int::class.java)
                val version = configVersion ?: 0
                wabaNumber = get.getString("waba")
                desktopCta = get.getString("desktopCta")
                // These flags default to true in the companion but become false whenever a
                // successful read lacks the field.
                isDesktop = get.getBoolean("isDesktop") == true
                isWabaApi = get.getBoolean("isWabaApi") == true
                val upgrade = get.get("upgrade", Int::class.java) ?: 0
                // Wrapped so that a failure in the update check still lets the demo fields below
                // be applied.
                try {
                    enforceMandatoryUpdate(upgrade.toLong())
                } catch (e: Exception) {
                    AnalyticsLogger.logEvent(eventName = "upgradeVersionFailed")
                }
                demoOnOff = get.get("demo_on_off", Boolean::class.java) == true
                demoImgLink = get.get("demo_img_link", String::class.java)
                demoClick = get.get("demo_click", String::class.java)
                Log.d("Config Value", "Config $bulkDemoEnglishUrl")
            }
        }
    }

    /**
     * Clears the local flag whether or not the server delete succeeded; the task is not inspected.
     */
    private fun clearEpfFlag(it: Task<*>) {
        currentUser?.epf = null
    }

    private fun fetchRemoteConfig() {
        // Five reads start together and finish in any order; each handler writes only its own
        // preferences and fields, so none depends on another.
        firestore
            .collection("config")
            .document("setup")
            .get()
            .addOnCompleteListener { task ->
                applySetupConfig(task)
            }

        firestore.collection("config")
            .document("ad")
            .get()
            .addOnCompleteListener { task ->
                applyAdConfig(task)
            }

        firestore.collection("config")
            .document("rating")
            .get()
            .addOnCompleteListener { task ->
                applyRatingConfig(task)
            }

        // The per-user pattern document is read only with an active session.
        auth.currentUser?.uid?.let {
            firestore.collection("pattern")
                .document(it)
                .get()
                .addOnCompleteListener { task ->
                    applyRatingShowConfig(task)
                }
        }

        firestore.collection("config")
            .document("social_media")
            .get()
            .addOnCompleteListener { task ->
                applySocialMediaConfig(task)
            }
    }

    private fun applyAdConfig(task: Task<*>) {
        if (task.isSuccessful) {
            val context = AppContext.context()
            val get = task.result as DocumentSnapshot
            if (get.exists()) {
                // The three fields below must be present: casting a missing value with "as"
                // throws, which ends this handler before maxAdLimit and minTimeLimit are set.
                val isAdShow = get.get("show_native_banner_ad", Boolean::class.java)
                PreferenceUtils.putBoolean(context, PreferenceUtils.AppPrefKey.isShowNativeAd.toString(),isAdShow as Boolean)
                PreferenceUtils.putBoolean(context, PreferenceUtils.AppPrefKey.show_full_ad_without_loading.toString(),get.get("show_full_ad_without_loading", Boolean::class.java) as Boolean)
                PreferenceUtils.putInt(context, PreferenceUtils.AppPrefKey.full_screen_ad_thershold.toString(),get.get("full_screen_ad_thershold", Int::class.java) as Int)
                // Missing limits become 0.
                maxAdLimit = get.get("max_limit", Int::class.java) ?:0
                minTimeLimit = get.get("min_time", Int::class.java) ?:0
                Log.d(TAG, "fetchAppConfig maxAdLimit: $maxAdLimit, $minTimeLimit")
            }
        }
    }

    private fun applyRatingConfig(task: Task<*>) {
        if (task.isSuccessful) {
            val context = AppContext.context()
            val get = task.result as DocumentSnapshot
            if (get.exists()) {
                val analyticsView = get.get("view", Boolean::class.java)
                val analyticsQureka = get.get("qureka", Boolean::class.java)
                isQurekaUser = analyticsQureka == true
                // A missing field sets the count to null, replacing the companion default of 0.
                ratingDisplayCount = get.get("show_rating_d", Int::class.java)
                showSpecialOffer = get.get("isShowSpecial", Boolean::class.java) == true
                // When the field is absent, the stored preference keeps its previous value.
                if (analyticsView != null) {
                    PreferenceUtils.putBoolean(context, "isRatingDialogViewShow", analyticsView)
                }
            }
        }
    }

    private fun applyRatingShowConfig(task: Task<*>) {
        if (task.isSuccessful) {
            val context = AppContext.context()
            val get = task.result as DocumentSnapshot
            if (get.exists()) {
                // A missing or non-boolean rd_sh is stored as false, so the rating prompt state is
                // always overwritten on a successful read.
                val ratingShow = get.get("rd_sh", Boolean::class.java) as? Boolean
                PreferenceUtils.putBoolean(context, "isRatingShow", ratingShow ?: false)

                // javaObjectType asks for Integer, so a missing field comes back null instead of
                // failing; the preference is then left as it was.
                val freeAutoCount = get.get("free_auto_count", Int::class.javaObjectType) as? Int
                if (freeAutoCount != null) {
                    PreferenceUtils.putInt(context, PreferenceUtils.AppPrefKey.FreeAutoSendCount.name, freeAutoCount)
                }
            }
        }
    }

    private fun applySocialMediaConfig(task: Task<*>) {
        if (task.isSuccessful) {
            val get = task.result as DocumentSnapshot
            if (get.exists()) {
                val context = AppContext.context()
                // Missing fields are stored as null preferences.
                PreferenceUtils.putString(context, SettingKey.Youtube.name, get.get("youtube", String::class.java))
                PreferenceUtils.putString(context, SettingKey.LinkedIn.name,get.get("linkedIn", String::class.java))
                PreferenceUtils.putString(context, SettingKey.Facebook.name, get.get("facebook", String::class.java))
                PreferenceUtils.putString(context, SettingKey.Telegram.name, get.get("telegram", String::class.java))
                PreferenceUtils.putString(context, SettingKey.Quora.name, get.get("quora", String::class.java))
                PreferenceUtils.putString(context, SettingKey.TalreNix.name, get.get("talrenix", String::class.java))
                PreferenceUtils.putString(context, SettingKey.DesktopActivation.name, get.get("desktopActivation", String::class.java) as String?)
                PreferenceUtils.putString(context, SettingKey.TelegramHelp.name, get.get("telegramUserName", String::class.java))
                PreferenceUtils.putString(context, SettingKey.SupportEmail.name, get.get("email", String::class.java))
                PreferenceUtils.putString(context, SettingKey.ShareLinkImg.name, get.get("sharingImg", String::class.java))
            }
        }
    }


    fun getUserFromFirebase() {
        // Refreshes the cached user, then starts the reseller read alongside the profile read; the
        // two finish independently.
        firebaseUser = auth.currentUser
        auth.currentUser?.let {
            getResellerApply()
            // Each outcome below sends onLoading(false) before its other callbacks, so the loading
            // state is always closed.
            userDetailListener?.onLoading(true)
            firestore.collection("users").document(it.uid)
                .get()
                .addOnSuccessListener { snapshot ->
                    userDetailListener?.onLoading(false)
                    // The plan and device checks run before CURRENT_PLAN is stored there,
                    // though setCurrentPlanToUser may store it first.
                    UserFetchListener<Any>(this).onSuccess(snapshot)
                    // Reports whatever the shared currentUser holds once the fetch handler
                    // returns.
                    userDetailListener?.onUserDetailFetched(currentUser)
                }
                .addOnFailureListener {
                    userDetailListener?.onLoading(false)
                    UserClearFailureListener(this).onFailure(it)
                    userDetailListener?.onUserDetailFailed()
                }
        }
    }

    /**
     * Grants premium without checking the plan name; callers decide eligibility first
     * (setUserToCurrentPlan's no-end-time and not-yet-ended branches).
     */
    fun setCurrentPlanToUser() {
        val context = AppContext.context()

        PreferenceUtils.putString(context, SettingKey.CURRENT_PLAN.name,currentUser?.plan)
        // A plan without an end time does not expire (see setUserToCurrentPlan).
        storePlanEnd(currentUser?.plan_end_time ?: Long.MAX_VALUE)
        Log.d(TAG, "setUserToCurrentPlan: ${currentUser?.plan}")
        AppContext.setPremium(true)
        AppContext.setPlanName(currentUser?.plan)
        planView?.onPremiumStatusChanged(true)
        homeStatsListener?.setPremium(true)
    }

    fun checkCurrentPlan() {
        // Requires a real plan name: null, empty and the literal text "null" all count as no plan.
        if (!currentUser?.plan.isNullOrEmpty() && currentUser?.plan != "null") {
            Log.d(TAG, "setUserPlan plan: ${currentUser?.plan}")
            Log.d(TAG, "current Plan set from firebase${currentUser?.plan}")

            // On this path the premium callbacks come from checkUserDevice, not from this method.
            checkUserDevice()
            // Only an explicit true fires onEpfEnabled; false and null are ignored.
            if (currentUser?.epf != null){
                if (currentUser?.epf == true){
                    authView?.onEpfEnabled()
                }
            }
            return
        }
        // End time 0 is in the past, so IS_PRO_USER is stored as false.
        storePlanEnd(0L)
        planView?.onPremiumStatusChanged(false)
        homeStatsListener?.setPremium(false)
    }

    /**
     * Premium is read from the stored plan (CURRENT_PLAN) and its end time; IS_PRO_USER follows
     * them. A plan not granted here is stored as ended.
     */
    private fun storePlanEnd(endTime: Long) {
        val context = AppContext.context()
        PreferenceUtils.putLong(context, SettingKey.PLAN_END_TIME.name, endTime)
        // Compared once at write time and not recomputed here later; for example, 0 stores false
        // and Long.MAX_VALUE stores true.
        PreferenceUtils.putBoolean(context, SettingKey.IS_PRO_USER.toString(), endTime >= System.currentTimeMillis())
    }



    fun checkUserDevice() {
        Log.d(TAG, "checkUserDevice: ${currentUser?.device}")

        val deviceList = currentUser?.device
        val currentDeviceId = getAndroidId()
        var isDeviceMatch = false
        // Backfills account timestamps from Firebase metadata before the device rules; these
        // writes run asynchronously alongside the checks below.
        if (currentUser?.create_date == null) {
            val create = firebaseUser?.metadata?.creationTimestamp ?: 0L
            updateUserField("create_date", create)
        }
        val lastLog = currentUser?.last_login ?: 0L
        // Writes last_login only when the Firebase sign-in time is newer than the stored one.
        if (lastLog < firebaseUser?.metadata?.lastSignInTimestamp ?: 0L) {
            val last = firebaseUser?.metadata?.lastSignInTimestamp ?: 0L
            updateUserField("last_login", last)
        }

        // Device rules: an empty list or one device always grants and registers this device; a
        // GOLD plan with two devices grants and adds a third; every other case requires this
        // device to be listed already.
        if (deviceList != null && deviceList.isNotEmpty() ) {

            // A single registered device grants access even if it is a different one, and
            // updateDeviceList then adds this device as the second.
            if (deviceList.size == 1 ) {
                setUserToCurrentPlan()
                updateDeviceList()
            } else if (deviceList.size > 1) {

                // Example: GOLD with ["A","B"] on device "C" passes here and grows to three; a
                // non-GOLD plan with ["A","B"] on "C" falls through to the match loop and fails.
                if (currentUser?.plan == PlanType.GOLD.name && deviceList.size < 3) {
                    setUserToCurrentPlan()
                    updateDeviceList()
                } else {
                    for (i: String in deviceList) {
                        if (currentDeviceId == i) {
                            isDeviceMatch = true
                            break
                        }
                    }
                    if (isDeviceMatch) {
                        setUserToCurrentPlan()
                    } else {
                        // Only this line assigns the flag, so once it is set nothing in this class
                        // clears it.
                        isDeviceMismatch = true
                        deviceView?.onDeviceMismatch(true)
                        Log.d(TAG, "checkUserDevice: notMatch")
                        storePlanEnd(0L)
                        planView?.onPremiumStatusChanged(false)
                        homeStatsListener?.setPremium(false)
                    }
                }
            }
        } else {
            setUserToCurrentPlan()
            updateDeviceList()
        }
    }
    /**
     * Caps the list at 3 IDs for GOLD and 2 for other plans; at the cap it returns without
     * writing, so a full list never changes here.
     */
    fun updateDeviceList() {

        val deviceList = currentUser?.device
        val currentDeviceId = getAndroidId()
        val tempList = ArrayList<String>()

        if (currentUser?.plan == PlanType.GOLD.name){
            if (deviceList != null && deviceList.size >= 3){
                return
            }
        }else{
            if (deviceList != null && deviceList.size >= 2){
                return
            }
        }
        // The current device goes first and any other copies of it are skipped. For example, a
        // non-GOLD user with ["B"] on device "A" writes ["A","B"]; with ["A"] it rewrites ["A"].
        tempList.add(currentDeviceId)
        if (!deviceList.isNullOrEmpty()){
            deviceList.forEach {
                // add those ids in list that is not current active device
                if (it != currentDeviceId) {
                    tempList.add(it)
                }
            }
        }

        // Replaces the whole array field, and like every updateUserField call it is skipped when
        // currentUser is null.
        updateUserField("device", tempList)

    }

    /**
     * Filters on owner and sorts on active, which in Firestore needs a composite index; documents
     * without an active field are left out by the orderBy.
     */
    fun getReferralHistory(): Query {
        return firestore.collection("referralHistory")
            .whereEqualTo("owner", firebaseUser?.uid)
            .orderBy("active", Query.Direction.DESCENDING)
    }

    /**
     * The result is handled by the shared ResellerApplyListener instance; failures are not
     * observed.
     */
    fun getResellerApply() {
        firestore.collection("reseller")
            .document(auth.currentUser?.uid.toString())
            .get()
            .addOnSuccessListener(ResellerApplyListener.INSTANCE)
    }

    /**
     * Returns a reference only; no read happens until the caller uses it.
     */
    fun getDocument(collections: String, document: String): DocumentReference {
        return firestore.collection(collections).document(document)
    }

    /**
     * Initialize user from authentication session
     */
    fun initUserFromSession(name: String? = null) {
        if (isLoggedIn()){
            // Replaces the shared user with a fresh object, so fields loaded earlier, such as plan
            // and device, are not carried over.
            currentUser = User()

            if (firebaseUser?.displayName != null){
                firebaseUser?.displayName?.let {currentUser?.name = it}
            } else{
                // The supplied name is used only when the Firebase profile has no display name.
                currentUser?.name = name
            }

            firebaseUser?.email?.let {currentUser?.email = it }
            firebaseUser?.phoneNumber?.let { currentUser?.phone = it }
            currentUser?.last_login = firebaseUser?.metadata?.lastSignInTimestamp
            currentUser?.create_date = firebaseUser?.metadata?.creationTimestamp
            currentUser?.let { user ->
                val userMap = convertUserToMap(user)
                auth.currentUser?.uid?.let {
                    firestore.collection("users").document(it)
                        .set(userMap)
                        .addOnSuccessListener { profileView?.onUserUpdated(currentUser)
                        }.addOnFailureListener {
                            onUserInitFailed(it)
                        }
                }
            }
        }
    }
    /**
     * The exception is not used; the view is refreshed with the local user exactly as on success.
     */
    private fun onUserInitFailed(exception: Exception) {
        profileView?.onUserUpdated(currentUser)
    }

    fun refreshAuthState(accountType: String) {
        if (isLoggedIn()){
            // An empty account type runs the full document check; otherwise the account is treated
            // as ready at once, and the user load, if needed, finishes later.
            if (accountType.isEmpty()) {
                checkUserAccount()
            } else {
                if (currentUser == null) {
                    Log.d(TAG, "getUserFromFirebase: $currentUser")
                    getUserFromFirebase()
                }
                authView?.onAccountReady()
            }
        } else if (needsWelcomeScreen()) {
            authView?.onOpenHome(false)
        } else if (isGuestUser()) {
            authView?.onGuestUser()
        } else {
            authView?.onLoginRequired()
        }
        // Runs in every branch, signed in or not.
        fetchRemoteConfig()
    }

    fun updateEpfFlag() {
        // FieldValue.delete removes the field from the document; update() fails if the users
        // document does not exist.
        val map = hashMapOf<String, Any>("epf" to FieldValue.delete())
        firestore
            .collection("users")
            .document(auth.currentUser?.uid.toString())
            .update(map)
            .addOnCompleteListener { task ->
                clearEpfFlag(task)
            }
    }

    companion object {
        private const val TAG = "AuthRepository"

        /**
         * Null until a load or create sets it; most writers in this class return silently while it
         * is null.
         */
        var currentUser: User? = null
        var wabaNumber: String? = null
            private set
        var resellerApply: ResellerApply? = null
        /**
         * A cached copy that can differ from auth.currentUser after a sign-in or sign-out, until
         * init or getUserFromFirebase refreshes it.
         */
        var firebaseUser: FirebaseUser? = null
        private var isQurekaUser = false
        var isDeviceMismatch = false
            private set
        var maxAdLimit = 0
            private set
        var minTimeLimit = 0
            private set
        var demoOnOff = false
            private set
        var demoImgLink: String? = null
            private set
        var demoClick: String? = null
            private set
        /**
         * Starts at 0 but can become null after a rating config read that lacks the field.
         */
        var ratingDisplayCount: Int? = 0
            private set
        private var desktopCta: String? = null
        var isSubscribed = false
        var showSpecialOffer = false
            private set
        private var configVersion: Int? = null
        /**
         * Both flags stay true until a successful setup config read sets them.
         */
        var isDesktop = true
            private set
        var isWabaApi = true
            private set

        /**
         * The campaign backend keys a user's campaigns by the signed-in Firebase uid
         * (ApiRepository sends it as firebase_id): null while signed out.
         */
        @JvmStatic
        fun getAccessToken(): String? = FirebaseAuth.getInstance().currentUser?.uid
    }
}
