package profile

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import app.auth.AuthRepository
import com.evmetro.ui.activity.WelcomeDialogActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.torletor.basetools.R
import com.torletor.basetools.profile.OptionEditActivity
import com.torletor.basetools.settings.SettingKey
import com.torletor.basetools.utils.Preferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The welcome dialog's button opens the account-type edit, which saves the chosen type to the user's document. */
@RunWith(RobolectricTestRunner::class)
class OptionEditTest {
    private val app = RuntimeEnvironment.getApplication()
    private val users = FirebaseFirestore.getInstance().collection("users")

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun signOut() {
        AuthRepository.currentUser = null
        AuthRepository.firebaseUser = null
    }

    /** Signs up a user whose document has no account type yet; returns the uid. */
    private fun signUp(email: String): String {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword(email, "secret1")
        idle()
        val uid = auth.currentUser!!.uid
        users.document(uid).set(hashMapOf<String, Any>("name" to "Ravi", "email" to email))
        idle()
        AuthRepository().getUserFromFirebase()
        idle()
        return uid
    }

    /** Opens the edit screen the way the welcome dialog starts it. */
    private fun openEdit(): OptionEditActivity {
        val welcome = Robolectric.buildActivity(WelcomeDialogActivity::class.java).setup().get()
        welcome.findViewById<View>(R.id.LoginBtn)!!.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(OptionEditActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(OptionEditActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun accType(uid: String): String? {
        val doc = users.document(uid).get()
        idle()
        return doc.result.getString("acc_type")
    }

    @Test
    fun theChosenAccountTypeIsSaved() {
        val uid = signUp("ravi@example.com")
        val edit = openEdit()
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.optionEditLayout)!!.visibility)
        assertEquals(View.GONE, edit.findViewById<View>(R.id.optionLayout)!!.visibility)
        // Nothing stored yet: personal is preselected.
        assertEquals(true, edit.findViewById<RadioButton>(R.id.personalRB)!!.isChecked)

        edit.findViewById<RadioButton>(R.id.businessRB)!!.isChecked = true
        edit.findViewById<View>(R.id.confirmBtnFl)!!.performClick()
        idle()

        assertEquals("business", accType(uid))
        assertEquals("business", Preferences.getSavedString(app, SettingKey.ACCOUNT_TYPE.name))
    }

    @Test
    fun offlineNothingIsSavedAndAFailedWriteIsReported() {
        val uid = signUp("asha@example.com")
        val edit = openEdit()
        edit.findViewById<RadioButton>(R.id.bothRB)!!.isChecked = true
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val network = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        edit.findViewById<View>(R.id.confirmBtnFl)!!.performClick()
        idle()
        assertEquals("Internet is slow or no connection", ShadowToast.getTextOfLatestToast())
        assertNull(accType(uid))
        assertEquals("", Preferences.getSavedString(app, SettingKey.ACCOUNT_TYPE.name, ""))

        // Back online, but the user's document is gone: the write fails. The local copy is
        // written all the same; the user is told the update failed.
        connectivity.setActiveNetworkInfo(network)
        users.document(uid).delete()
        edit.findViewById<View>(R.id.confirmBtnFl)!!.performClick()
        idle()
        assertNull(accType(uid))
        assertEquals("both", Preferences.getSavedString(app, SettingKey.ACCOUNT_TYPE.name))
        val notice = edit.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals("Failed to update!. Please try again.", notice!!.text.toString())
    }
}
