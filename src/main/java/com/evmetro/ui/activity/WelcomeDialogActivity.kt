/*
 * Shows a full-screen welcome dialog with one of four cards: new user, permission request,
 * returning user with login prompt, or forced upgrade. The card is chosen from intent extras, the
 * sign-in state in AuthRepository, granted runtime permissions and a stored close flag. onCreate
 * wires every button first and then calls initDialogState, which only toggles visibility, so all
 * listeners exist whichever card ends up visible. The close button and back press both write the
 * isClickedCloseBtn preference, which initDialogState later reads to stop showing the login card
 * to signed-out users.
 */
package com.evmetro.ui.activity

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieListener
import com.evmetro.R
import model.ToolItem
import app.adapters2.WelcomePagerAdapter
import com.zenteto.analytics.AnalyticsLogger
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import analytics.AnalyticsEvent
import app.auth.AuthRepository
import com.torletor.basetools.profile.OptionEditActivity
import com.torletor.basetools.settings.SettingKey
import com.torletor.basetools.ui.activity.BaseActivity
import app.util2.AppUtils
import app.util2.PermissionUtils
import com.torletor.basetools.utils.PreferenceHelper
import com.torletor.basetools.utils.NetworkUtils

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Open activity whose layout holds all four cards at once; only their visibility changes between
 * modes.
 */
open class WelcomeDialogActivity : BaseActivity() {

    /** Subclasses that keep their own view cache look views up through this. */
    open fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * Backs the permission-explanation pager; filled once in onCreate and handed to
     * WelcomePagerAdapter.
     */
    private val items = ArrayList<ToolItem>()

