package com.torletor.basetools.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.auth.AuthRepository
import app.feedback.ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.torletor.basetools.LoginWithEmailPassword
import com.torletor.basetools.R
import com.torletor.basetools.login.LoginActivity
import com.torletor.basetools.login.LoginWithPhone
import com.torletor.basetools.login.OptionActivity
import com.torletor.basetools.login.VerifyCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Sign-in from the welcome screen: email sign-up and sign-in on the Firebase stand-ins; Google is cancelled. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The repository's cached user is process-wide: leave none for the next test class. */
    @After
    fun signOut() {
        AuthRepository.currentUser = null
        AuthRepository.firebaseUser = null
    }

    @Before
    fun setUp() {
        AuthRepository.currentUser = null
        AuthRepository.firebaseUser = null
    }

    /** The welcome screen's login sheet, "Email" tapped: the intent it starts. */
    private fun emailScreenIntent(): Intent {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.getStartCardBtn)!!.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<View>(R.id.loginWithEmail)!!.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginWithEmailPassword::class.java.name, next.component?.className)
        return next
    }

    private fun submit(screen: Activity, name: String?, email: String, password: String) {
        name?.let { screen.findViewById<EditText>(ViewIds.nameEditText)!!.setText(it) }
        screen.findViewById<EditText>(ViewIds.emailEditText)!!.setText(email)
        screen.findViewById<EditText>(ViewIds.passwordEditText)!!.setText(password)
        screen.findViewById<EditText>(ViewIds.confirmPasswordEditText)!!.setText(password)
        screen.findViewById<View>(ViewIds.submitButton)!!.performClick()
        idle()
    }

    @Test
    fun emailSignUpCreatesTheUserAndAsksForTheAccountType() {
        val screen = Robolectric.buildActivity(LoginWithEmailPassword::class.java, emailScreenIntent()).setup().get()
        // "Register Now" switches the form to registration.
        screen.findViewById<TextView>(ViewIds.switchModeText)!!.performClick()
        submit(screen, "Asha", "asha@example.com", "secret1")

        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val doc = FirebaseFirestore.getInstance().collection("users").document(uid).get()
        idle()
        assertEquals("Asha", doc.result.getString("name"))
        assertEquals("asha@example.com", doc.result.getString("email"))
        // No account type yet: the account-type choice opens.
        assertEquals(OptionActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun accountTypeScreenAcceptsOnlyAStoredReferralCode() {
        val screen = Robolectric.buildActivity(LoginWithEmailPassword::class.java, emailScreenIntent()).setup().get()
        screen.findViewById<TextView>(ViewIds.switchModeText)!!.performClick()
        submit(screen, "Ravi", "ravi@example.com", "secret1")
        FirebaseFirestore.getInstance().collection("referralHistory").document("MINA7F").set(hashMapOf<String, Any>("owner" to "mina-uid"))
        idle()
        val option = Robolectric.buildActivity(OptionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()

        option.binding.choiceInput.setText("NOPE00")
        idle()
        assertEquals("Please enter valid ReferCode", option.binding.choiceInput.error?.toString())
        assertFalse(option.referCodeValid)
        option.binding.choiceInput.setText("MINA7F")
        idle()
        assertTrue(option.referCodeValid)
        assertEquals("MINA7F", option.referCode)
        assertEquals("mina-uid", option.ownerId)
    }

    @Test
    fun signInWithAWrongPasswordFails() {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("ravi@example.com", "secret1")
        idle()
        auth.signOut()

        val screen = Robolectric.buildActivity(LoginWithEmailPassword::class.java, emailScreenIntent()).setup().get()
        submit(screen, null, "ravi@example.com", "wrong-1")

        assertNull(auth.currentUser)
        assertEquals("Please enter correct email and password!", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun signingInKeepsTheStoredRating() {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("mira@example.com", "secret1")
        idle()
        val uid = auth.currentUser!!.uid
        val db = FirebaseFirestore.getInstance()
        db.collection("users").document(uid).set(hashMapOf<String, Any>("name" to "Mira", "acc_type" to "business"))
        db.collection("pattern").document(uid).set(hashMapOf<String, Any>("str" to 5.0, "rd_sh" to true))
        idle()
        auth.signOut()

        val screen = Robolectric.buildActivity(LoginWithEmailPassword::class.java, emailScreenIntent()).setup().get()
        submit(screen, null, "mira@example.com", "secret1")
        val pattern = db.collection("pattern").document(uid).get()
        idle()
        assertEquals(100, (pattern.result.get("free_auto_count") as Number).toInt())
        assertEquals(true, pattern.result.getBoolean("rd_sh"))
    }

    @Test
    fun googleSignInIsCancelled() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.getStartCardBtn)!!.performClick()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.loginWithGoogle)!!.performClick()
        val signIn = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null)
        idle()

        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals("Login Failed! Try Again!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun phoneSignInFails() {
        val phone = Robolectric.buildActivity(LoginWithPhone::class.java).setup().get()
        phone.findViewById<EditText>(R.id.editTextCountryCode)!!.setText("+91")
        phone.findViewById<EditText>(R.id.editTextPhone)!!.setText("9876543210")
        phone.findViewById<View>(R.id.buttonContinue)!!.performClick()
        val verify = shadowOf(app).nextStartedActivity
        assertEquals(VerifyCodeActivity::class.java.name, verify.component?.className)

        val screen = Robolectric.buildActivity(VerifyCodeActivity::class.java, verify).setup().get()
        idle()
        screen.findViewById<EditText>(R.id.editTextCode)!!.setText("123456")
        screen.findViewById<View>(R.id.buttonSignIn)!!.performClick()
        idle()

        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
