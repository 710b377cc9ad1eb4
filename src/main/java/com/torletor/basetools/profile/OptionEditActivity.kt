/*
 * Reuses the OptionActivity screen in an edit mode that lets the user change their stored account
 * type. onCreate swaps the option layout for the edit layout, checks the radio button that matches
 * the saved preference, and wires the confirm frame. When the confirm frame is clicked and a
 * network is available, the frame narrows, the edit text fades out, and only after that fade ends
 * does a white progress spinner replace the confirm text. At the same time the chosen type is
 * saved lowercased to preferences and sent to the repository along with a CategoryUpdateCallback.
 * The companion functions forward to the private animation steps.
 */
package com.torletor.basetools.profile

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torletor.basetools.R
import com.torletor.basetools.analytics.Analytics
import analytics.AnalyticsEvent
import com.torletor.basetools.login.OptionActivity
import com.torletor.basetools.profile.accounttype.AccountType
import com.torletor.basetools.settings.SettingKey
import app.util2.AppUtils
import com.torletor.basetools.utils.Preferences

class OptionEditActivity : OptionActivity() {
    companion object {
        fun animateConfirmButton(optionEditActivity: OptionEditActivity) {
            optionEditActivity.animateConfirmButton()
        }

        fun fadeOutConfirmText(optionEditActivity: OptionEditActivity) {
            optionEditActivity.fadeOutEditButton()
        }

        fun showProgressAfterFade(optionEditActivity: OptionEditActivity) {
            optionEditActivity.showProgress()
        }
    }

    /** CategoryUpdateCallback looks the confirm views up through this. */
    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * Tints the spinner's indeterminate drawable white with SRC_IN, then shows it and hides
     * tvConfirm. The first lookup uses !!, so a missing progress view throws before the ?.let is
     * reached.
     */
    private fun showProgress() {
        findViewById<ProgressBar>(R.id.progress)!!.indeterminateDrawable.setColorFilter (
            Color.parseColor("#ffffff"), android.graphics.PorterDuff.Mode.SRC_IN
        )

        findViewById<ProgressBar>(R.id.progress)?.let {
            it.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvConfirm)!!.visibility = View.GONE
        }
    }

    /**
     * Reread from the dimension resource on every access and truncated toward zero, so 48.7px
     * becomes 48.
     */
    private val confirmWidth: Int
        get() = resources.getDimension(R.dimen.targetWidth).toInt()

    /**
     * Animates the frame's width from its current measured width to confirmWidth over 250 ms. Each
     * frame edits the existing layoutParams in place, so requestLayout is needed for the new width
     * to take effect.
     */
    private fun animateConfirmButton() {
        val animator = ValueAnimator.ofInt(
            findViewById<FrameLayout>(R.id.confirmBtnFl)!!.measuredWidth
            , confirmWidth
        )

        animator.addUpdateListener { valueAnimator ->
            val animatedValue = valueAnimator
                .animatedValue as Int
            val layoutParams = findViewById<FrameLayout>(R.id.confirmBtnFl)!!.layoutParams
            layoutParams.width = animatedValue
            findViewById<FrameLayout>(R.id.confirmBtnFl)!!.requestLayout()
        }

        animator.duration = 250
        animator.start()
    }

    /**
     * Uses the same 250 ms as the width animation, so both finish together; showProgress runs only
     * from onAnimationEnd.
     */
    private fun fadeOutEditButton(){
        findViewById<TextView>(R.id.editConfirmBtn)!!
            .animate()
            .alpha(0f)
            .setDuration(250)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    showProgressAfterFade(this@OptionEditActivity)
                }
            }).start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Log event
        Analytics.logEvent( mActivity, AnalyticsEvent.OptionEditActivityOpen.name, null )
        // Configure UI for edit mode
        val backBtn  = findViewById<ImageView>(R.id.backBtn)!!
        backBtn.visibility = View.VISIBLE
        backBtn.setOnClickListener {
            onBackPressed()
        }
        // Hides the base activity's option layout so only the edit layout is shown.
        findViewById<ConstraintLayout>(R.id.optionLayout)!!.visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.optionEditLayout)!!.visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.confirmBtnFl)!!.visibility = View.VISIBLE

        findViewById<TextView>(R.id.welcomeTitle)!!.text = "Do you want to change your \naccount type?"
        findViewById<TextView>(R.id.editConfirmBtn)!!.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.backBtn)!!.visibility = View.VISIBLE

        applyIconTheme(findViewById<ImageView>(R.id.backBtn))
        applySelectionTheme(findViewById<RadioButton>(R.id.personalRB))
        applySelectionTheme(findViewById<RadioButton>(R.id.bothRB))
        applySelectionTheme(findViewById<RadioButton>(R.id.businessRB))

        // Falls back to "personal" when no account type has been saved yet.
        val accountTypeFromDb: String = Preferences.getSavedString(
            this,
            SettingKey.ACCOUNT_TYPE.name, "personal")

         // Matching ignores case, so "Business" and "business" both check businessRB; a value that
         // matches no type leaves every button unchecked.
         when {
             accountTypeFromDb.lowercase() == AccountType.PERSONAL.name.lowercase() -> {
                 findViewById<RadioButton>(R.id.personalRB)!!.isChecked = true
            }
            accountTypeFromDb.lowercase() == AccountType.BOTH.name.lowercase() -> {
                findViewById<RadioButton>(R.id.bothRB)!!.isChecked = true
            }
            accountTypeFromDb.lowercase() == AccountType.BUSINESS.name.lowercase() -> {
                findViewById<RadioButton>(R.id.businessRB)!!.isChecked = true
            }
        }

        findViewById<FrameLayout>(R.id.confirmBtnFl)!!.setOnClickListener { view: View? ->
            // Check for internet connection
            if (AppUtils.isNetworkAvailable(mActivity)) {
                // Both animations start before the selection is read, so the button changes state
                // even if saving later fails.
                animateConfirmButton(this)
                fadeOutConfirmText(this)
                // Determine the selected account type
                var accountType: AccountType = AccountType.PERSONAL
                val selectedAccountTypeId: Int = findViewById<RadioGroup>(R.id.userCategoryTypeGroup)!!.checkedRadioButtonId
                if (selectedAccountTypeId == R.id.personalRB) {
                    Analytics.logEvent( mActivity, AnalyticsEvent.OptionEditActivityPersonal.name, null )
                } else if (selectedAccountTypeId == R.id.businessRB) {
                    accountType = AccountType.BUSINESS
                    Analytics.logEvent( mActivity, AnalyticsEvent.OptionEditActivityBusiness.name, null )
                } else if (selectedAccountTypeId == R.id.bothRB) {
                    accountType = AccountType.BOTH
                    Analytics.logEvent( mActivity, AnalyticsEvent.OptionEditActivityBoth.name, null )                }

                // Save the selected account type in preferences, then update the user's record
                val updatedAccType = accountType.name.lowercase()
                // The local preference is written before the repository call starts.
                Preferences.saveString(
                    this,
                    SettingKey.ACCOUNT_TYPE.name,
                    updatedAccType,
                )
                repository.updateUserField(
                    "acc_type",
                    updatedAccType,
                    CategoryUpdateCallback(this)
                )
            } else {
                // Without a network nothing is animated, saved or sent; only the toast is shown.
                AppUtils.showToast(
                    mActivity,
                    "Internet is slow or no connection"
                )
            }
        }
    }
}
