package com.torletor.basetools.account

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.auth.AuthRepository
import app.feedback.AppContext
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.torletor.basetools.R
import com.torletor.basetools.login.OptionActivity
import com.torletor.basetools.login.User
import com.torletor.basetools.profile.SetProfileActivity
import com.torletor.basetools.profile.UserProfileActivity
import com.torletor.basetools.ui.activity.ProfileActivity
import android.widget.RadioButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The profile page shows the signed-in user's document; its edit link saves the account type through OptionActivity. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The repository's cached user is process-wide: leave none for the next test class. */
    @After
    fun signOut() {
        AuthRepository.currentUser = null
        AuthRepository.firebaseUser = null
    }

    @Test
    fun profileShowsTheUserAndSavesTheAccountTypeAndNumber() {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("meena@example.com", "secret1")
        idle()
        val uid = auth.currentUser!!.uid
        val users = FirebaseFirestore.getInstance().collection("users")
        users.document(uid).set(hashMapOf<String, Any>("name" to "Meena", "email" to "meena@example.com"))
        idle()
        AuthRepository().getUserFromFirebase()
        idle()

        val profile = Robolectric.buildActivity(UserProfileActivity::class.java).setup().get()
        assertEquals("Meena", profile.findViewById<TextView>(R.id.profileName)!!.text.toString())
        assertEquals("meena@example.com", profile.findViewById<TextView>(R.id.profileEmailTv)!!.text.toString())
        // No plan: the upgrade button shows, the plan row does not.
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.upgradeBtn)!!.visibility)
        assertEquals(View.GONE, profile.findViewById<View>(R.id.premiumLayout)!!.visibility)

        profile.findViewById<View>(R.id.profileEdit)!!.performClick()
        val edit = shadowOf(app).nextStartedActivity
        assertEquals(OptionActivity::class.java.name, edit.component?.className)
        val form = Robolectric.buildActivity(OptionActivity::class.java, edit).setup().get()
        idle()
        form.binding.signatureInput.setText("9876543210")
        form.binding.mediaFrame.performClick()
        idle()

        val saved = users.document(uid).get()
        idle()
        assertEquals("personal", saved.result.getString("acc_type"))
        assertEquals("+91-9876543210", saved.result.getString("wan"))
        assertEquals("Meena", saved.result.getString("name"))
        assertFalse(AppContext.isPremium())
    }

    @Test
    fun aTooShortNumberIsNotSaved() {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("dev@example.com", "secret1")
        idle()
        AuthRepository.currentUser = User(name = "Dev")
        val form = Robolectric.buildActivity(OptionActivity::class.java).setup().get()
        idle()
        form.binding.signatureInput.setText("123")
        form.binding.mediaFrame.performClick()
        idle()

        assertEquals("Pleased Enter valid number!", form.binding.signatureInput.error)
        val doc = FirebaseFirestore.getInstance().collection("users").document(auth.currentUser!!.uid).get()
        idle()
        assertFalse(doc.result.exists())
    }

    @Test
    fun businessProfileWizardSavesNamePhoneAndSize() {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("shop@example.com", "secret1")
        idle()
        val uid = auth.currentUser!!.uid
        FirebaseFirestore.getInstance().collection("users").document(uid).set(hashMapOf<String, Any>("name" to "Shop"))
        idle()
        AuthRepository().getUserFromFirebase()
        idle()

        val controller = Robolectric.buildActivity(SetProfileActivity::class.java).setup()
        val wizard = controller.get()
        val field = wizard.findViewById<EditText>(R.id.editName)!!
        val next = wizard.findViewById<View>(R.id.nextBtn)!!
        field.setText("Asha Stores")
        next.performClick()
        // The user leaves the app at the phone step and comes back.
        controller.pause().stop().restart().start().resume()
        field.setText("+919800000001")
        next.performClick()
        wizard.findViewById<RadioButton>(R.id.smallRb)!!.isChecked = true
        next.performClick()
        idle()

        val doc = FirebaseFirestore.getInstance().collection("users").document(uid).get()
        idle()
        val profile = doc.result.get("b_profile") as Map<*, *>
        assertEquals("Asha Stores", profile["name"])
        assertEquals("+919800000001", profile["phone"])
        assertEquals(5L, profile["size"])
        assertEquals(ProfileActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
