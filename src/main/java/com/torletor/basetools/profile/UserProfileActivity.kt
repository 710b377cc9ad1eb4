/*
 * Shows the signed-in user's profile screen. Views are filled from the cached user records in
 * AuthRepository, the pro flag in AppState and values saved in Preferences, and click handlers
 * open the option, premium, help and login screens or copy values to the clipboard. onCreate does
 * all of this in one pass, so the screen shows state as it was at creation; only onActivityResult
 * later changes the business name label. Logout runs from the logout text to showLogoutDialog and
 * then logout, which signs out of Firebase and Google, clears session state and preferences, and
 * opens the login screen.
 */
package com.torletor.basetools.profile

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.auth.FirebaseAuth
import com.torletor.basetools.AppState
import com.torletor.basetools.R
import com.torletor.basetools.analytics.Analytics
import analytics.AnalyticsEvent
import app.auth.AuthRepository
import com.torletor.basetools.profile.accounttype.AccountType
import com.torletor.basetools.settings.PlanType
import com.torletor.basetools.settings.SettingKey
import app.util2.AppUtils
import com.torletor.basetools.utils.Preferences
import app.util2.ProgressDialogUtils
import com.torletor.basetools.login.LoginActivity
import com.torletor.basetools.login.OptionActivity
import com.torletor.basetools.ui.activity.BaseActivity
import com.torletor.basetools.ui.activity.PremiumActivity

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import java.util.Locale

class UserProfileActivity : BaseActivity() {

    /**
     * The work runs on the RxJava io scheduler so deleting the database file and wiping
     * preferences stay off the main thread. Inside the action, clearAll runs first and the two
     * flags are written after it, so they survive the wipe. A failure is only logged, and the
     * returned Disposable is not kept, so the caller is never told the outcome and cannot cancel
     * it.
     */
    private fun clearDatabaseAndPrefsAsync() {
        Completable.fromAction {
            deleteDatabase("wt_chat_database.db")
            Preferences.clearAll(this@UserProfileActivity)
            Preferences.putBoolean(this@UserProfileActivity, SettingKey.IS_SHOW_WELCOME_SCREEN.name, true)
            Preferences.putBoolean(this@UserProfileActivity, SettingKey.IS_GUEST_USER.name, false)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { Log.d("Profile", "clearDataBaseAndPref:Deleted DB and pref successfully ") },
                { throwable -> Log.d("Profile", "clearDataBaseAndPref:Failed to delete ") }
            )
    }

    /**
     * Puts the text on the system clipboard as a plain-text clip; "label" is only the clip's
     * description and is not part of the copied text.
     */
    fun copyToClipboard(selectedText: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", selectedText)
        if (clipboard != null && clip != null) {
            clipboard.setPrimaryClip(clip)
        }
    }

    /**
     * Shows a progress dialog, signs out of Firebase (a local, synchronous call), then signs out
     * of the Google client, whose Task drives the rest. The progress dialog is dismissed in both
     * listeners, so it does not stay on screen whichever way the Task ends.
     */
    fun logout() {
        val firebaseAuth = FirebaseAuth.getInstance()
        ProgressDialogUtils.showProgress(mActivity, "Logging out. Please wait")
        firebaseAuth.signOut()

        // The Google client is built with the default sign-in options plus an ID token, email and
        // profile, and its signOut returns a Task that the listeners below wait on.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .requestProfile()
            .build()
        val googleSignInClient = GoogleSignIn.getClient(this, gso)
        googleSignInClient.signOut()
            .addOnCompleteListener(object : OnCompleteListener<Void> {
                // OnCompleteListener is called for success and failure alike, so this cleanup also
                // runs when the failure listener fires. finishAffinity finishes this activity and
                // those below it in the task before LoginActivity is started from the finishing
                // context.
                override fun onComplete(task: Task<Void>) {
                    ProgressDialogUtils.dismissProgress()
                    mActivity.finishAffinity()
                    Preferences.putBoolean(mActivity, SettingKey.IS_SHOW_WELCOME_SCREEN.name, true)
                    Preferences.putBoolean(mActivity, SettingKey.IS_GUEST_USER.name, false)
                    // Resets the in-memory session holders so that screens opened after the next
                    // login do not read the previous user's data.
                    AppState.clear()
                    AuthRepository.firebaseUser = null
                    AuthRepository.currentUser = null
                    AuthRepository.resellerApply = null
                    // The database and preference wipe runs asynchronously, so LoginActivity may
                    // start before it has finished.
                    clearDatabaseAndPrefsAsync()
                    startActivity(Intent(mActivity, LoginActivity::class.java))
                }
            })
            .addOnFailureListener(object : OnFailureListener {
                override fun onFailure(exception: Exception) {
                    AppUtils.showToast(mActivity, "Logout Failed! Try Again to logout.")
                    ProgressDialogUtils.dismissProgress()
                }
            })
    }

