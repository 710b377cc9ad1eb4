/*
 * Collects and saves the signed-in user's account type, phone numbers, business details and an
 * optional referral code, after prefilling the form from that user's document in the Firestore
 * users collection. On open it also connects a Play Billing client, and the price of its single
 * product becomes referPrice, which later sizes the referrer's wallet bonus. A save starts at the
 * mediaFrame click, which builds a field map for the chosen account type, then passes through
 * saveUserData (via saveBothProfile for "both") to storeUserMap, which writes the map through
 * AuthRepository and reports a lead. The three account-type flags, sameWhatsapp and referCodeValid
 * are state shared between the listeners and the save path, so they must match the visible radio
 * and checkbox when a save runs. Moving on to the home screen happens in the UserDataPushListener
 * callback.
 */
package com.torletor.basetools.login

import analytics.AnalyticsLogger
import com.evmetro.home.SpaceHomeActivity
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.text.HtmlCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.zenteto.CountryCodeSelectionActivity
import com.google.firebase.auth.FirebaseAuth
import com.torletor.basetools.LoginWithEmailPassword
import com.torletor.basetools.PostDataInterface
import com.torletor.basetools.ui.activity.BaseActivity
import leads.LeadReporter
import com.torletor.basetools.settings.SettingKey as PrefKey
import app.feedback.AppContext
import app.feedback.DimenRes
import app.feedback.IdRes
import core.ImageRes
import api.ApiClient
import app.feedback.StyleIds
import com.torletor.basetools.auth.TokenListener
import app.binding.FormBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.auth.AuthRepository
import app.auth.ResultCallback
import store.UserDataPushListener
import app.util2.AppUtils
import app.util2.PreferenceUtils

/**
 * Open for subclassing; as a UserDataPushListener, its success callback below decides which home
 * screen extras to send and how much of the task to finish.
 */
open class OptionActivity : BaseActivity(), UserDataPushListener {

    /**
     * Filled from the users document in onCreate and stays null until that read succeeds or when
     * the document does not exist; validateReferCode compares its share_code with the typed code.
     */
    var currentUser: User? = null

