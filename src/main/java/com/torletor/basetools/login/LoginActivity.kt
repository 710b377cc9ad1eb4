/*
 * Runs the sign-in screen: it animates the welcome views, offers Google or email login from a
 * bottom sheet, and routes the signed-in user to the next screen. Google sign-in goes from
 * startGoogleSignIn to onActivityResult with request code 1234, then to signInWithIdToken, which
 * signs in with a Firebase credential, then to onAuthSuccess, which asks authRepository for the
 * stored user. The UserView and ProfileView callbacks pass a non-null user to handleUserLogin,
 * which picks the next activity and finishes this one. Failed attempts in onActivityResult and
 * signInWithIdToken increment failedAttempts and call handleAuthResult, which from the second
 * failure shows a sheet offering retry, going back or guest entry. The REQUEST_LOGIN intent extra
 * separates a login requested from elsewhere, which returns RESULT_OK, from the first-run welcome
 * flow, which opens the home screen.
 */
package com.torletor.basetools.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torletor.basetools.AppState
import com.torletor.basetools.LoginWithEmailPassword
import com.torletor.basetools.R
import com.torletor.basetools.RemoteConfigHelper
import com.torletor.basetools.analytics.Analytics
import analytics.AnalyticsEvent
import app.auth.AuthRepository
import app.auth.ProfileView
import app.auth.UserView
import com.torletor.basetools.language.LanguageDialog
import com.torletor.basetools.settings.SettingKey
import com.torletor.basetools.ui.activity.BaseActivity
import app.util2.AppUtils
import com.torletor.basetools.utils.Prefs
import app.util2.ProgressDialogUtils
import com.obromex.android.sdk.TruecallerSDK

import java.util.Locale

class LoginActivity : BaseActivity(), UserView, ProfileView {
    /**
     * Counts failed sign-in attempts in this activity instance, so it starts again at 0 whenever
     * the activity is recreated; handleAuthResult shows the retry sheet once it reaches 2.
     */
    private var failedAttempts = 0
    /**
     * Assigned in onCreate and read by startGoogleSignIn, so sign-in must not start before
     * onCreate has run.
     */
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Created on first use; this activity is passed in twice, matching the UserView and
     * ProfileView roles it implements.
     */
    private val authRepository by lazy { AuthRepository(null, this, this) }
    /**
     * Starts the entrance animations, reveals the start button label after 2 seconds, then cycles
     * the rotating headline once through its words.
     */
    private fun startAnimations() {
        val topAnimation =
                AnimationUtils.loadAnimation(applicationContext, R.anim.top_ani)
        val bottomAnimation =
                AnimationUtils.loadAnimation(applicationContext, R.anim.bottom_ani)
        val breathingAnimation = AnimationUtils.loadAnimation(activity, R.anim.breathing_anim)
        findViewById<ImageView>(R.id.loginTv)!!.startAnimation(topAnimation)
        findViewById<TextView>(R.id.loginDescription)!!.startAnimation(topAnimation)
        findViewById<TextView>(R.id.textChangeTv)!!.startAnimation(bottomAnimation)
        findViewById<TextView>(R.id.privacyTv)!!.startAnimation(bottomAnimation)
        findViewById<TextView>(R.id.language)!!.startAnimation(bottomAnimation)
        findViewById<TextView>(R.id.forUTv)!!.startAnimation(bottomAnimation)
        findViewById<CardView>(R.id.getStartCardBtn)!!.startAnimation(bottomAnimation)
        // After 2000 ms the spinner on the start button is removed and its label is shown, so the
        // button first appears to be loading.
        findViewById<CardView>(R.id.getStartCardBtn)!!.postDelayed(object : Runnable {
            override fun run() {
                val serverLoadingPb = findViewById<ProgressBar>(R.id.startBtnPb)
                serverLoadingPb!!.setVisibility(View.GONE)
                val loadingTextView = findViewById<TextView>(R.id.getStartTv)
                loadingTextView!!.setVisibility(View.VISIBLE)
            }
        }, 2000)
        val animation = AnimationUtils.loadAnimation(application, R.anim.fade)
        // Set interval and starting text of TextView
        val interval = 2000

        val toType = arrayOf(
                "WhatsApp",
                        "WhatsApp Business",
                        "Video Split",
                        "Status",
                        "Chat",
                        "Business Growth"
                )
        // A no-argument Handler binds to the calling thread's looper, here the main thread, so the
        // runnable may touch views.
        val handler = Handler()
        // Shows one word every 2 seconds and stops after a single pass. With six words, the runs
        // show indexes 0 to 5; after index 5 the counter becomes 6, which exceeds size-1, so the
        // text returns to the first word, the start button gets the breathing animation and no
        // further run is posted.
        val runnable: Runnable = object : Runnable {
            var index = 0
            override fun run() {
                findViewById<TextView>(R.id.textChangeTv)!!.startAnimation(animation)
                findViewById<TextView>(R.id.textChangeTv)!!.setText(toType[index])
                index++

                if (index > toType.size-1){
                    index = 0
                    findViewById<TextView>(R.id.textChangeTv)!!.setText(toType[0])
                    findViewById<CardView>(R.id.getStartCardBtn)!!.startAnimation(breathingAnimation)
                }else{
                    handler.postDelayed(this, 2000)
                }
            }
        }

        // The first word appears at 2000 ms and the last at about 12000 ms, when the pass ends.
        handler.postDelayed(runnable, interval.toLong())

    }

