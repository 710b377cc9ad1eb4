package com.torletor.basetools.account

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ResellerKeysAdapter
import app.auth.AuthRepository
import app.binding.FilterFormBinding
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.torletor.basetools.login.AccountDetails
import com.torletor.basetools.login.User
import com.torletor.basetools.refer.EarningDetailsActivity
import com.torletor.basetools.refer.NewReferralActivity
import com.torletor.basetools.refer.PaymentDetailsActivity
import com.torletor.basetools.refer.ReSellerActivity
import com.torletor.basetools.refer.ReselerRegistrationActivity
import com.torletor.basetools.refer.RequestWithdrawalActivity
import com.torletor.basetools.model.ReferralEarning
import com.torletor.basetools.ui.activity.ReferralDashboardActivity
import com.google.firebase.database.FirebaseDatabase
import coupon.ActivationDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Refer and earn, reseller registration, withdrawals and activation keys on the Firestore / Dynamic Links stand-ins. */
@RunWith(RobolectricTestRunner::class)
class ReferralTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db get() = FirebaseFirestore.getInstance()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The repository's cached user is process-wide: leave none for the next test class. */
    @After
    fun signOut() {
        AuthRepository.currentUser = null
        AuthRepository.firebaseUser = null
    }

    /** A signed-in user whose document holds [fields]; the repository's cached user is that document. */
    private fun signIn(email: String, fields: Map<String, Any>): String {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword(email, "secret1")
        idle()
        val uid = auth.currentUser!!.uid
        db.collection("users").document(uid).set(HashMap(fields))
        idle()
        AuthRepository().getUserFromFirebase()
        idle()
        return uid
    }

    private fun field(collection: String, doc: String, name: String): Any? {
        val task = db.collection(collection).document(doc).get()
        idle()
        return task.result.get(name)
    }

    @Test
    fun referAndEarnCreatesTheCodeAndItsShortLink() {
        val uid = signIn("neha@example.com", mapOf("name" to "Neha"))
        val screen = Robolectric.buildActivity(NewReferralActivity::class.java).setup().get()
        idle()

        val code = screen.binding.shareCodeText.text.toString()
        assertTrue(code, code.matches(Regex("NEHA[0-9A-F]{2}")))
        val link = screen.binding.shareLinkText.text.toString()
        assertTrue(link, link.startsWith("https://links.example/"))
        assertEquals(uid, field("referralHistory", code, "owner"))
        assertEquals(link, field("referralHistory", code, "shareLink"))
        assertEquals(code, field("users", uid, "share_code"))
    }

    @Test
    fun dashboardShowsCreditsAndTheLastWithdrawalFromFirestore() {
        val uid = signIn("om@example.com", mapOf("name" to "Om", "share_code" to "OMAB12", "shareLink" to "https://links.example/x",
            "total_earning" to 40))
        val used = db.collection("referralHistory").document("OMAB12").collection("usedUserHistory")
        used.document("u1").set(hashMapOf<String, Any>("name" to "Tara", "benefit" to 15, "date" to 1000L))
        used.document("u2").set(hashMapOf<String, Any>("name" to "Ivan", "benefit" to 25, "date" to 2000L))
        db.collection("paymentHistory").document(uid).collection("history").document("5")
            .set(hashMapOf<String, Any>("wA" to 120, "date" to 5000L, "ps" to "paid"))
        idle()

        val screen = Robolectric.buildActivity(NewReferralActivity::class.java).setup().get()
        idle()
        assertEquals("OMAB12", screen.binding.shareCodeText.text.toString())
        assertTrue(screen.binding.lastCreditText.text.toString(), screen.binding.lastCreditText.text.contains("from Ivan"))
        assertTrue(screen.binding.lastWithdrawalText.text.toString(), screen.binding.lastWithdrawalText.text.startsWith("Last withdrawal amount"))

        // Payment history: the payout from Firestore is listed.
        screen.binding.paymentHistoryBtn.performClick()
        val history = Robolectric.buildActivity(PaymentDetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        assertEquals(1, history.binding.rvHistory.adapter?.itemCount)
    }

    @Test
    fun earningDetailsShowTheFirstThreeCreditsThenAll() {
        signIn("ria@example.com", mapOf("name" to "Ria", "share_code" to "RIAB12", "shareLink" to "https://links.example/r"))
        val used = db.collection("referralHistory").document("RIAB12").collection("usedUserHistory")
        for (i in 1..4) used.document("u$i").set(hashMapOf<String, Any>("name" to "User$i", "benefit" to 10, "date" to i * 1000L))
        idle()

        val screen = Robolectric.buildActivity(NewReferralActivity::class.java).setup().get()
        idle()
        screen.binding.earningDetailsBtn.performClick()
        val details = Robolectric.buildActivity(EarningDetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals(3, details.binding.rvHistory.adapter?.itemCount)
        details.binding.btnShowAll.performClick()
        assertEquals(4, details.binding.rvHistory.adapter?.itemCount)
    }

    @Test
    fun withdrawalIsWrittenAndTheWalletEmptiedOnlyAboveTheMinimum() {
        val details = AccountDetails(type = "Paytm", upi = "om@paytm")
        val uid = signIn("pia@example.com", mapOf("name" to "Pia", "share_code" to "PIAX01", "shareLink" to "https://links.example/p",
            "wallet_balance" to 100, "ac_details" to details))
        var screen = Robolectric.buildActivity(NewReferralActivity::class.java).setup().get()
        idle()
        screen.binding.withdrawBtn.performClick()
        idle()
        // 100 is not above the minimum of 100.
        assertEquals("Your Wallet balance is too low!", ShadowToast.getTextOfLatestToast())
        assertEquals(100L, field("users", uid, "wallet_balance"))

        db.collection("users").document(uid).update("wallet_balance", 150)
        idle()
        screen = Robolectric.buildActivity(NewReferralActivity::class.java).setup().get()
        idle()
        screen.binding.withdrawBtn.performClick()
        idle()
        val history = db.collection("paymentHistory").document(uid).collection("history").get()
        idle()
        val entry = history.result.documents.single()
        assertEquals(150L, entry.get("wA"))
        assertEquals("pending", entry.get("ps"))
        assertEquals("om@paytm", entry.get("pD"))
        assertEquals(0L, field("users", uid, "wallet_balance"))
    }

    @Test
    fun withdrawalWithoutPayoutDetailsAsksForTheUpiIdThenSendsTheRequest() {
        val uid = signIn("uma@example.com", mapOf("name" to "Uma", "share_code" to "UMAX01", "shareLink" to "https://links.example/u",
            "wallet_balance" to 150))
        val referral = Robolectric.buildActivity(NewReferralActivity::class.java).setup().get()
        idle()
        referral.binding.withdrawBtn.performClick()
        idle()
        val next = shadowOf(app).nextStartedActivity
        val form = Robolectric.buildActivity(RequestWithdrawalActivity::class.java, next).setup().get()
        form.binding.firstRadio.performClick()
        form.binding.noteInput.setText("uma")
        form.binding.cardContainer.performClick()
        idle()

        val entry = db.collection("paymentHistory").document(uid).collection("history").get().also { idle() }.result.documents.single()
        assertEquals(150L, entry.get("wA"))
        assertEquals("uma@upi", entry.get("pD"))
        assertEquals(0L, field("users", uid, "wallet_balance"))
        assertTrue(form.isFinishing)
        assertEquals("Successfully submitted withdraw request!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun resellerRegistrationIsStoredAndOpensTheDashboard() {
        val uid = signIn("raj@example.com", mapOf("name" to "Raj"))
        val form = Robolectric.buildActivity(ReselerRegistrationActivity::class.java).setup().get()
        with(form.binding) {
            cityInput.setText("Raj Kumar")
            countryInput.setText("+919800000000")
            phoneInput.setText("raj@example.com")
            emailInput.setText("31")
            zipInput.setText("Shop owner")
            nameInput.setText("12 Main Road")
            addressInput.setText("3 years")
            photoCard.performClick()
        }
        idle()

        assertEquals("Raj Kumar", field("reseller", uid, "name"))
        assertEquals("Shop owner", field("reseller", uid, "occupation"))
        assertEquals("Activation Pending", field("reseller", uid, "approve"))
        assertEquals(ReSellerActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun resellerDashboardListsTheKeysAndSharesOne() {
        val uid = signIn("ved@example.com", mapOf("name" to "Ved"))
        db.collection("referralHistory").document("VEDKEY1234567").set(hashMapOf<String, Any>("owner" to uid, "active" to 1, "valid" to "3", "key" to " VEDKEY1234567 "))
        idle()
        val screen = Robolectric.buildActivity(ReSellerActivity::class.java).setup().get()
        idle()
        val list = screen.binding.keysRecycler
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        (list.findViewHolderForAdapterPosition(0) as ResellerKeysAdapter.ResellerKeyViewHolder).binding.primaryImage.performClick()

        val chooser = shadowOf(app).nextStartedActivity
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("Premium for 3 Year. Apply this key\n*VEDKEY1234567* in activation key field"))
    }

    @Test
    fun activationKeysAreCheckedAgainstFirestore() {
        signIn("li@example.com", mapOf("name" to "Li"))
        db.collection("referralHistory").document("KEY-ACTIVE-0001")
            .set(hashMapOf<String, Any>("active" to 1, "valid" to "1", "plan" to "PREMIUM", "isCombo" to 0, "discountInPercent" to 0))
        db.collection("referralHistory").document("KEY-USED-00002")
            .set(hashMapOf<String, Any>("active" to 0, "valid" to "1", "plan" to "PREMIUM", "isCombo" to 0, "discountInPercent" to 0))
        idle()
        var activated: String? = null
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = ActivationDialogFragment.newInstance(object : ActivationDialogFragment.BuyListener {
            override fun onActivated(validity: String, isCombo: Boolean?, key: String, plan: String?) { activated = "$key:$plan:$validity" }
        })
        dialog.show(host.supportFragmentManager, "activation")
        idle()

        fun check(key: String): CharSequence? {
            dialog.binding.inputField.error = null
            dialog.binding.inputField.setText(key)
            dialog.binding.summaryText.performClick()
            idle()
            return dialog.binding.inputField.error
        }
        assertEquals("please enter Valid Key!", check("KEY-UNKNOWN-99"))
        assertFalse(dialog.keyValid)
        assertEquals("Key is already used please try another key!", check("KEY-USED-00002"))
        assertFalse(dialog.keyValid)
        assertNull(check("KEY-ACTIVE-0001"))
        assertTrue(dialog.keyValid)
        dialog.binding.cardView.performClick()
        assertEquals("KEY-ACTIVE-0001:PREMIUM:1", activated)
    }

    @Test
    fun referralDashboardSumsTheCommissionOfEachSale() {
        AuthRepository.currentUser = User(user_id = "sara", name = "Sara")
        FirebaseDatabase.getInstance().reference.child("referral").child("sara").child("buyer1")
            .setValue(ReferralEarning(userName = "Buyer", amount = 500L, currency_code = "INR", timestamp = 1000L))
        idle()
        val controller = Robolectric.buildActivity(ReferralDashboardActivity::class.java).setup()
        val screen = controller.get()
        idle()
        // 20% of 500.
        assertEquals("INR 100.0", screen.findViewById<TextView>(com.torletor.basetools.R.id.totalEarningText)!!.text.toString())
        assertEquals("1", screen.findViewById<TextView>(com.torletor.basetools.R.id.totalSalesText)!!.text.toString())

        // the earnings sheet lists the sale, and still does when the screen is rebuilt after a rotation
        screen.findViewById<View>(com.torletor.basetools.R.id.viewTotalEarningDetail)!!.performClick()
        idle()
        controller.recreate()
        idle()
        val sheet = controller.get().supportFragmentManager.findFragmentByTag("referral_earning_bottom")!!
        assertEquals(1, (sheet.requireView() as RecyclerView).adapter!!.itemCount)
    }
}