    /**
     * Inflates the bottomdialog layout into a bottom sheet. The title view and the logout button
     * are required, because the !! calls throw if the layout lacks them, while the other views are
     * optional. The message is parsed as HTML. Tapping logout dismisses the sheet first and then
     * calls logout.
     */
    fun showLogoutDialog(title: String, subTitle: String, message: String) {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.bottomdialog, null)
        val mBottomSheetDialog = BottomSheetDialog(mActivity)
        mBottomSheetDialog.setContentView(view)
        val anyTitle = mBottomSheetDialog.findViewById<TextView>(R.id.customDialogImportTitle)
        val anySubTitle = mBottomSheetDialog.findViewById<TextView>(R.id.bottomDialogSubTitle)
        val anyMessage = mBottomSheetDialog.findViewById<TextView>(R.id.bottomDialogMessage)
        val imageClose = mBottomSheetDialog.findViewById<CardView>(R.id.cancelBtn)
        val cancel = mBottomSheetDialog.findViewById<TextView>(R.id.positiveDoneBtnTv)
        val btnLogout = mBottomSheetDialog.findViewById<TextView>(R.id.positiveDoneBtn)
        val down_faq_btn = mBottomSheetDialog.findViewById<TextView>(R.id.btn3)
        anyTitle!!.text = title
        anySubTitle?.text = subTitle
        anyMessage?.text = Html.fromHtml(message)
        cancel?.text = "Cancel"
        imageClose?.setOnClickListener(DismissClickListener(mBottomSheetDialog))
        btnLogout!!.setOnClickListener {
            mBottomSheetDialog.dismiss()
            logout()
        }