    /**
     * Routes a loaded user: a missing or empty acc_type sends them to OptionActivity, otherwise
     * the type is saved and they go home or back to the caller. Both branches end by finishing
     * this activity.
     */
    private fun handleUserLogin(user: User?) {
        if (user?.acc_type.isNullOrEmpty()) {
            // Remote config is fetched in the background and applied to AppState only on success;
            // the navigation below does not wait for it.
            RemoteConfigHelper().fetchConfig(activity, object : RemoteConfigHelper.RemoteConfigCallback {
                override fun onConfigFetched(mFirebaseRemoteConfig: FirebaseRemoteConfig) {
                    val onConfigFetched = 0
                    Log.d("LoginBottomDialog", "onConfigFetched: $onConfigFetched")
                    AppState.applyRemoteConfig()
                }

                override fun onFetchFailed() {}
            })
            // The REQUEST_LOGIN flag is copied onto the OptionActivity intent, as false when this
            // activity was started without it.
            startActivity(
                Intent(activity, OptionActivity::class.java)
                    .putExtra(
                        SettingKey.REQUEST_LOGIN.name,
                        intent.getBooleanExtra(SettingKey.REQUEST_LOGIN.name, false)
                    )
            )
            setResult(RESULT_OK)
        } else {
            // Stored lowercased with the default locale, so an account type of "Premium" is saved
            // as "premium".
            Prefs.putString(
                this,
                SettingKey.ACCOUNT_TYPE.name,
                user?.acc_type?.lowercase(Locale.getDefault())
            )
            // A first-run login opens home, while a requested login only toasts and reports
            // RESULT_OK to the caller.
            if (!intent.getBooleanExtra(SettingKey.REQUEST_LOGIN.name, false)) {
                launchHomeActivity()
            }else{
                AppUtils.showToast(context,"Login Successfully ! Please continue.")
                setResult(RESULT_OK)
            }
        }
        finish()
    }

