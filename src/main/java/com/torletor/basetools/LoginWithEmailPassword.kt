/*
 * Drives an email/password screen with three modes (login, registration and password reset), held
 * in isRegisterMode plus isForgotPassword and switched by the mode link and the forgot-password
 * link that onCreate wires up. The submit handler checks the inputs for the current mode, then
 * calls FirebaseAuth to sign in, to create an account and send a verification email, or to send a
 * reset email. A successful sign-in or registration goes through onAuthSuccess to the repository,
 * and the user results it receives through onUserFetched and onUserSaved both lead into
 * handleUser. handleUser routes to the option screen, the home screen or back to the caller, then
 * finishes. A progress dialog shown before the auth call stays up until a failure path or
 * onUserFetched dismisses it.
 */
package com.torletor.basetools

import android.app.AlertDialog
import com.evmetro.home.SpaceHomeActivity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import app.auth.AuthListener
import app.auth.AuthRepository
import app.auth.UserListener
import app.binding.LoginWithEmailPasswordBinding
import app.feedback.AppContext
import app.feedback.ViewIds
import app.util2.AppUtils
import app.util2.EmailHelper
import app.util2.PreferenceUtils
import app.util2.ProgressDialogUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torletor.basetools.login.OptionActivity
import com.torletor.basetools.login.User
import com.torletor.basetools.ui.activity.BaseActivity
import com.torletor.basetools.settings.SettingKey as PrefKey

class LoginWithEmailPassword : BaseActivity(), UserListener, AuthListener {

    /**
     * Set in onCreate; while it is null, every auth call chain below evaluates to null and does
     * nothing.
     */
    var auth: FirebaseAuth? = null
    lateinit var binding: LoginWithEmailPasswordBinding
    /**
     * Set only by the forgot-password link and cleared by the reset dialog's Ok button; submit
     * sends a reset email only when this is true and isRegisterMode is null.
     */
    var isForgotPassword: Boolean = false
    // true: login, false: registration, null: password reset
    private var isRegisterMode: Boolean? = null
    /**
     * Built on first access, which happens only after a sign-in or registration succeeds; this
     * activity is passed for two of its arguments.
     */
    val presenter: AuthRepository by lazy {
        AuthRepository(null, this, this)
    }
    /**
     * These view references are filled by findViewById in onCreate, so they stay null until then
     * and every use goes through a safe call.
     */
    private var nameInput: TextInputEditText? = null
    var emailInput: TextInputEditText? = null
    private var confirmPasswordInput: TextInputEditText? = null
    private var passwordInput: TextInputEditText? = null
    private var switchModeText: TextView? = null
    private var forgotPasswordText: TextView? = null
    var logTag = "LoginWithEmailPassword"
    private var titleText: TextView? = null
    private var actionText: TextView? = null
    private var submitButton: CardView? = null
    private var backButton: ImageView? = null
    private var nameLayout: TextInputLayout? = null
    private var confirmPasswordLayout: TextInputLayout? = null
    /**
     * Puts the screen in login mode: the name, confirm-password and registration-only views are
     * hidden, the forgot-password link is shown, and the mode link reads "Register Now", which
     * toggleAuthMode later reads to pick the other mode. It is also used to return to login after
     * a reset email.
     */
    private fun showLoginLayout() {
        switchModeText?.setText(HtmlCompat.fromHtml("Don't have an account <u>Register Now</u>", 0))
        titleText?.setText("ChatKit Login")
        isRegisterMode = true
        actionText?.setText("Login Now")
        nameLayout?.visibility = View.GONE
        binding.registrationOnlyView.visibility = View.GONE
        forgotPasswordText?.visibility = View.VISIBLE
        confirmPasswordLayout?.visibility = View.GONE
    }
    /**
     * Marks the user as not a guest in preferences, then asks the repository for the user's
     * record; the progress dialog is left showing for onUserFetched to dismiss.
     */
    private fun onAuthSuccess(user: FirebaseUser?) {
        Log.d(logTag, "onAuthSuccess: email " + user?.email)
        PreferenceUtils.putBoolean(activity, PrefKey.IS_GUEST_USER.name, false)
        presenter.getUserFromFirebase()
    }



