/*
 * Shows a full-screen discount offer that opens with a circular reveal and counts down for a time
 * passed in the intent. onCreate fills the discount text from a remote premium config document,
 * greeting the user by first name. Closing saves a flag and plays the reveal in reverse before
 * finishing, while the grab button opens the premium screen. The running timer is kept in
 * activeTimer so that onDestroy can stop it.
 */
package com.torletor.basetools.ui.activity

import android.animation.Animator
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.torletor.basetools.R
import app.auth.AuthRepository
import com.torletor.basetools.settings.SettingKey
import com.torletor.basetools.utils.PreferenceHelper
import kotlin.math.roundToInt

class OfferDialog : BaseActivity() {

    /**
     * Cancelled in onDestroy; otherwise ticks would keep updating views and onFinish would call
     * finish after the activity is gone.
     */
    private var activeTimer: CountDownTimer? = null

    private fun startCircularReveal() {
        val offerBackground = findViewById<ConstraintLayout>(R.id.offerBackground)!!
        // The reveal centre sits 44 dp in from the background's right and bottom edges, converted
        // to pixels for the screen density.
        val cx: Int = (offerBackground.right) - dpToPx(44)
        val cy: Int = offerBackground.bottom - dpToPx(44)
        // The larger side becomes the end radius, e.g. a 1080 x 1920 px background gives 1920.
        val finalRadius: Float =
            offerBackground.width.coerceAtLeast(offerBackground.height).toFloat()

        val circularReveal: Animator =
            ViewAnimationUtils.createCircularReveal(offerBackground, cx, cy, 0f, finalRadius)
        circularReveal.setDuration(1000)

        // make the view visible and start the animation
        offerBackground.visibility = View.VISIBLE
        circularReveal.start()
    }

    /**
     * Scales dp by display density and rounds, e.g. at density 3.0, 44 dp gives 132 px.
     */
    private fun dpToPx(dp: Int): Int {
        val resources: Resources = resources
        val px: Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics
        )
        return px.roundToInt()
    }

    private fun startCountdown() {
        // Countdown length in milliseconds; if the extra is missing it is 0, so the timer finishes
        // at once and closes the activity.
        var value = intent.getLongExtra("countdown", 0L)
        val countDownTimer: CountDownTimer = object : CountDownTimer(value, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Each field is taken modulo its unit, e.g. 3,725,000 ms gives 1 h, 2 min and 5 s,
                // and hours wrap at 24, so 25 hours left shows as 01.
                var time: Long = (millisUntilFinished / 1000) % 60
                var minute: Long = ((millisUntilFinished / (1000 * 60)) % 60).toLong()
                var hour: Long = ((millisUntilFinished / (1000 * 60 * 60)) % 24).toLong()
                var secondText: String = "$time"
                var minuteText: String = "$minute"
                var hourText: String = "$hour"
                // A leading zero keeps every field at two digits, so 3,725,000 ms reads 01 : 02 :
                // 05.
                if (time < 10) {
                    secondText = "0$time"
                }
                if (minute < 10) {
                    minuteText = "0$minute"
                }
                if (hour < 10) {
                    hourText = "0$hour"
                }

                findViewById<TextView>(R.id.countdownTime)!!.setText("$hourText : $minuteText : $secondText")
            }

            override fun onFinish() {
                // The timer running out closes the offer without the reverse animation.
                finish()
            }
        }
        countDownTimer.start()
        activeTimer = countDownTimer
    }

    override fun onDestroy() {
        activeTimer?.cancel()
        activeTimer = null
        super.onDestroy()
    }

    /**
     * Shrinks the reveal from the larger side's length to zero around the same centre; finish
     * waits for the animation end so the shrink is seen.
     */
    fun hideOfferReveal() {
        val offerBackground = findViewById<ConstraintLayout>(R.id.offerBackground)!!
        val initialRadius: Int = offerBackground.right
        val cx: Int = (offerBackground.right) - dpToPx(44)
        val cy: Int = offerBackground.bottom - dpToPx(44)
        val finalRadius: Float =
            offerBackground.width.coerceAtLeast(offerBackground.height).toFloat()

        val va =
            ViewAnimationUtils.createCircularReveal(
                offerBackground,
                cx,
                cy,
                finalRadius,
                0f
            )
        va.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Hiding the background keeps it from showing at full size again once the clip
                // animation ends.
                findViewById<ConstraintLayout>(R.id.offerBackground)!!.visibility = View.GONE
                finish()
            }
        })
        va.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offer_dialog)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        AnimationUtils.loadAnimation(application, R.anim.blink)
        // The config read is asynchronous; on failure, or if the document is missing, both texts
        // keep their layout values.
        AuthRepository().getDocument("config", "premium").get().addOnCompleteListener {
            if (it.isSuccessful) {
                val result = it.result
                if (result.exists()) {
                    // The value is null when the field is absent, and 6 is shown instead.
                    val offer = result.get("special_offer", Int::class.java)
                    // The stored profile name is used first, then the signed-in account's display
                    // name; the first word before a space becomes the greeting, and if both are
                    // null no greeting is added.
                    var firstname: List<String>? = AuthRepository.currentUser?.name
                        ?.split(" ") ?: AuthRepository.firebaseUser?.displayName?.split(" ")
                    findViewById<TextView>(R.id.discountPercent)!!.text = "upto ${offer ?: 6}% discount "
                    findViewById<TextView>(R.id.offerDetails)!!.text = HtmlCompat.fromHtml(
                        "${firstname?.get(0)?.let { "$it,<br>" } ?: ""}Hurry up upto ${offer ?: 6}% off! use" +
                                " Coupon Code <font color='#FFFFFF'><strong>\"WHAT05\"<strong></font>" +
                                " your today special offer", HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
            }
        }
        findViewById<ImageView>(R.id.offerDialogClose)!!.setOnClickListener {
            // The closed flag is saved before the exit animation starts.
            PreferenceHelper.putBoolean(activity, SettingKey.OFFER_CLOSED.name, true)
            hideOfferReveal()
        }
        findViewById<CardView>(R.id.homeDiscountGrabButton)!!.setOnClickListener {
            // Opens the premium screen and removes this offer from the back stack.
            startActivity(Intent(application, PremiumActivity::class.java))
            finish()
        }
        startCountdown()
        if (savedInstanceState == null) {
            val offerBackground = findViewById<ConstraintLayout>(R.id.offerBackground)!!
            // INVISIBLE still takes part in layout, so the background's size is known before the
            // reveal runs.
            offerBackground.visibility = View.INVISIBLE
            val viewTreeObserver = offerBackground.viewTreeObserver
            if (viewTreeObserver.isAlive) {
                // The reveal needs the view's size and edges, which exist only after layout; the
                // listener removes itself so the reveal plays once.
                viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        startCircularReveal()
                        val offerBackground = findViewById<ConstraintLayout>(R.id.offerBackground)!!
                        offerBackground.viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )
                    }
                })
            }
        }
    }
}