    /**
     * Mirrors agreeCheckBox: while true the second number fields are hidden and saveUserData
     * copies the main number into wan.
     */
    private var sameWhatsapp: Boolean =true
    /**
     * Assigned in onCreate before connectBillingClient, which reads isReady on it.
     */
    private lateinit var subBillingClient: BillingClient
    /**
     * Whole currency units of the billing product price; it stays 0 until querySkuDetails gets a
     * result, so a bonus computed before then is 0.
     */
    var referPrice:Long = 0
    private var referPriceText = ""
    /**
     * Set in onCreate when the stored document already has acc_type; it picks the lead header in
     * reportLead and, when false, adds the premium-screen extra to the home intent.
     */
    var accountAvailable = false
    lateinit var auth: FirebaseAuth
    lateinit var binding: FormBinding
    /**
     * Its first entry is the label's starting text; createBusinessTypeDialog keeps its own copy of
     * the same four items.
     */
    private val companyTypes = arrayListOf("Individual","Small Business (<5)", "Medium Business (<100)","Large Business (>100)")
    var businessType = ""
    /**
     * Each radio change and each restored acc_type leaves exactly one of these three flags true;
     * personal is the default before either happens, and the mediaFrame click branches on them in
     * this order.
     */
    var personalSelected = true
    var businessSelected = false
    var bothSelected = false
    /**
     * Read by saveUserData: referCodeValid selects the config and bonus path, referCode becomes
     * referred_by and ownerId goes with the wallet increment; this class itself sets
     * referCodeValid only to false, when the typed code equals the user's own share_code.
     */
    var referCode = ""
    var referCodeValid = false
    var ownerId = ""
    private var widthAnimator: ValueAnimator? = null
    /**
     * Built once on first use, with this activity as its third argument; every Firestore read here
     * and the final save go through it.
     */
    val repository : AuthRepository by lazy {
        AuthRepository(null, null, this@OptionActivity)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before any view access below, including the async Firestore
        // callback.
        binding = FormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        auth = FirebaseAuth.getInstance()
        AnalyticsLogger.logEvent(activity, "OptionActivityOpen", null)


        binding.optionLabel.text = companyTypes[0]
        // Built with purchaseListener and pending purchases enabled; any exception from the
        // builder is swallowed.
        try {
            subBillingClient = BillingClient.newBuilder(applicationContext).setListener(purchaseListener)
                .enablePendingPurchases()
                .build()
        } catch (e: Exception) {
        }
        binding.optionLabel.setOnClickListener {
            val dialog = createBusinessTypeDialog()
            dialog.show()
        }
        Log.d("OptionActivity", "onCreateUid: ${auth.currentUser?.uid}")
            connectBillingClient()

        Log.d("OptionActivity", "onCreateUid: ${auth.currentUser?.uid}")



        // The success listener runs on the main thread after onCreate returns, so setupListeners
        // and the text watchers below are already attached when it fills the fields and fires
        // their listeners.
        repository.firestore
            .collection("users")
            .document(auth.currentUser?.uid.toString())
            .get().addOnSuccessListener { doc ->

                if (doc.exists()) {
                    currentUser = doc.toObject(User::class.java)
                    // Setting isSubscribed before the check below means a user with loginWith
                    // never sees the verification dialog, even when the email is unverified.
                    if (currentUser?.loginWith != null){
                        AuthRepository.isSubscribed = true
                    }

                    Log.d("OptionActivity", "onCreateUid: ${auth.currentUser?.uid}")
                    if (auth.currentUser != null) {
                        if (!auth.currentUser!!.isEmailVerified && !AuthRepository.isSubscribed) {
                            showEmailVerificationDialog()
                        }
                    }
                    // A user who already has referred_by cannot enter another code, so the
                    // referral fields are hidden and any pending REFER_BY preference is dropped;
                    // otherwise a stored REFER_BY code is prefilled, and a six-character one
                    // starts validateReferCode through the watcher.
                    if(doc.get("referred_by") != null){
                        binding.choiceFieldsLayout.visibility = View.GONE
                        val referBy = PreferenceUtils.hasKey(applicationContext, PrefKey.REFER_BY.name)
                        if(referBy) {
                            PreferenceUtils.removeSharedPreferenceKey(applicationContext, PrefKey.REFER_BY.name)
                        }
                    }else{
                        val referBy = PreferenceUtils.hasKey(applicationContext, PrefKey.REFER_BY.name)
                        if(referBy) {
                            binding.choiceInput.setText(PreferenceUtils.getSharedPreferenceString(applicationContext, PrefKey.REFER_BY.name,""))
                        }
                    }

                    // Restores the business type label so a later save writes the same type back
                    // into b_profile.
                    if (currentUser?.b_profile?.type != null){
                        businessType = currentUser?.b_profile?.type.toString()
                        binding.optionLabel.text = businessType
                    }
if(currentUser?.acc_type != null) {
    accountAvailable = true
}
                    // A stored wan switches the texts to update wording; the greeting uses the
                    // first space-separated word of the first non-null name among the stored
                    // document, AuthRepository.currentUser and the Firebase display name.
                    if(currentUser?.wan != null) {
                        val  splitter: Array<String>? = currentUser?.name?.split(" ")?.toTypedArray()
                                ?: AuthRepository.currentUser?.name?.split(" ")?.toTypedArray()
                                ?: AuthRepository.firebaseUser?.displayName?.split(" ")?.toTypedArray()

                        binding.footerLabel.text = HtmlCompat.fromHtml("Hey ${splitter?.get(0)}!<br>I hope you are enjoying<br><font color='#4CAF50'>TalreNix?</font>",HtmlCompat.FROM_HTML_MODE_LEGACY)
                        binding.progressLabel.text = "your details are below"
                        binding.footerTitleText.text = "“I am doing good TalreNix! I would like to update my details."
                        binding.footerActionText.text = "Update"
                    }
                    // Stored numbers have the form code-number: "+91-98765" splits at the first
                    // "-" into "+91" for statusText and "98765" for the field; with no "-" the
                    // whole value fills the field and statusText keeps its preference default.
                    if(currentUser?.wabn != null) {
                        if(currentUser?.wabn.toString().contains("-")) {
                            binding.statusText.setText(
                                currentUser?.wabn.toString().substring(
                                    0,
                                    currentUser?.wabn.toString().indexOf("-")
                                )
                            )
                            binding.footerInput.setText(
                                currentUser?.wabn.toString().substring(
                                    currentUser?.wabn.toString().indexOf("-") + 1
                                )
                            )
                        }else{
                            binding.footerInput.setText(
                                currentUser?.wabn
                            )
                        }
                    }
                    // Runs after the wabn block, so when both values hold a "-" the code from wan
                    // is the one left in statusText; the same number fills both signatureInput and
                    // footerThirdInput.
                    if(currentUser?.wan != null) {
                        if(currentUser?.wan.toString().contains("-")) {
                            binding.statusText.setText(
                                currentUser?.wan.toString().substring(
                                    0,
                                    currentUser?.wan.toString().indexOf("-")
                                )
                            )
                            binding.signatureInput.setText(
                                currentUser?.wan.toString().substring(
                                    currentUser?.wan.toString().indexOf("-") + 1
                                )
                            )
                            binding.footerThirdInput.setText(
                                currentUser?.wan.toString().substring(
                                    currentUser?.wan.toString().indexOf("-") + 1
                                )
                            )
                        } else {
                            binding.signatureInput.setText(
                                currentUser?.wan
                            )
                            binding.footerThirdInput.setText(
                                currentUser?.wan
                            )
                        }
                    }else{
                        // With no wan, a loginWith value becomes the main number, and checking
                        // agreeCheckBox fires its listener, which sets sameWhatsapp and hides the
                        // second number fields.
                        if (currentUser?.loginWith != null) {
                            binding.signatureInput.setText(currentUser?.loginWith)
                            binding.agreeCheckBox.isChecked = true
                        }
                    }
                    if(currentUser?.b_profile?.name != null) {
                        binding.nameInput.setText(currentUser?.b_profile?.name)
                    }
                    if(currentUser?.b_profile?.webSite != null) {
                        binding.footerSecondInput.setText(currentUser?.b_profile?.webSite)
                    }

                    // check() fires the choiceGroup listener from setupListeners, which also shows
                    // or hides fieldsLayout; an acc_type outside the three cases leaves the
                    // defaults in place.
                    if (currentUser?.acc_type != null) {
                        when (currentUser?.acc_type) {
                            "both" -> {
                                binding.choiceGroup.check(IdRes.bothRadio)
                                personalSelected = false
                                businessSelected = false
                                bothSelected = true
                            }

                            "personal" -> {
                                binding.choiceGroup.check(IdRes.personalRadio)
                                personalSelected = true
                                businessSelected = false
                                bothSelected = false
                            }
                            "business" -> {
                                binding.choiceGroup.check(IdRes.businessRadio)
                                personalSelected = false
                                businessSelected = true
                                bothSelected = false
                            }
                        }
                    }

                }
            }

        setupListeners()
        // Falls back to "+91" when no COUNTRY_CODE preference exists; onActivityResult writes that
        // preference when the user picks a code.
        binding.statusText.text = PreferenceUtils.getSharedPreferenceString(activity,PrefKey.COUNTRY_CODE.toString(),"+91")

        binding.choiceInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(e: Editable?) {
                // Only a code of exactly six characters is looked up; at any other length the
                // status icon is hidden and the lookup is skipped.
                if (e.toString().length == 6){
                    validateReferCode()

                }else
                    binding.footerImage.visibility = View.GONE
            }
        })

        binding.footerSecondInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(e: Editable?) {
                // prefix the website with https:// once the first character is typed
                if (e != null && e.length == 1) {
                    val selectionStart = binding.footerSecondInput.selectionStart
                    if (selectionStart > 0) {
                        binding.footerSecondInput.setText(binding.footerSecondInput.text.insert(0,"https://"))
                        binding.footerSecondInput.setSelection(selectionStart + 8)
                    }
                }
            }
        })
    }

    /**
     * Re-reads the user's own document instead of using currentUser, so a referred_by written
     * after onCreate still blocks a new code.
     */
    private fun validateReferCode() {
        repository.firestore
            .collection("users")
            .document(auth.currentUser?.uid.toString())
            .get()
            .addOnSuccessListener { doc ->

                if (doc.exists()) {
                    if (doc.get("referred_by") != null) {
                        binding.choiceInput.error = "You are not eligible!"
                    } else {
                        // A code equal to the user's own share_code is rejected at once; any other
                        // code is fetched from referralHistory under its trimmed text and the
                        // result goes to a ReferCodeListener bound to this activity.
                        if (!(currentUser?.share_code == binding.choiceInput.text.toString())) {
                            repository.firestore
                                .collection("referralHistory")
                                .document(binding.choiceInput.text.toString().trim())
                                .get()
                                .addOnSuccessListener(ReferCodeListener<Any>(this))
                        } else {
                            binding.choiceInput.error = "Please enter valid ReferCode"
                            binding.footerImage.setImageResource(ImageRes.invalidIcon)
                            referCodeValid = false
                        }
                    }
                }
            }
    }

    private fun setupListeners() {
        binding.agreeCheckBox.setOnCheckedChangeListener { _, isChecked ->
            sameWhatsapp = isChecked

            binding.footerFieldsLayout.visibility = if (isChecked) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // Business details in fieldsLayout are shown for business and both and hidden for
        // personal; the flags set here are what the save click reads.
        binding.choiceGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            when (checkedId) {
                IdRes.personalRadio -> {
                    personalSelected = true
                    businessSelected = false
                    bothSelected = false
                    binding.fieldsLayout.visibility = View.GONE

                }
                IdRes.businessRadio -> {
                    personalSelected = false
                    businessSelected = true
                    bothSelected = false
                    binding.fieldsLayout.visibility = View.VISIBLE
                }
                IdRes.bothRadio -> {
                    personalSelected = false
                    businessSelected = false
                    bothSelected = true
                    binding.fieldsLayout.visibility = View.VISIBLE
                }
            }
        }
        // Builds the update map for the selected account type and returns early, with the error
        // shown on the field, when a check fails. Personal adds only acc_type; business adds
        // b_profile and an optional wabn before reaching saveUserData below; both hands off to
        // saveBothProfile, which calls saveUserData itself.
        binding.mediaFrame.setOnClickListener {
            val userHashmap = hashMapOf<String, Any>()
            when {
                personalSelected -> {
                    userHashmap["acc_type"] = "personal"
                }
                businessSelected -> {
                    userHashmap["acc_type"] = "business"
                    // Business name is required; the website is optional but must match
                    // Patterns.WEB_URL when present.
                    if(binding.nameInput.text.isNullOrEmpty()){
                        binding.nameInput.error = "Please Enter Business Name"
                        return@setOnClickListener

                    }else if (!binding.footerSecondInput.text.isNullOrEmpty() && !Patterns.WEB_URL.matcher(binding.footerSecondInput.text.toString()).matches()) {
                        binding.footerSecondInput.error = "Please enter valid Website!"
                        return@setOnClickListener

                    } else {
                        val  businessProfile = BusinessProfile()
                        businessProfile.name = binding.nameInput.text.toString()
                        businessProfile.webSite = binding.footerSecondInput.text.toString()
                        // Uses the same code-number form as the stored numbers, e.g. "+91-98765",
                        // taking the code shown in statusText.
                        businessProfile.phone = "${binding.statusText.text}-${binding.signatureInput.text}"
                        businessProfile.type = binding.optionLabel.text.toString()
                        userHashmap["b_profile"] =  businessProfile
                        if (!binding.footerInput.text.isNullOrEmpty()) {
                            userHashmap["wabn"] = "${binding.statusText.text}-${binding.footerInput.text}"
                        }
                    }
                }
                bothSelected -> {
                    userHashmap["acc_type"] = "both"

                    // Only the website is checked here; saveBothProfile checks the business name.
                    if (!binding.footerSecondInput.text.isNullOrEmpty() && !Patterns.WEB_URL.matcher(binding.footerSecondInput.text.toString()).matches() ) {
                        binding.footerSecondInput.error = "Please enter valid Website!"
                    } else {
                        saveBothProfile(userHashmap)
                    }
                    return@setOnClickListener
                }
                else -> return@setOnClickListener
            }
            saveUserData(userHashmap)
        }

        // Shows the first card after a 400 ms delay; slideInFirstCard reads choiceLayout's height
        // to set its start offset.
        binding.footerLabel.postDelayed({
            slideInFirstCard()
        },400)

        binding.statusText.setOnClickListener {
            val intent = Intent(activity, CountryCodeSelectionActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // Request code 1 is the one onActivityResult matches to pick up the chosen country
            // code.
            activity.startActivityForResult(intent,1)
        }
    }

    // saves the profile for the "both" account type
    private fun saveBothProfile(userHashmap: HashMap<String, Any>) {
        // Applies the same checks and fields as the business branch, apart from the website, which
        // the caller has already checked; with no name nothing is saved.
        if (binding.nameInput.text.isNullOrEmpty()) {
            binding.nameInput.error = "Please Enter Business Name"
        } else {
            if (!binding.footerInput.text.isNullOrEmpty()) {
                userHashmap["wabn"] = "${binding.statusText.text}-${binding.footerInput.text}"
            }
            val  businessProfile = BusinessProfile()
            businessProfile.name = binding.nameInput.text.toString()
            businessProfile.webSite = binding.footerSecondInput.text.toString()
            businessProfile.type = binding.optionLabel.text.toString()
            businessProfile.phone = "${binding.statusText.text}-${binding.signatureInput.text}"
            userHashmap["b_profile"] =  businessProfile
            saveUserData(userHashmap)
        }
    }

    /**
     * Checks the phone fields, adds phone and wan to the map, then saves either directly or, when
     * referCodeValid is set, after reading the setup config. The main number must be 5 to 16
     * characters long: 4 fails, 16 passes, 17 fails.
     */
    private fun saveUserData(userHashmap: HashMap<String, Any>) {
        if (binding.signatureInput.text.isNullOrEmpty()) {
            binding.signatureInput.error = "Pleased Enter valid number!"
        } else if (!sameWhatsapp && binding.footerThirdInput.text.isNullOrEmpty()) {
            binding.footerThirdInput.error = "Please Enter valid whatsApp number"
        } else {
            if (binding.signatureInput.text.length < 5) {
                binding.signatureInput.error = "Pleased Enter valid number!"
                return
            }
            if (binding.signatureInput.text.length > 16) {
                binding.signatureInput.error = "Pleased Enter valid number!"
                return
            }
            // The business number obeys the same 5 to 16 bound, but only when it is non-empty and
            // the type is business or both.
            if (!personalSelected && !binding.footerInput.text.isNullOrEmpty()) {
                if (binding.footerInput.text.length < 5) {
                    binding.footerInput.error = "Pleased Enter valid number!"
                    return
                }
                if (binding.footerInput.text.length > 16) {
                    binding.footerInput.error = "Pleased Enter valid number!"
                    return
                }
            }
            // A typed code that has not passed validation blocks the save; with an empty code the
            // save goes on, and only in this branch does the button shrink and fade into the
            // spinner.
            if (!referCodeValid) {
                if (!binding.choiceInput.text.isNullOrEmpty()) {
                    binding.choiceInput.error = "Please enter valid Referral Code"
                    return
                }
                animateWidth()
                fadeOutView()
            }
            // The stored value carries a trailing " Click to verify", e.g. "+91-98765 Click to
            // verify", and reportLead shows this value as Mobile.
            userHashmap["phone"] = "${binding.statusText.text}-${binding.signatureInput.text} Click to verify"
            // With the box unchecked the second number is used; with it checked the main number is
            // copied. The earlier check makes the second number non-empty whenever it is needed.
            if (!sameWhatsapp && !binding.footerThirdInput.text.isNullOrEmpty()) {
                userHashmap["wan"] = "${binding.statusText.text}-${binding.footerThirdInput.text.toString().trim()}"
            } else if (sameWhatsapp) {
                userHashmap["wan"] = "${binding.statusText.text}-${binding.signatureInput.text.toString().trim()}"
            }
            if (referCodeValid) {
                // referred_by is added in all three outcomes (config read, config missing, read
                // failed), so the referral is stored even when no bonus can be worked out.
                repository.firestore
                    .collection("config")
                    .document("setup")
                    .get()
                    .addOnSuccessListener { doc ->
                        if (doc.exists()) {
                            val referPeBonus = doc.get("refer_pe_bonus", Boolean::class.java)
                            val signupRefBonus = doc.get("signup_ref_bonus", Int::class.java)
                            val signupRefBusiness = doc.get("signup_ref_business", Int::class.java)
                            userHashmap["referred_by"] = referCode
                            if (referPeBonus == true) {
                                Log.d("OptionActivity", "userDataSaveProcess: $referPeBonus")
                                // credit the referrer's wallet with a share of the referral price
                                val walletHashmap = HashMap<String, String>()
                                // With referPrice 49, a personal account credits "9" (integer
                                // division by 5) and business or both credit "24" (division by 2);
                                // the value is sent as text.
                                if (personalSelected) {
                                    walletHashmap["balance"] = (referPrice / 5).toString()
                                } else if (businessSelected || bothSelected) {
                                    walletHashmap["balance"] = (referPrice / 2).toString()
                                }
                                walletHashmap["ownerId"] = ownerId
                                // The increment is sent with a fresh ID token and runs on its own;
                                // storeUserMap below does not wait for it, and a cancelled token
                                // request sends nothing.
                                repository.fetchIdToken(object : TokenListener {
                                    override fun onCancelled() {}

                                    override fun onTokenReceived(token: String) {
                                        Log.d("OptionActivity", "idToken applyResellerKey received")
                                        val retrofit = ApiClient.getOrCreateRetrofit()
                                        // Safe calls mean a null Retrofit instance or interface
                                        // skips the request without an error.
                                        val pdi = retrofit?.create(PostDataInterface::class.java)
                                        val call = pdi?.postWalletIncrement(token, walletHashmap)
                                        call?.enqueue(object : Callback<String> {
                                            override fun onResponse(call: Call<String>, response: Response<String>) {
                                                if (response.body() != null) {
                                                    Log.d("OptionActivity", "onResponse Body Status: ${response.body()}")
                                                }
                                            }

                                            override fun onFailure(call: Call<String>, t: Throwable) {
                                                Log.d("OptionActivity", "onFailure: ${t.message}")
                                            }
                                        })
                                    }
                                })
                            }
                            storeUserMap(userHashmap)
                        } else {
                            // the setup config is unavailable: the referral is saved without a bonus
                            userHashmap["referred_by"] = referCode
                            storeUserMap(userHashmap)
                        }
                    }
                    .addOnFailureListener {
                        userHashmap["referred_by"] = referCode
                        storeUserMap(userHashmap)
                    }
            } else {
                storeUserMap(userHashmap)
            }
        }
    }

    // saves the user map, posts the lead once saved and shows a failure
    private fun storeUserMap(userHashmap: HashMap<String, Any>) {
        // Every successful completion reports the lead, whatever isSuccess holds; errors go to
        // onSaveFailed so the form can be submitted again.
        repository.saveUserMap(userHashmap, object : ResultCallback {
            override fun onCompletion(isSuccess: Boolean) {
                reportLead(userHashmap)
                Log.d("OptionActivity", "onCompletion userData save Success: $isSuccess")
            }

            override fun onError(error: Exception) {
                Log.d("OptionActivity", "onError updateData: $error")
                onSaveFailed()
            }
        })
    }

    private fun onSaveFailed() {
        // runOnUiThread keeps these view changes on the main thread whichever thread calls
        // onError; they undo what fadeOutView and showProgress did to the button.
        runOnUiThread {
            binding.choiceProgress.visibility = View.GONE
            binding.footerActionText.visibility = View.VISIBLE
            binding.buttonContent.alpha = 1f
            AppUtils.showToast(context, "Could not save your details. Please try again.")
        }
    }

    // posts a block-formatted summary of the saved user
    fun reportLead(userHashmap: HashMap<String, Any>) {
        val payload = HashMap<String, Any>()
        val section = HashMap<String, Any>()
        val text = HashMap<String, Any>()
        section["type"] = "section"
        text["type"] = "mrkdwn"
        // A new user gives text starting "```**********New user*****", while an existing one puts
        // the name before " Update profile*****". Name and email come from
        // AuthRepository.currentUser and Mobile from the map's phone entry, so this must run after
        // saveUserData has set phone.
        val header = if (accountAvailable) {
            "${AuthRepository.currentUser?.name} Update profile*****"
        } else {
            "*****New user*****"
        }
        text["text"] = "```*****" + header +
                "\n***WebsiteApp***\nName: ${AuthRepository.currentUser?.name}" +
                "\nEmail: ${AuthRepository.currentUser?.email}" +
                "\nMobile: ${userHashmap["phone"]}" +
                "\nFirebaseID: ${repository.auth.currentUser?.uid}\n```"
        section["text"] = text
        payload["blocks"] = arrayListOf(section)
        LeadReporter.sendLeadToSlack(payload)
    }

    override fun onUserDataPushedSuccess(user: User?) {
        // With REQUEST_LOGIN this activity opens home and finishes only itself; otherwise it
        // records the welcome-screen flag and new-user state, opens home with show_congrats and
        // clears the task with finishAffinity. In both cases IsOpenPremiumActivity is added only
        // when the stored document had no acc_type.
        if (intent.getBooleanExtra(PrefKey.REQUEST_LOGIN.name, false)) {
            AnalyticsLogger.logEvent(activity, "UserDataPushInFireBaseFireStore", null)
            AppUtils.showToast(context, "Login Successful! Please continue by clicking again.")
            Log.d("OptionActivity", "onUserDataPushedSuccess: login success, ${user?.acc_type}")
            val homeIntent = Intent(application, SpaceHomeActivity::class.java)
            if (!accountAvailable) {
                Log.d("OptionActivity", "onUserDataPushedSuccess isAccountAvailable: $accountAvailable")
                homeIntent.putExtra(PrefKey.IsOpenPremiumActivity.name, true)
            } else {
                Log.d("OptionActivity", "onUserDataPushedSuccess isAccountAvailable 1: $accountAvailable")
            }
            startActivity(homeIntent)
            finish()
        } else {
            PreferenceUtils.saveSharedPreferenceBoolean(AppContext.getContext(), PrefKey.IS_SHOW_WELCOME_SCREEN.toString(), true)
            try {
                AppContext.setNewUser(false)
                val homeIntent = Intent(application, SpaceHomeActivity::class.java)
                homeIntent.putExtra(PrefKey.show_congrats.name, true)
                if (!accountAvailable) {
                    Log.d("OptionActivity", "onUserDataPushedSuccess isAccountAvailable: $accountAvailable")
                    homeIntent.putExtra(PrefKey.IsOpenPremiumActivity.name, true)
                } else {
                    Log.d("OptionActivity", "onUserDataPushedSuccess isAccountAvailable 1: $accountAvailable")
                }
                startActivity(homeIntent)
            } catch (e: Exception) {
                // If starting home throws, the app's launcher intent is started instead;
                // finishAffinity runs after either path.
                val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                if (launchIntent != null) {
                    startActivity(launchIntent)
                }
            }
            finishAffinity()
        }
    }

    fun showEmailVerificationDialog() {
        val builder = AlertDialog.Builder(this)
        // Not cancelable, so the dialog can only be left through one of its buttons.
        builder.setCancelable(false)
        builder.setTitle("Email Verification Pending")
        builder.setMessage("We have sent verification email in your register email. Please click on the verification mail.\nNote: Please check in spam if you haven't received it yet.")
        builder.setPositiveButton("Verify Now") { _, _ ->
            val intent = Intent(applicationContext, LoginWithEmailPassword::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("isLogin", true)
            startActivity(intent)
            finish()
        }
        // A button click dismisses the dialog, so resending reopens it with a new one; each press
        // sends another verification email.
        builder.setNeutralButton("Resend Email") { _, _ ->
            auth.currentUser?.sendEmailVerification()?.addOnSuccessListener(EmailSentListener<Any>(this))
            showEmailVerificationDialog()
        }
        builder.create().show()
    }

    private fun slideInFirstCard() {
        binding.choiceLayout.visibility = View.VISIBLE
        // Starts the card three heights below its place, e.g. a 100 px card begins 300 px lower,
        // and fillAfter keeps it at its final position once the 500 ms run ends.
        val animate: Animation = TranslateAnimation(
            0f, 0f, binding.choiceLayout.height.toFloat()*3, 0f
        )
        animate.duration = 500
        animate.fillAfter = true
        binding.choiceLayout.startAnimation(animate)

        //  show second card after first one appeared
        binding.footerLabel.postDelayed(SendBubbleRunnable(this), 300)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the picker opened from statusText: only result code 100 with data is used, and
        // the "code" extra is saved so that the next onCreate starts with it.
        if (requestCode == 1){
            if (data != null) {
                if (resultCode == 100) {

                    PreferenceUtils.saveSharedPreferenceString(activity,PrefKey.COUNTRY_CODE.toString(),data.getStringExtra("code"))

                    binding.statusText?.text = data.getStringExtra("code")
                }
            }
        }
    }

    /**
     * Given to the builder, which needs a purchase listener; purchase updates are ignored here.
     */
    private val purchaseListener =
        PurchasesUpdatedListener { _, _ ->
        }


    private fun connectBillingClient(){
        // Connects only when the client is not ready; a disconnect starts a fresh connection, and
        // a successful setup triggers the price query.
        if (!subBillingClient.isReady) {
           try {
                subBillingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            // The BillingClient is ready.
                            querySkuDetails()
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        // Retry the connection.
                        connectBillingClient()
                    }
                })
            }catch (ex:Exception){
                Log.d("OptionActivity", "connectToPlayBillingServiceException: ${ex.message}")
            }
        }
    }

    /**
     * Queries one in-app product and uses the first result. priceAmountMicros divided by 1,000,000
     * keeps whole units, e.g. 49,990,000 micros gives 49; an empty result leaves referPrice and
     * referPriceText as they were.
     */
    private fun querySkuDetails() {
        val skus: MutableList<String> = ArrayList()
        val productList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
        skus.add("referral_earn_personal")
        for (sku in skus) {
            productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(sku)
                .setProductType(BillingClient.ProductType.INAPP)
                .build())
        }
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        // Query product details
        subBillingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            if (productDetailsList.size > 0) {
                referPriceText = productDetailsList[0].oneTimePurchaseOfferDetails?.formattedPrice.toString()
                referPrice = productDetailsList[0].oneTimePurchaseOfferDetails?.priceAmountMicros?.div(1000000) ?: 0
                Log.d("OptionActivity", "onCreate referPrice: $referPrice")

            }
        }
    }

    companion object {
    }

    /**
     * Always preselects the first item, whatever the label shows; the picked text goes into
     * optionLabel and becomes BusinessProfile.type at save.
     */
    fun createBusinessTypeDialog(): Dialog {
        val listItems = arrayOf(
            "Individual",
            "Small Business (<5)", "Medium Business (<100)", "Large Business (>100)"
        )
        val mBuilder = AlertDialog.Builder(this, StyleIds.dialogTheme)
        mBuilder.setTitle("Select Business Type")
        mBuilder.setSingleChoiceItems(listItems, 0
        ) { dialog, which ->
            binding.optionLabel.text = listItems[which]
            dialog.dismiss()
        }
        return mBuilder.create()
    }

    private fun fadeOutView() {
        // Fades the button content out over 250 ms and only then shows the spinner, so the two
        // never show at the same time.
        binding.buttonContent.animate()
            .alpha(0f)
            .setDuration(250)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    showProgress()
                }
            })
            .start()
    }
    private fun showProgress() {
        // Tints the spinner white and swaps it in for the action text; onSaveFailed reverses both.
        binding.choiceProgress.indeterminateDrawable.setColorFilter(
            Color.parseColor("#ffffff"),
            PorterDuff.Mode.SRC_IN
        )
        binding.choiceProgress.visibility = View.VISIBLE
        binding.footerActionText.visibility = View.GONE


    }

    private fun getTargetWidth(): Int {
        // The dimension is returned in pixels and truncated to an Int for the animator.
        return resources.getDimension(DimenRes.targetWidth).toInt()
    }

    private fun animateWidth() {
        // Animates from the frame's current measured width to the target width over 250 ms; each
        // frame writes layoutParams.width and calls requestLayout so the new width is applied.
        widthAnimator = ValueAnimator.ofInt(binding.mediaFrame.measuredWidth, getTargetWidth())
        widthAnimator?.addUpdateListener { animator: ValueAnimator ->
            val layoutParams = binding.mediaFrame.layoutParams
            layoutParams.width = animator.animatedValue as Int
            binding.mediaFrame.requestLayout()
        }
        widthAnimator?.setDuration(250)
        widthAnimator?.start()
    }
}
