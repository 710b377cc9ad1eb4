package com.torletor.basetools.account

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.auth.AuthRepository
import androidx.appcompat.app.AppCompatActivity
import app.feedback.AppContext
import app.premium.PremiumPurchaseFragment
import com.evmetro.constant.AppFeature
import app.util2.PreferenceUtils
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.torletor.basetools.R
import com.torletor.basetools.login.User
import com.torletor.basetools.settings.SettingKey
import com.torletor.basetools.ui.activity.PremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The plan page on the billing and Razorpay stand-ins: no plans, no sale, premium stays off. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The repository's cached user is process-wide: leave none for the next test class. */
    @After
    fun signOut() {
        AuthRepository.currentUser = null
        AuthRepository.firebaseUser = null
    }

    /** The screen's own purchase step, with a product the test makes (the store lists none). */
    private fun buy(screen: PremiumActivity) {
        val sku = SkuDetails("""{"productId":"basic_talrenix_plan","price":"₹99","price_amount_micros":99000000}""")
        val launch = PremiumActivity::class.java.getDeclaredMethod("launchBillingFlow", BillingFlowParams::class.java)
        launch.isAccessible = true
        launch.invoke(screen, BillingFlowParams.newBuilder().setSkuDetails(sku).build())
        idle()
    }

    private fun signIn() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("kiran@example.com", "secret1")
        idle()
        AuthRepository.firebaseUser = FirebaseAuth.getInstance().currentUser
        AuthRepository.currentUser = User(name = "Kiran", email = "kiran@example.com")
    }

    @Test
    fun plansAreEmptyAndAPurchaseIsCancelled() {
        signIn()
        val screen = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        idle()
        // The store answered with no products: no price, and the buy button does nothing.
        assertEquals("", screen.findViewById<TextView>(R.id.basicPlanTextView)!!.text.toString())
        screen.findViewById<View>(R.id.buyBasicPlanButton)!!.performClick()
        assertNull(shadowOf(app).nextStartedActivity)

        buy(screen)
        val failed = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Payment Failed", shadowOf(failed).message.toString())
        assertEquals("", PreferenceUtils.getString(app, SettingKey.CURRENT_PLAN.name, ""))
        assertFalse(AppContext.isPremium())
    }

    @Test
    fun razorpayReportsAnErrorAndNothingIsRecorded() {
        signIn()
        PremiumActivity.CONFIG.setRazorpayEnabled(true)
        PremiumActivity.CONFIG.setRazorpayKey("rzp_test_key")
        try {
            val screen = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
            idle()
            buy(screen)
        } finally {
            PremiumActivity.CONFIG.setRazorpayEnabled(false)
            PremiumActivity.CONFIG.setRazorpayKey(null)
        }
        // Razorpay took the sale instead of Play billing, and reported an error.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val doc = FirebaseFirestore.getInstance().collection("users").document(uid).get()
        idle()
        assertNull(doc.result.getString("plan"))
        assertFalse(AppContext.isPremium())
    }

    @Test
    fun buyingWhileSignedOutOpensLogin() {
        AuthRepository.currentUser = null
        val screen = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        idle()
        buy(screen)
        assertEquals("com.torletor.basetools.login.LoginActivity", shadowOf(app).nextStartedActivity.component?.className)
    }

    /** The pro features sheet, opened from the WhatsTools Pro list: the empty store lists no plan, and a cancelled purchase ends in "Payment Failed". */
    @Test
    fun proSheetShowsNoPlanAndACancelledPurchaseFails() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AppFeature.getWhatsToolsProList(host).onClickListener!!.onClick(null)
        idle()
        val sheet = host.supportFragmentManager.findFragmentByTag("pro_bottom_dialog") as PremiumPurchaseFragment
        assertNull(sheet.recyclerView!!.adapter)
        assertEquals(View.VISIBLE, sheet.progressBar!!.visibility)

        sheet.billingClient!!.launchBillingFlow(host, BillingFlowParams.newBuilder().build())
        idle()
        val dialog = ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals("Payment Failed", shadowOf(dialog).message)
        assertFalse(PreferenceUtils.getBoolean(app, SettingKey.IS_PRO_USER.toString(), false))
    }
}