    /**
     * Switches between login and registration, clearing all four inputs first so text typed in one
     * mode does not carry into the other.
     */
    private fun toggleAuthMode(view: View) {
        binding.emailEdit.setText("")
        binding.nameEdit.setText("")
        binding.passwordEdit.setText("")
        binding.confirmPasswordEdit.setText("")

        // The mode is read back from the link text. In login mode the link says "Register Now", so
        // a click switches to registration; in registration mode it says "Login Now", so the next
        // click returns to login. From reset mode the link still shows the login text, so a click
        // leads to registration.
        if (switchModeText?.text != null && switchModeText?.text!!.contains("Login Now")) {
            showLoginLayout()
        } else {
            switchModeText?.setText(HtmlCompat.fromHtml("Already have an account <u>Login Now</u>", 0))
            titleText?.setText("ChatKit Registration")
            isRegisterMode = false
            actionText?.setText("Register Now")
            confirmPasswordLayout?.visibility = View.VISIBLE;
            forgotPasswordText?.visibility = View.GONE;
            binding.registrationOnlyView.visibility = View.VISIBLE;
            nameLayout?.visibility = View.VISIBLE;
        }
    }

    /**
     * Enters reset mode by setting isRegisterMode to null, which makes submit skip the password
     * check and send a reset email; only the email field stays in use.
     */
    private fun showForgotPasswordLayout(view: View) {
        isRegisterMode = null
        isForgotPassword = true;
        confirmPasswordLayout?.visibility = View.GONE
        nameLayout?.visibility = View.GONE;
        binding.registrationOnlyView.visibility = View.GONE;
        forgotPasswordText?.visibility = View.GONE;
        actionText?.setText("Forget Password");

    }