    /**
     * Exchanges the Google ID token for a Firebase credential and signs in. On success the current
     * Firebase user goes to onAuthSuccess; on failure the count rises, the progress bar hides and
     * the retry sheet may appear.
     */
    private fun signInWithIdToken(idToken: String) {

        showProgressBar()

        // The access token argument is null, so only the ID token obtained through requestIdToken
        // in onCreate is used.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        authRepository.auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    Analytics.logEvent(activity, AnalyticsEvent.SuccessFullyLogin.name, null)
                    // Handle signed-in user
                    Log.d(
                        "LoginBottomDialog",
                        "signInWithCredential:success"
                    )

                    val user =
                        authRepository.auth.currentUser
                    onAuthSuccess(user)
                } else {
                    // Handle unsuccessful sign-in
                    Log.w(
                        "LoginBottomDialog",
                        "signInWithCredential:failure", task.exception
                    )
                    findViewById<ConstraintLayout>(R.id.mainLayout)
                    AppUtils.showToast(
                        activity,
                        "Login Failed! Try Again!"
                    )
                    Analytics.logEvent(
                        activity,
                        AnalyticsEvent.FailedLogin.name,
                        null
                    )
                    failedAttempts++
                    handleAuthResult(null)

                    hideProgressBar()
                }
            }
            .addOnFailureListener(object : OnFailureListener {
                override fun onFailure(e: Exception) {
                    failedAttempts++
                    handleAuthResult(null)

                    hideProgressBar()
                }
            })


    }

    /**
     * INVISIBLE rather than GONE keeps the bar's layout space, and a layout without
     * R.id.progressBar is tolerated.
     */
    private fun hideProgressBar() {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        if (progressBar != null) {
            progressBar.visibility = View.INVISIBLE
        }
    }

    /**
     * Loads the home activity by its fully qualified class name at runtime, so no compile-time
     * reference to it is needed. If the class cannot be loaded, the app's own launcher intent is
     * started instead, and nothing opens when the package has none.
     */
    private fun launchHomeActivity() {
        try {
            val className = "com.evmetro.home.SpaceHomeActivity";

            // Fetch the class object using reflection
            val clazz = Class.forName(className)

            // Create an intent
            val intent = Intent(activity, clazz)

            // Start the new activity
            startActivity(intent)
        } catch (e: Exception) {

            Log.d("LoginBottomDialog", "launchHomeActivity: "+e.message)
            packageManager.getLaunchIntentForPackage(packageName)
                ?.also(::startActivity)
        }
    }

    /**
     * Marks the user as non-guest before asking the repository for the stored profile.
     */
    private fun onAuthSuccess(user: FirebaseUser?) {
        Log.d("LoginBottomDialog", "onAuthSuccess: email ${user?.email}")
        Prefs.putBoolean(
            activity,
            SettingKey.IS_GUEST_USER.name,
            false
        )
        authRepository.getUserFromFirebase()
    }

    /**
     * true is the back-press case on a first-time login, false the case after repeated failed
     * logins. Both use the same bottom sheet with an HTML message and an empty subtitle.
     */
    private fun showExitDialog(value: Boolean) {
        var title = ""
        var message = ""
        if (value){
            title = "Leaving?\uD83D\uDE30 "
            message =  "Do you want to<br> experience the <br><font color='#008577'><strong>Limitless Possibility</strong></font><br> for you?"
        }else{
            title = "Don't Worry \uD83D\uDE0A"
            message =  "You can still <br> experience the <br><font color='#008577'><strong>Limitless Possibility</strong></font><br> for you?<br><br>Want to try login again? <br><br>"
        }

        showBottomDialog(title, "", message)
    }

    private fun showProgressBar() {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        if (progressBar != null) {
            progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Offline, it only logs and toasts, without counting a failure. Online, the progress dialog
     * stays up until onActivityResult or onResume dismisses it, and request code 1234 matches the
     * branch in onActivityResult.
     */
    private fun startGoogleSignIn() {
        if (AppUtils.isNetworkConnected(activity)) {
            ProgressDialogUtils.showProgress(activity, "Loading. Please wait..")
            googleSignInClient.signInIntent.let { signInIntent ->
                startActivityForResult(signInIntent, 1234)
            }
        }else{
            Analytics.logEvent(activity,AnalyticsEvent.LoginPageNoInternetDetect.name, null)
            AppUtils.showToast(activity,"No Internet ! Please connect and Try again")
        }
    }
    /**
     * Hides the progress bar and shows the login button again. With no user and at least two
     * failures, for example on the second failed attempt, the "Don't Worry" retry sheet appears.
     */
    private fun handleAuthResult(user: FirebaseUser?) {
        hideProgressBar()

        val loginBtn: CardView = findViewById(R.id.getStartCardBtn)!!
        loginBtn.visibility = View.VISIBLE

        if (user == null && failedAttempts >=2) {
            showExitDialog(false)
        }
    }

    /**
     * A null update is ignored and leaves the screen as it is.
     */
    override fun onUserUpdated(user: User?) {
        if (user != null) {
            handleUserLogin(user)
        }
    }

    /**
     * A loaded user is credited through pushFreeAutoCount(100) before routing; with no user, the
     * repository is asked to build one from the session instead.
     */
    override fun onUserLoaded(user: User?) {
        if (user != null) {

            authRepository.pushFreeAutoCount(100)
            handleUserLogin(user)
        } else {
            authRepository.initUserFromSession()
        }
    }
    /**
     * Shared by both exit prompts. The cancel card retries Google sign-in when online, "Go Back"
     * finishes the activity, the guest button enters the app logged out, and the alternate link
     * opens email login. Every view is looked up nullably, so a layout that lacks one just skips
     * it.
     */
    fun showBottomDialog(title: String, subTitle: String, message: String) {
        val dialog = BottomSheetDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.bottomdialog, null)
        dialog.setContentView(view)
        val customDialogTitle = dialog.findViewById<TextView>(R.id.customDialogImportTitle)
        val bottomDialogSubTitle = dialog.findViewById<TextView>(R.id.bottomDialogSubTitle)
        val bottomDialogMessage: TextView? = dialog.findViewById<TextView>(R.id.bottomDialogMessage)
        val cancelButton: CardView? = dialog.findViewById(R.id.cancelBtn)
        val doneTv = dialog.findViewById<TextView>(R.id.positiveDoneBtnTv)
        val doneBtn = dialog.findViewById<TextView>(R.id.positiveDoneBtn)
        val guestButton = dialog.findViewById<TextView>(R.id.btn3)
        val anotherWayTv = dialog.findViewById<TextView>(R.id.anotherWayLogin)
        anotherWayTv?.setOnClickListener {
            val emailIntent = Intent(applicationContext, LoginWithEmailPassword::class.java)
            // SINGLE_TOP avoids stacking a second copy of the email screen when it is already on
            // top.
            emailIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(emailIntent)
        }
        customDialogTitle?.text = title
        bottomDialogSubTitle?.text = subTitle
        bottomDialogMessage?.text = Html.fromHtml(message)
        doneTv?.text = "Yes"
        doneBtn?.text = "Go Back"
        guestButton?.visibility = View.VISIBLE
        guestButton?.text = "Enter as guest user"
        cancelButton?.setOnClickListener {

            // Offline, the sheet still closes and the tap is still logged, but no sign-in starts.
            if (AppUtils.isNetworkConnected(activity))
                startGoogleSignIn()

            dialog.dismiss()

            Analytics.logEvent(activity, AnalyticsEvent.LoginDialogYesBtn.name, null)
        }
        doneBtn?.setOnClickListener {
            finish()
            Analytics.logEvent(activity, AnalyticsEvent.LoginDialogGoBackBtn.name, null)
        }
        // Guest entry clears the logged-in state and sets the guest flag before home opens, then
        // finishes this activity.
        guestButton?.setOnClickListener {
            AppState.setLoggedIn(false )

            Prefs.putBoolean(
                activity,
                SettingKey.IS_GUEST_USER.name,
                true
            )
            launchHomeActivity()
            Analytics.logEvent(activity, AnalyticsEvent.LoginDialogGuestUserBtn.name, null)
            finish()
        }

        // Showing a dialog for a finishing or destroyed activity fails on its window token, so in
        // that case the sheet is not shown.
        if (!isDestroyed && !isFinishing) {
            dialog.show()
        }
    }

    companion object {
        fun  sanitizeEmailUsername(email: String): String = EmailUsername.sanitize(email)
    }

        /**
         * The progress dialog from startGoogleSignIn is dismissed first; for code 1234 a new one
         * is shown while the token is exchanged.
         */
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            ProgressDialogUtils.dismissProgress()
            when (requestCode) {

                1234 -> {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    ProgressDialogUtils.showProgress(activity, "Login in progress")
                    try {
                        // If the network dropped while the account picker was open, the attempt
                        // counts as a failure and stops here.
                        if (!AppUtils.isNetworkConnected(activity)) {
                            failedAttempts ++
                            AppUtils.showToast(
                                activity,
                                "No Internet ! Please connect and Try again"
                            )
                            handleAuthResult(null)
                            return
                        }

                        // getResult throws ApiException when Google sign-in failed or was
                        // cancelled, which lands in the catch below.
                        val account = task.getResult(ApiException::class.java)!!
                        Log.d(
                            "LoginBottomDialog",
                            "firebaseAuthWithGoogle:" + account.id
                        )
                        signInWithIdToken(account.idToken!!)
                    } catch (e: ApiException) {
                        Log.w(
                            "LoginBottomDialog",
                            "Google sign in failed",
                            e
                        )
                        AppUtils.showToast(
                            activity,
                            "Login Failed! Try Again!"
                        )
                        failedAttempts++
                        handleAuthResult(null)
                    }
                }

                // Request code 100 is forwarded unchanged to the SDK singleton.
                100 -> {
                    TruecallerSDK.getInstance()
                        .onActivityResultObtained(this@LoginActivity, requestCode, resultCode, data)
                }

            }
        }

        /**
         * Only a first-time login, with FirstTimeLogin set to true, intercepts back with the
         * "Leaving?" sheet; otherwise normal back navigation applies.
         */
        override fun onBackPressed() {
            Analytics.logEvent(activity, AnalyticsEvent.LoginBackBtnClicked.name, null)
            if (intent.hasExtra(SettingKey.FirstTimeLogin.name)&&intent.getBooleanExtra(SettingKey.FirstTimeLogin.name,false)){
                showExitDialog(true)
            }else{
                super.onBackPressed()
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {

            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_login)
            // The ID token requested here is what onActivityResult passes to signInWithIdToken;
            // without requestIdToken, account.idToken would be null.
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .requestProfile()
                .build()
            googleSignInClient = GoogleSignIn.getClient(this, gso)
            // The saved language name is rendered as HTML and defaults to English when nothing is
            // stored.
            findViewById<TextView>(R.id.language)!!.setText(Html.fromHtml("" + Prefs.getString(this, SettingKey.SAVE_LANGUAGE_NAME.name,"English")))
            findViewById<TextView>(R.id.language)!!.setOnClickListener{
                Analytics.logEvent(activity, AnalyticsEvent.ClickLoginLanguage.name, null)
                LanguageDialog().show(
                    supportFragmentManager,
                    "language"
                )
            }


        findViewById<TextView>(R.id.privacyTv)!!.setText(
                Html.fromHtml(
                        "By continuing I agree to the <font color='#007AFF'>T&C</font> and <font color='#007AFF'>Privacy Policy</font>"
                )
        )
        startAnimations()

        onColorModeChanged(R.color.black)

            // In requested-login mode the language and privacy links are hidden and the button
            // reads "Login Now"; any exception here falls back to the welcome setup.
            try {
                if (intent.getBooleanExtra(SettingKey.REQUEST_LOGIN.name, false)) {
                    findViewById<TextView>(R.id.language)!!.visibility = View.GONE
                    findViewById<TextView>(R.id.privacyTv)!!.visibility = View.GONE
                    findViewById<TextView>(R.id.getStartTv)!!.text = "Login Now"

                    Analytics.logEvent(activity, AnalyticsEvent.RequestLoginActivityOpen.name, null)
                } else {
                    findViewById<TextView>(R.id.getStartTv)!!.text = "Get Started"
                    Analytics.logEvent(activity, AnalyticsEvent.WelcomeLoginActivityOpen.name, null)
                }
            } catch (e: Exception) {
                findViewById<TextView>(R.id.getStartTv)!!.text = "Get Started"
                Analytics.logEvent(activity, AnalyticsEvent.WelcomeLoginActivityOpen.name, null)
            }
            // The start button opens the sheet offering Google or email login.
            findViewById<CardView>(R.id.getStartCardBtn)!!.setOnClickListener {
                Analytics.logEvent(activity, AnalyticsEvent.ClickLoginPageLoginBtn.name, null)
                showLoginDialog()
            }
            findViewById<TextView>(R.id.privacyTv)!!.setOnClickListener {
                try {
                    Analytics.logEvent(activity, AnalyticsEvent.ClickLoginPrivacyPolicy.name, null)
                    val browserIntent = Intent(
                            Intent.ACTION_VIEW,  Uri.parse("https://app.example/privacy-policy/")
                    )
                    startActivity(browserIntent)
                } catch (e: Exception) {
                    AppUtils.showToast(activity, "")
                }
            }

        }

    /**
     * Clears any progress dialog still showing on return from the Google picker or the email
     * screen.
     */
    override fun onResume() {
        super.onResume()
        ProgressDialogUtils.dismissProgress()
    }



    fun showLoginDialog() {
        val dialog = BottomSheetDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.login_dialog, null)
        dialog.setContentView(view)
        val googleBtn: CardView? = dialog.findViewById(R.id.loginWithGoogle)
        val emailBtn: CardView? = dialog.findViewById(R.id.loginWithEmail)
        googleBtn?.setOnClickListener {
            startGoogleSignIn()
        }
        emailBtn?.setOnClickListener {
            val email = Intent(applicationContext, LoginWithEmailPassword::class.java)
            email.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(email)
        }
        // The same guard as in showBottomDialog, checked only after the sheet has been built.
        if (isDestroyed || isFinishing) return
        dialog.show()
    }
}
