package sweephome

import android.view.View
import android.widget.EditText
import com.torletor.basetools.R
import com.torletor.basetools.settings.SettingKey
import com.torletor.basetools.ui.activity.PremiumSelectionActivity
import com.torletor.basetools.ui.activity.UserDetailFormActivity
import com.torletor.basetools.util.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The support-chat details form and the yearly/lifetime plan picker. */
@RunWith(RobolectricTestRunner::class)
class SupportFormTest {

    private fun UserDetailFormActivity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    @Test
    fun theFormChecksEachFieldThenSavesTheUserAndCloses() {
        val form = Robolectric.buildActivity(UserDetailFormActivity::class.java).setup().get()
        form.type(R.id.nameEditText, "Al")
        form.findViewById<View>(R.id.continueView)!!.performClick()
        assertEquals("Invalid Name", form.findViewById<EditText>(R.id.nameEditText)!!.error)

        form.type(R.id.nameEditText, "Asha")
        form.type(R.id.countryCodeEditText, "+91")
        form.type(R.id.phoneNumberEditText, "98765")
        form.findViewById<View>(R.id.continueView)!!.performClick()
        assertEquals("Invalid phone number", form.findViewById<EditText>(R.id.phoneNumberEditText)!!.error)
        assertFalse(form.isFinishing)
        assertNull(Preferences.getSavedString(form, SettingKey.USER_NAME.name, null))

        form.type(R.id.phoneNumberEditText, "9876543210")
        form.type(R.id.emailNumberEditText, "asha@example.com")
        form.findViewById<View>(R.id.continueView)!!.performClick()
        assertEquals("Asha", Preferences.getSavedString(form, SettingKey.USER_NAME.name, null))
        assertEquals("asha@example.com", Preferences.getSavedString(form, SettingKey.USER_EMAIL.name, null))
        assertEquals("9876543210", Preferences.getSavedString(form, SettingKey.USER_PHONE.name, null))
        assertEquals("+91", Preferences.getSavedString(form, SettingKey.USER_COUNTRY_CODE.name, null))
        assertTrue(form.isFinishing)
    }

    @Test
    fun thePlanPickerHighlightsOnlyTheChosenPlan() {
        val picker = Robolectric.buildActivity(PremiumSelectionActivity::class.java).setup().get()
        val yearly = picker.findViewById<View>(R.id.yearlyLayout)!!
        val lifetime = picker.findViewById<View>(R.id.lifeTimeLayout)!!
        lifetime.performClick()
        assertEquals(R.drawable.yearly_selection, shadowOf(lifetime.background).createdFromResId)
        assertEquals(R.drawable.round, shadowOf(yearly.background).createdFromResId)
        yearly.performClick()
        assertEquals(R.drawable.yearly_selection, shadowOf(yearly.background).createdFromResId)
        assertEquals(R.drawable.round, shadowOf(lifetime.background).createdFromResId)
    }
}