    override fun onBackPressed() {
        // In upgrade mode the close button is hidden and back closes the whole task, so this
        // screen cannot be dismissed into the app beneath it.
        if (intent.getBooleanExtra(SettingKey.showUpgradeDialog.name, false)) {
            finishAffinity()
        } else {
            super.onBackPressed()
            // Runs after super.onBackPressed, so the flag is stored while the activity is
            // finishing; a later launch then skips the login card for signed-out users.
            PreferenceHelper.setBoolean(mActivity, SettingKey.isClickedCloseBtn.name, true)
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fullscreen is set before setContentView so the first layout pass already has no status
        // bar.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        setContentView(R.layout.activity_welocome_dialog)
        findViewById<CircleImageView>(R.id.closeDialogButton)!!.setOnClickListener {
            AnalyticsLogger.logEvent(mActivity, AnalyticsEvent.WdCloseBtnClicked.name, null)
            PreferenceHelper.setBoolean(mActivity, SettingKey.isClickedCloseBtn.name, true)
            finish() }

        playLottieAnimation(findViewById<LottieAnimationView>(R.id.lottieAnimationView)!!)

        // All four cards get the same plain-text greeting, e.g. "Dear Friend" when no user is
        // signed in.
        findViewById<TextView>(R.id.welcomeTitle)!!.text = buildWelcomeTitle()
        findViewById<TextView>(R.id.welcomePermissionTitle)!!.text = buildWelcomeTitle()
        findViewById<TextView>(R.id.oldUserTitle)!!.text = buildWelcomeTitle()
        findViewById<TextView>(R.id.newVersionTitle)!!.text = buildWelcomeTitle()

        findViewById<CardView>(R.id.LoginBtn)!!.setOnClickListener {
                // Signed-in users go to OptionEditActivity; otherwise result code 1233 tells the
                // caller to handle login. The dialog finishes in both cases.
                if (AuthRepository.firebaseUser != null) {
                    startActivity(Intent(applicationContext, OptionEditActivity::class.java))
                } else setResult(1233)
            finish()

        }
        findViewById<TextView>(R.id.linkTv)!!.setOnClickListener {
            AnalyticsLogger.logEvent(mActivity, AnalyticsEvent.WdLearnMoreClicked.name, null)
            AppUtils.openUrl(mActivity, "https://app.example/upgrade-info/")
        }

        findViewById<FloatingActionButton>(R.id.fabBtn)!!.setOnClickListener {

            AnalyticsLogger.logEvent(mActivity, AnalyticsEvent.WdContinueBtnClicked.name, null)

            // On API 23 and above, holding either permission is enough to close; only when both
            // are missing does the new-user card flip over to the permission card. Below API 23
            // permissions are granted at install, so it just closes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                ) {
                    finish()
                } else flipCard(
                    this,
                    findViewById<CardView>(R.id.dialogCardPermission)!!,
                    findViewById<CardView>(R.id.dialogCardNewUser)!!
                )
            } else finish()
        }
        findViewById<MaterialButton>(R.id.upgradeBtn)!!.setOnClickListener {
            AnalyticsLogger.logEvent(mActivity, AnalyticsEvent.WdUpdateBtnClicked.name, null)
            // Opens the store details page for this package; if no app handles the market scheme,
            // the exception is swallowed and the button does nothing.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)
                    )
                )

            } catch (ex: Exception) {
            }
        }
        findViewById<TextView>(R.id.finshAppBtn)!!.setOnClickListener {
            AnalyticsLogger.logEvent(mActivity, AnalyticsEvent.WdUpdateCloseBtnClicked.name, null)
            finishAffinity()
        }


        // Must run after the listeners above and before the getStart listener, since it may return
        // early without reaching any later setup of its own.
        initDialogState()
        findViewById<CardView>(R.id.getStartBtn)!!.setOnClickListener {
            AnalyticsLogger.logEvent(mActivity, AnalyticsEvent.WdPermissionBtnClicked.name, null)
            // Only new users get the system permission prompt; every path then returns RESULT_OK
            // and finishes right after the request call.
            if (intent!!.getBooleanExtra(
                    SettingKey.NewUser.name,
                    false
                )
            ) requestPermissions()
            setResult(Activity.RESULT_OK)
            finish()

        }
        try {
            // The network-type lookup runs only below Android 10 (API 29), and any exception it
            // throws is swallowed so onCreate still reaches the pager setup.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                NetworkUtils.getNetworkType(mActivity)
            }
        } catch (e: Exception) {

        }
        // The list always holds exactly these two entries, contacts first and storage second, when
        // the adapter is created.
        items.clear()
        val contactsItem = ToolItem().apply {
            iconRes = R.drawable.avatar_contact
            title = "Contacts"
            description = "For Sharing whatsApp message"
        }
        items.add(contactsItem)
        val storageItem = ToolItem().apply {
            iconRes = R.drawable.ic_file_download_colorprimery
            title = "External Storage"
            description = "For WhatsApp Status"
        }
        items.add(storageItem)
        val pager = findViewById<ViewPager>(R.id.welcomeDialogViewPager)!!
        pager.adapter = WelcomePagerAdapter(mActivity, items)

    }


    /**
     * Each Animation instance is shared by several views, so the views in each group start and
     * move together; titles slide from the top, body and button from the bottom.
     */
    private fun startTextAnimations(toptoBottom: Animation, bottomToTop: Animation) {

        findViewById<TextView>(R.id.welcomeTitle)!!.startAnimation(toptoBottom)
        findViewById<TextView>(R.id.congratTv)!!.startAnimation(toptoBottom)
        findViewById<TextView>(R.id.subtitile)!!.startAnimation(toptoBottom)

        findViewById<TextView>(R.id.textCompleted)!!.startAnimation(bottomToTop)
        findViewById<TextView>(R.id.conngLimitlessPossibilityTv)!!.startAnimation(bottomToTop)
        findViewById<TextView>(R.id.description)!!.startAnimation(bottomToTop)
        findViewById<FloatingActionButton>(R.id.fabBtn)!!.startAnimation(bottomToTop)

    }

    /**
     * Picks the card from the extras, checked in order: NewUser wins over showUpgradeDialog, and
     * neither set means returning user.
     */
    private fun initDialogState() {

        if (intent!!.getBooleanExtra(SettingKey.NewUser.name, false)) {
            Log.d("WelcomeDialog", "init: newUser true")
            AnalyticsLogger.logEvent(mActivity, AnalyticsEvent.WdOpenWithNewUser.name, null)
            findViewById<CardView>(R.id.dialogCardPermission)!!.setVisibility(View.GONE)
            findViewById<CardView>(R.id.dialogCardNewUser)!!.setVisibility(View.VISIBLE)
            findViewById<CardView>(R.id.dialogCardOldUser)!!.setVisibility(View.GONE)
            val toptoBottom = AnimationUtils.loadAnimation(applicationContext, R.anim.top_ani)
            val bottomToTop = AnimationUtils.loadAnimation(applicationContext, R.anim.bottom_ani)
            startTextAnimations(toptoBottom, bottomToTop)

        } else if (intent.getBooleanExtra(SettingKey.showUpgradeDialog.name, false)) {
            AnalyticsLogger.logEvent(mActivity, AnalyticsEvent.WdOpenWithUpdate.name, null)
            findViewById<CardView>(R.id.dialogCardPermission)!!.setVisibility(View.GONE)
            findViewById<CardView>(R.id.dialogCardNewUser)!!.setVisibility(View.GONE)
            findViewById<CardView>(R.id.dialogCardOldUser)!!.setVisibility(View.GONE)
            findViewById<FrameLayout>(R.id.dialogUpgradeNewVersion)!!.setVisibility(View.VISIBLE)
            findViewById<CircleImageView>(R.id.closeDialogButton)!!.setVisibility(View.GONE)
            // Upgrade mode plays its own animation view, separate from the one onCreate already
            // started.
            playLottieAnimation(findViewById<LottieAnimationView>(R.id.lottieNewVersion)!!)
        } else {
            Log.d("WelcomeDialog", "init: newUser false")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The permission card appears only when both permissions are missing; holding
                // either one leaves it hidden.
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                ) {
                    Log.d("WelcomeDialog", "init: newUser false but No Permission")

                    findViewById<CardView>(R.id.dialogCardPermission)!!.setVisibility(View.VISIBLE)
                    findViewById<CardView>(R.id.dialogCardNewUser)!!.setVisibility(View.GONE)
                    findViewById<CardView>(R.id.dialogCardOldUser)!!.setVisibility(View.GONE)

                    AnalyticsLogger.logEvent(
                        mActivity,
                        AnalyticsEvent.WdOpenWithPermission.name,
                        null
                    )
                }
            }
            // A signed-out user who once closed the dialog returns here with the permission card
            // possibly showing. Otherwise showLoginState runs and hides the permission card again,
            // so the login card takes precedence over it.
            var accountType: String? = null
            if (AuthRepository.firebaseUser == null) {

                if (PreferenceHelper.getBoolean(mActivity, SettingKey.isClickedCloseBtn.name, false)){
                    return
                }
            } else {
                accountType = AuthRepository.currentUser?.acc_type
                // Users that already have an account type skip the old-user dialog
                if (!accountType.isNullOrBlank()) return
            }
            showLoginState()
        }
    }

    private fun requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Asks only when both permissions are denied, with request code 3030; below API 23
            // nothing is requested.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
            ) {
                PermissionUtils.requestPermissions(
                    this, 3030,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_CONTACTS
                )
            }
        }
    }

    /**
     * Shows the returning-user card and adapts its button to sign-in state: "Ok, Great" without
     * the bottom hint when signed in, "Login Now" with the hint when signed out. The matching
     * analytics event is logged.
     */
    private fun showLoginState() {
        findViewById<CardView>(R.id.dialogCardOldUser)!!.setVisibility(View.VISIBLE)
        findViewById<CardView>(R.id.dialogCardNewUser)!!.setVisibility(View.GONE)
        findViewById<CardView>(R.id.dialogCardPermission)!!.setVisibility(View.GONE)
        val lottieView = findViewById<LottieAnimationView>(R.id.orderConfirmedLottie)!!
        playLottieAnimation(lottieView)
        var type: AnalyticsEvent? = null
        if (AuthRepository.firebaseUser != null) {
            findViewById<TextView>(R.id.btnTv)!!.text = "Ok, Great"
            findViewById<TextView>(R.id.bottomTv)!!.visibility = View.GONE
            type = AnalyticsEvent.WdOpenWithOlderUserWithLogin

        } else {
            findViewById<TextView>(R.id.btnTv)!!.text = "Login Now"
            findViewById<TextView>(R.id.bottomTv)!!.visibility = View.VISIBLE
            type = AnalyticsEvent.WdOpenWithOlderUserWithOutLogin

        }
        AnalyticsLogger.logEvent(mActivity, type.name, null)
    }

    private fun buildWelcomeTitle(): String {
        // The display name is put into bold markup and then flattened by toString, which drops the
        // tags: a user named Ann yields "Dear Ann", and a missing name or no signed-in user yields
        // "Dear Friend".
        val welcomeMsg = "Dear <b><strong>%s</strong></b>"
        return Html.fromHtml(
            String.format(
                welcomeMsg,
                if (AuthRepository.firebaseUser != null)
                    AuthRepository.firebaseUser?.displayName ?: "Friend"
                else "Friend"
            )
        ).toString()
    }

    /**
     * Flips inVisibleView out and visibleView in at the same time, using the flip_out and flip_in
     * animators.
     */
    fun flipCard(context: Context, visibleView: View, inVisibleView: View) {
        try {
            // The incoming card is made visible first so the flip-in rotation is drawn from its
            // start.
            visibleView.visibility = View.VISIBLE
            val scale = context.resources.displayMetrics.density

            // Camera distance scales with screen density, e.g. density 2.0 gives 16000, so the 3D
            // rotation keeps the same perspective on any screen.
            val cameraDistance = 8000 * scale
            visibleView.cameraDistance = cameraDistance
            inVisibleView.cameraDistance = cameraDistance

            val flipOut: AnimatorSet = AnimatorInflater.loadAnimator(
                context,
                R.anim.flip_out
            ) as AnimatorSet
            flipOut.setTarget(inVisibleView)

            val flipIn: AnimatorSet = AnimatorInflater.loadAnimator(
                context,
                R.anim.flip_in
            ) as AnimatorSet
            flipIn.setTarget(visibleView)

            // Both sets start together; the outgoing card is only set to GONE by the listener when
            // flipIn ends.
            flipOut.start()
            flipIn.start()

            // Hide the card that was flipped away once the flip finishes
            flipIn.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    inVisibleView.visibility = View.GONE

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        } catch (e: Exception) {
            // Any failure while loading or starting the animators is only logged, and the cards
            // stay in whatever visibility they reached.
            Log.d("WelcomeDialog", "flipCard: " + e.message)
        }
    }

    /**
     * Every animation view passed here loads the same remote animation by URL. Load errors go to
     * FailureListener, and exceptions thrown during setup are swallowed, so a missing network only
     * leaves the view empty.
     */
    fun playLottieAnimation(lottieView: LottieAnimationView) {
        try {
            lottieView.setFailureListener(FailureListener)
            lottieView.setAnimationFromUrl("https://assets10.lottiefiles.com/packages/lf20_wkebwzpz.json")
        } catch (ex: Exception) {

        }
    }

    // Ignores load failures of the remote animation
    object FailureListener : LottieListener<Throwable> {
        /**
         * Accepts and discards the error, so a failed download has no visible effect beyond the
         * empty view.
         */
        override fun onResult(error: Throwable) {

        }
    }
}