    /**
     * The checks run in a fixed order and the first failure stops the submit: name (registration
     * only), email present, password present (not in reset mode), email format, then the action
     * for the current mode.
     */
    private fun onSubmitClick(view: View) {
        if (TextUtils.isEmpty(nameInput?.text)) {
            // An empty name is an error only in registration mode; login and reset ignore the name
            // field.
            if (isRegisterMode == false) {
                nameInput?.error = "Please enter Name!"
                return
            }
        }
        if (!TextUtils.isEmpty(emailInput?.text)) {

            // Reset mode needs only an email, so the password check applies to login and
            // registration alone.
            if (isRegisterMode != null) {
                if (TextUtils.isEmpty(passwordInput?.text)) {
                    AppUtils.showToast(
                            applicationContext,
                            "Please enter Password!"
                    )
                    return
                }
            }
            if (EmailHelper.isValidEmail(emailInput?.text.toString())) {
                // Both conditions are needed, because isRegisterMode is null and isForgotPassword
                // is true only after the forgot-password link was used.
                if (isRegisterMode == null && isForgotPassword == true) {
                    auth?.sendPasswordResetEmail(emailInput?.text.toString())?.addOnSuccessListener {
                        val alertDialogBuilder = AlertDialog.Builder(this@LoginWithEmailPassword)
                        alertDialogBuilder.setTitle("Reset Password")
                        alertDialogBuilder.setMessage("Password reset link is sent to your email id: ${emailInput?.text}")
                        // Closing the dialog clears the reset flag and returns to login mode.
                        alertDialogBuilder.setPositiveButton("Ok") { dialog, which ->
                            isForgotPassword = false
                            showLoginLayout()
                            dialog.dismiss()
                        }
                        alertDialogBuilder.create().show()
                    }?.addOnFailureListener { e ->
                        AppUtils.showToast(
                                applicationContext,
                                "Error -> ${e.message}"
                        )
                    }
                } else {
                    // A password needs at least six characters: length 6 passes, while "abc12"
                    // (length 5) falls through to the length toast below.
                    if (isRegisterMode != null && passwordInput?.text != null && passwordInput?.text!!.length > 5) {
                        try {
                            ProgressDialogUtils.showProgress(
                                    activity,
                                    "Loading. Please wait.."
                            )
                            // isRegisterMode false means registration, and the two password fields
                            // must match exactly before an account is created.
                            if (isRegisterMode != null && isRegisterMode == false) {
                                val pass1 = passwordInput?.text.toString()
                                val pass2 = confirmPasswordInput?.text.toString()
                                if (pass1 != pass2) {
                                    // The dialog was already shown above, so this early return
                                    // dismisses it first.
                                    ProgressDialogUtils.dismissProgress()
                                    AppUtils.showToast(
                                            applicationContext,
                                            "Password and confirm Password is not matched!"
                                    )
                                    return
                                }
                                auth?.createUserWithEmailAndPassword(
                                        emailInput?.text.toString(),
                                        passwordInput?.text.toString()
                                )?.addOnCompleteListener { task ->
                                    if (task.isSuccessful) {
                                        Log.d(
                                                logTag,
                                                "onCreate success: ${(task.result as AuthResult).user?.displayName}"
                                        )
                                        // Creating the account signs the new user in, so
                                        // currentUser is the new account; the flow goes on to
                                        // onAuthSuccess only after the verification email is sent.
                                        auth?.currentUser?.sendEmailVerification()
                                                ?.addOnSuccessListener {
                                                    onAuthSuccess(auth?.currentUser)
                                                    AppUtils.showToast(
                                                            applicationContext,
                                                            "Verification Email sent!"
                                                    )
                                                }
                                                ?.addOnFailureListener { e ->
                                                    AppUtils.showToast(
                                                            applicationContext,
                                                            "error-> ${e.message}"
                                                    )
                                                    // If the verification email cannot be sent, the flow
                                                    // stops here without calling onAuthSuccess and the
                                                    // dialog is dismissed.
                                                    ProgressDialogUtils.dismissProgress()
                                                }
                                    } else {
                                        ProgressDialogUtils.dismissProgress()
                                        AppUtils.showToast(
                                                applicationContext,
                                                task.exception?.message
                                        )

                                        Log.d(
                                                logTag,
                                                "onCreate failed: ${task.exception?.message}"
                                        )
                                    }
                                }
                                        ?.addOnFailureListener { e ->
                                            ProgressDialogUtils.dismissProgress()
                                            Log.d(logTag, "onCreate Failure: ${e.message}")
                                        } ?: return
                            } else if (isRegisterMode != null && isRegisterMode == true) {
                                // isRegisterMode true means login.
                                auth?.signInWithEmailAndPassword(
                                        emailInput?.text.toString(),
                                        passwordInput?.text.toString()
                                )?.addOnCompleteListener {
                                    // An unsuccessful completion does nothing here; the failure
                                    // listener below shows the error and dismisses the dialog.
                                    if (it.isSuccessful) {
                                        Log.d(
                                                logTag,
                                                "onCreate success: ${(it.result as AuthResult).user?.email}"
                                        )
                                        onAuthSuccess(auth?.currentUser)
                                    }
                                }
                                        ?.addOnFailureListener { e ->
                                            ProgressDialogUtils.dismissProgress()
                                            AppUtils.showToast(
                                                    applicationContext,
                                                    "Please enter correct email and password!"
                                            )
                                            Log.d(
                                                    logTag,
                                                    "onCreate login failure: ${e.message}"
                                            )
                                        } ?: return
                            } else {
                                return
                            }
                            // Either auth call is now running and its listeners finish the work;
                            // returning here keeps the code from falling through to the password
                            // length toast.
                            return
                        } catch (e: Exception) {
                            // Any exception thrown while starting the auth calls closes the dialog
                            // and is only logged.
                            ProgressDialogUtils.dismissProgress()
                            Log.d(logTag, "onCreate catch exception: ${e.message}")
                            return
                        }
                    }
                    // Reached when the password is shorter than six characters, or when
                    // isRegisterMode is null while isForgotPassword is false.
                    ProgressDialogUtils.dismissProgress();
                    AppUtils.showToast(
                            applicationContext,
                            "Password length most be 6 character"
                    )

                }
            } else {
                ProgressDialogUtils.dismissProgress();
                emailInput?.error = "Please enter valid Email!";
                return;
            }
        } else {
            AppUtils.showToast(applicationContext, "Please enter Email!");
            return;
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed();
    }

    /**
     * The binding must be inflated and set as content first, because showLoginLayout touches
     * binding.registrationOnlyView and the findViewById lookups need the inflated layout.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = LoginWithEmailPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        nameInput = findViewById(ViewIds.nameEditText)
        emailInput = findViewById(ViewIds.emailEditText)
        backButton = findViewById(ViewIds.backButton)
        passwordInput = findViewById(ViewIds.passwordEditText)
        confirmPasswordInput = findViewById(ViewIds.confirmPasswordEditText)
        titleText = findViewById(ViewIds.titleText)
        forgotPasswordText = findViewById(ViewIds.forgotPasswordText)
        switchModeText = findViewById(ViewIds.switchModeText)
        actionText = findViewById(ViewIds.actionText)
        nameLayout = findViewById(ViewIds.nameLayout)
        confirmPasswordLayout = findViewById(ViewIds.confirmPasswordLayout)
        submitButton = findViewById(ViewIds.submitButton)
        auth = FirebaseAuth.getInstance()

        switchModeText?.setText(HtmlCompat.fromHtml("Already have an account <u>Login Now</u>", 0))
        // The screen always opens in login mode, which replaces the mode link text set just above.
        showLoginLayout()

        submitButton?.setOnClickListener { view -> onSubmitClick(view) }
        backButton?.setOnClickListener { view -> onBackClick(view) }
        switchModeText?.setOnClickListener { view -> toggleAuthMode(view) }
        forgotPasswordText?.setOnClickListener { view -> showForgotPasswordLayout(view) }
    }

    /**
     * Routes the user once a user record is known. A missing or empty account type starts a
     * background remote config fetch and opens OptionActivity. Otherwise the lowercased account
     * type is stored, and the user either goes to the home screen or, when the caller asked for a
     * login, gets a toast and RESULT_OK. Both paths finish this activity.
     */
    private fun handleUser(user: User?) {
        if (user?.acc_type.isNullOrEmpty()) {
            RemoteConfigHelper().fetchConfig(
                    activity,
                    object : RemoteConfigHelper.RemoteConfigCallback {
                        override fun onFetchFailed() {}

                        override fun onConfigFetched(
                                mFirebaseRemoteConfig: FirebaseRemoteConfig
                        ) {
                            Log.d(
                                    logTag,
                                    "onConfigFetched: " + 0
                            )
                            AppContext.applyRemoteConfig()
                        }
                    })
            // The REQUEST_LOGIN extra is copied from this activity's own intent, defaulting to
            // false, so OptionActivity receives the same request.
            val intent = Intent(activity, OptionActivity::class.java)
            intent.putExtra(
                    PrefKey.REQUEST_LOGIN.name,
                    this.intent.getBooleanExtra(PrefKey.REQUEST_LOGIN.name, false)
            )
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            setResult(RESULT_OK)
        } else {
            PreferenceUtils.putString(
                    this@LoginWithEmailPassword,
                    PrefKey.ACCOUNT_TYPE.name,
                    user?.acc_type?.lowercase()
            )
            // Without REQUEST_LOGIN the app opens its home screen; with it, the caller gets
            // RESULT_OK and control returns there when this activity finishes.
            if (intent.getBooleanExtra(
                            PrefKey.REQUEST_LOGIN.name, false
                    ).not()
            ) {
                launchHomeActivity()
            } else {
                AppUtils.showToast(context, "Login Successfully ! Please continue.")
                setResult(RESULT_OK)
            }
        }
        finish()
    }

    /**
     * If starting the home activity throws, this falls back to the package's launch intent; if the
     * package has none, nothing is started.
     */
    private fun launchHomeActivity() {
        try {
            startActivity(Intent(activity, SpaceHomeActivity::class.java))
        } catch (e: Exception) {
            Log.d(logTag, "launchHomeActivity: ${e.message}");
            val intent: Intent? = packageManager.getLaunchIntentForPackage(packageName)
            intent?.let { startActivity(it) }

        }
    }

    /**
     * With a user record, this calls pushFreeAutoCount with 100, dismisses the dialog and routes
     * through handleUser. With null, it calls initUserFromSession with the name field's text,
     * which is usually empty in login mode because that field is hidden, and the dialog is
     * dismissed either way.
     */
    override fun onUserFetched(user: User?) {
        user?.let {
            presenter.pushFreeAutoCount(100)
            ProgressDialogUtils.dismissProgress()
            handleUser(it)
            return
        }
        presenter.initUserFromSession(nameInput?.text.toString())
        ProgressDialogUtils.dismissProgress()
    }

    /**
     * Only a non-null saved user goes on to handleUser; a null one leaves the screen open.
     */
    override fun onUserSaved(it: User?) {
        it?.let {
            handleUser(it)
            return
        }
    }

}