        // Showing a dialog on a finishing or destroyed activity throws a window token error, so in
        // that state the sheet is built but never shown.
        if (!this.isDestroyed && !this.isFinishing) {
            mBottomSheetDialog.show()
        }
    }

    /**
     * Only a result for request code 3003 with RESULT_OK updates the business name label. A null
     * data Intent or a missing extra sets the text to null, which leaves the view empty.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 3003 && resultCode == RESULT_OK) {
            val setProfileTv = findViewById<TextView>(R.id.setProfileTv)!!
            setProfileTv.text = data?.getStringExtra("businessName")

        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile2)


        // The help card is only ever made visible here when demoOnOff is true; otherwise it keeps
        // the visibility set in the layout.
        if (AuthRepository.demoOnOff) {
            findViewById<CardView>(R.id.deviceListFull)!!.visibility = View.VISIBLE
        }

        Analytics.trackEvent(eventName = AnalyticsEvent.UserProfileOpen.name)
        updateProVisibility(findViewById<ImageView>(R.id.premiumTickImg))

        // The enable-premium card starts hidden and becomes visible only when a Firebase user
        // exists and the cached user's epf is true; a null or false epf keeps it hidden.
        val enablePremiumBtn = findViewById<CardView>(R.id.enablePremiumFeature)!!
        enablePremiumBtn.visibility = View.GONE

        // Everything in this block needs a signed-in Firebase user. Without one, the photo, name,
        // email, number rows and business type row keep their layout defaults.
        if (AuthRepository.firebaseUser != null) {

            AuthRepository.currentUser?.let {
                if (it.epf != null) {
                    if (AuthRepository.currentUser?.epf == true) {
                        enablePremiumBtn.visibility = View.VISIBLE
                    }
                }
            }

            val firebaseUser = AuthRepository.firebaseUser
            // Only the exact value "personal" hides the business type row and its divider; any
            // other value, including null, shows them.
            if (AuthRepository.currentUser?.acc_type == "personal") {
                findViewById<ConstraintLayout>(R.id.BusinessTypeLayout)!!.visibility = View.GONE;
                findViewById<View>(R.id.BusinessTypeLayoutView)!!.visibility = View.GONE;
            } else {
                findViewById<ConstraintLayout>(R.id.BusinessTypeLayout)!!.visibility = View.VISIBLE;
                findViewById<View>(R.id.BusinessTypeLayoutView)!!.visibility = View.VISIBLE;
            }


            // The same avatar drawable serves as both placeholder and error image. thumbnail(0.1f)
            // loads a copy at a tenth of the size first, and dontAnimate turns off the transition
            // when the full image arrives.
            val photo = firebaseUser?.photoUrl
            if (photo != null) {
                Glide.with(mActivity)
                    .load(photo)
                    .apply(RequestOptions().placeholder(R.drawable.avatar_contact).error(R.drawable.avatar_contact).centerCrop().dontAnimate())
                    .thumbnail(0.1f)
                    .into(findViewById<CircleImageView>(R.id.profileCircleImageView)!!)
            } else {
                findViewById<CircleImageView>(R.id.profileCircleImageView)!!
                    .setImageResource(R.drawable.avatar_contact)
            }
            // Prefers the app's own user name and falls back to the Firebase display name; if both
            // are null the view shows nothing.
            findViewById<TextView>(R.id.profileName)!!.text =
                AuthRepository.currentUser?.name ?: firebaseUser?.displayName
            findViewById<TextView>(R.id.profileEmailTv)!!
                .setText(firebaseUser?.email)

            // When both numbers exist, the business row gets an 8 pixel left margin (setMargins
            // takes pixels, not dp). Its layout params are replaced with LinearLayout params,
            // which only take effect inside a LinearLayout parent.
            if (AuthRepository.currentUser?.wan != null && AuthRepository.currentUser?.wabn != null) {
                val branchParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                branchParams.setMargins(8, 0, 0, 0)
                findViewById<ConstraintLayout>(R.id.waBusinessLayout1)!!.layoutParams = branchParams
            }


            // Each number row is shown or hidden on its own. The shared settingAddWANumber
            // container is made visible when either number exists but is never hidden here.
            // Example: wan set and wabn null gives whatsNoLayout2 visible, waBusinessLayout1 gone
            // and the container visible.
            if (AuthRepository.currentUser?.wan == null) {
                findViewById<ConstraintLayout>(R.id.whatsNoLayout2)!!.visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.settingAddWANumber)!!.visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.whatsNoLayout2)!!.visibility = View.VISIBLE
            }
            val waBusinessTv = findViewById<TextView>(R.id.addWhatsAppNumber)!!
            waBusinessTv.text = AuthRepository.currentUser?.wan ?: ""

            if (AuthRepository.currentUser?.wabn == null) {
                findViewById<ConstraintLayout>(R.id.waBusinessLayout1)!!.visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.settingAddWANumber)!!.visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.waBusinessLayout1)!!.visibility = View.VISIBLE
            }
            val addWABusinessNumber = findViewById<TextView>(R.id.addWABusinessNumber)!!
            addWABusinessNumber.text = AuthRepository.currentUser?.wabn ?: ""
        }

        // Opens whatever URI is saved under DesktopActivation with ACTION_VIEW; if no installed
        // app handles it, startActivity throws ActivityNotFoundException.
        findViewById<TextView>(R.id.desktopActiveTxt)!!.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        Preferences.getSavedString(
                            applicationContext,
                            SettingKey.DesktopActivation.name,
                            ""
                        )
                    )
                )
            )
        }

        findViewById<TextView>(R.id.profileEdit)!!.setOnClickListener {
            startActivity(Intent(applicationContext, OptionActivity::class.java))
        }

        findViewById<ConstraintLayout>(R.id.whatsNoLayout2)!!.setOnClickListener {
            Log.d("TAG", "onCreate whatsNOLayout click: $it")
            val intent = Intent(mActivity, OptionActivity::class.java)
            // FLAG_ACTIVITY_SINGLE_TOP reuses OptionActivity only if it is already at the top of
            // the task; otherwise a new instance starts.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }
        findViewById<ConstraintLayout>(R.id.waBusinessLayout1)!!.setOnClickListener {
            Log.d("TAG", "onCreate waBusinessLayout click: $it")
            // The business number row reuses the personal number row's handler through
            // performClick, so both rows open the same screen.
            findViewById<ConstraintLayout>(R.id.whatsNoLayout2)!!.performClick()
        }
        // Long-pressing the email copies it; returning true consumes the event so no ordinary
        // click follows.
        findViewById<TextView>(R.id.profileEmailTv)!!.setOnLongClickListener { view ->
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(
                "email",
                findViewById<TextView>(R.id.profileEmailTv)!!.text.toString()
            )
            clipboard.setPrimaryClip(clip)
            true
        }

        findViewById<ImageView>(R.id.whatsSaveActivateKeyCopy)!!.setOnClickListener {
            copyToClipboard(findViewById<TextView>(R.id.whatsSaveKeyTv)!!.text.toString())
            AppUtils.showToast(applicationContext, "Text Copied!")
        }

        findViewById<ImageView>(R.id.desktopActivateKeyCopy)!!.setOnClickListener {
            copyToClipboard(findViewById<TextView>(R.id.desktopKey)!!.text.toString())
            AppUtils.showToast(applicationContext, "Text Copied!")
        }

        // Shows step-by-step redeem instructions in a plain AlertDialog with a single dismiss
        // button.
        findViewById<TextView>(R.id.whatsSaveActiveTxt)!!.setOnClickListener {
            val builder = AlertDialog.Builder(mActivity)
            builder.setTitle("How to Activate WhatsSave Premium")
            builder.setMessage("1. Open WhatsSave -> Go To Premium Page from Left Menu.\n\n2. Click on Buy Now.\n\n3. Click on Redeem Code.\n\n4. Paste this code and click on Redeem.\n\n5. You will be upgraded to Premium.")
            builder.setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
            if (mActivity != null) builder.show()
        }

        // The desktop activation row appears only when desktopEndTime is set, and its key field
        // shows the user's email; otherwise the row keeps its layout visibility.
        if (AuthRepository.currentUser?.desktopEndTime != null) {
            findViewById<ConstraintLayout>(R.id.desktopActivateLayout)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.desktopKey)!!.text = AuthRepository.currentUser?.email
        }

        // Users on the GOLD plan get the gold header and a visible activation row showing ws_key,
        // with underlined link text. Every other plan, or no user at all, hides that row and its
        // divider and uses the default header.
        if (AuthRepository.currentUser?.plan == PlanType.GOLD.name) {
            findViewById<ImageView>(R.id.profileBackgroundImg)!!
                .setImageResource(R.drawable.gold_bg)
            findViewById<TextView>(R.id.whatsSaveActiveTxt)!!.text =
                Html.fromHtml("How to active premium <u><font color='#0066FF'>click here...</font></u>")
            findViewById<ConstraintLayout>(R.id.whatsSaveActivateLayout)!!.visibility = View.VISIBLE
            findViewById<View>(R.id.whatsSaveActivateLayoutView)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.whatsSaveKeyTv)!!.text = AuthRepository.currentUser?.ws_key
        } else {
            findViewById<ConstraintLayout>(R.id.whatsSaveActivateLayout)!!.visibility = View.GONE
            findViewById<View>(R.id.whatsSaveActivateLayoutView)!!.visibility = View.GONE
            findViewById<ImageView>(R.id.profileBackgroundImg)!!
                .setImageResource(R.drawable.header_profile)
        }

        // The account type saved in preferences is shown in upper case, defaulting to BOTH; for
        // example, a saved "personal" is displayed as "PERSONAL".
        findViewById<TextView>(R.id.setAccountTypeTv)!!.text = Preferences.getSavedString(this,SettingKey.ACCOUNT_TYPE.name, AccountType.BOTH.name).uppercase(Locale.getDefault())

        Log.d("TAG", "onCreate isProUser: " + AppState.isProUser())
        // Pro users see the premium row instead of the upgrade animation; everyone else sees the
        // reverse.
        if (AppState.isProUser()) {
            findViewById<LottieAnimationView>(R.id.upgradeBtn)!!.visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.premiumLayout)!!.visibility = View.VISIBLE
            findViewById<View>(R.id.premiumLayoutView)!!.visibility = View.VISIBLE

            val currentPlan = Preferences.getSavedString(mActivity, SettingKey.CURRENT_PLAN.name, "")
            // A GOLD plan or a missing end time shows the saved plan name plus a trailing space.
            // Otherwise the end time is appended in dd MMM yyyy form, for example "Monthly"
            // followed by that date. The 0L default only satisfies the nullable type, since null
            // was already ruled out by the condition.
            findViewById<TextView>(R.id.currentPremiumTxt)!!.text =
                if (AuthRepository.currentUser?.plan == PlanType.GOLD.name || AuthRepository.currentUser?.plan_end_time == null)
                    currentPlan + " "
                else {
                    val timeInMIlliSecond = AuthRepository.currentUser?.plan_end_time ?: 0L
                    currentPlan + " " + AppUtils.formatDate(timeInMIlliSecond, "dd MMM yyyy")
                }

        } else {
            findViewById<LottieAnimationView>(R.id.upgradeBtn)!!.visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.premiumLayout)!!.visibility = View.GONE
            findViewById<View>(R.id.premiumLayoutView)!!.visibility = View.GONE
        }

        enablePremiumBtn.setOnClickListener {
            // The target activity is looked up by class name at run time; if that class is not in
            // the app, Class.forName throws ClassNotFoundException and no screen opens.
            startActivity(Intent(mActivity, Class.forName("com.evmetro.ui.activity.EnablePremiumDialog")))
        }

        findViewById<ConstraintLayout>(R.id.premiumLayout)!!.setOnClickListener {
            startActivity(Intent(applicationContext, PremiumActivity::class.java))
        }

        findViewById<LottieAnimationView>(R.id.upgradeBtn)!!.setOnClickListener {
            startActivity(Intent(applicationContext, PremiumActivity::class.java))
        }

        // Both branches open OptionActivity. Only when no business name has been saved is
        // ClickedSetProfile logged and FLAG_ACTIVITY_SINGLE_TOP added.
        findViewById<ConstraintLayout>(R.id.BusinessTypeLayout)!!.setOnClickListener {
            if (Preferences.hasKey(mActivity, SettingKey.PROFILE_BUSINESS_NAME.name)) {
                startActivity(Intent(applicationContext, OptionActivity::class.java))
            } else {
                Analytics.logEvent(mActivity, AnalyticsEvent.ClickedSetProfile.name, null)
                val intent = Intent(this.application, OptionActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            }

        }
        findViewById<ConstraintLayout>(R.id.AccountTypeLayout)!!.setOnClickListener {
            Analytics.logEvent(mActivity, AnalyticsEvent.ClickChangeCategory.name, null)
            val intent =
                Intent(this.application, OptionActivity::class.java)
            startActivity(intent)
        }

        applyIconTheme(findViewById<ImageView>(R.id.backImgBtn))
        findViewById<ImageView>(R.id.backImgBtn)!!.setOnClickListener {
            onBackPressed()
        }

        // The label is replaced only when a business name key exists; otherwise it keeps the
        // layout's text until onActivityResult sets it.
        if (Preferences.hasKey(mActivity, SettingKey.PROFILE_BUSINESS_NAME.name)) {
            findViewById<TextView>(R.id.setProfileTv)!!.text = Preferences.getSavedString(
                mActivity,
                SettingKey.PROFILE_BUSINESS_NAME.name,
                "Set Profile"
            )
        }

        findViewById<TextView>(R.id.logoutTV)!!.setOnClickListener {
            Analytics.logEvent(mActivity, AnalyticsEvent.ClickLogout.name, null)
            // The greeting uses the cached user name, or "Dear" when there is none.
            showLogoutDialog(
                "Leaving \uD83D\uDE30 ?",
                "Hey " + (AuthRepository.currentUser?.name ?: "Dear"),
                "Are you sure to logout?"
            )
        }

        findViewById<CardView>(R.id.deviceListFull)!!.setOnClickListener {
            AppUtils.showNeedHelpDialog(this, null, null)
        }
    }

    /**
     * Keeps a reference to the sheet and dismisses it on any click; it serves as the close card's
     * listener in showLogoutDialog.
     */
    private class DismissClickListener(val dialog: BottomSheetDialog) : View.OnClickListener {
        override fun onClick(view: View?) {
            dialog.dismiss()
        }
    }
}
