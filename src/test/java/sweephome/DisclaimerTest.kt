package sweephome

import android.app.AlertDialog
import android.preference.PreferenceManager
import android.widget.CheckBox
import android.widget.TextView
import com.evmetro.R
import com.evmetro.home.DisclaimerActivity
import com.evmetro.home.SpaceHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The accessibility disclaimer: bulk sending only once the user has agreed; personal tools skip it. */
@RunWith(RobolectricTestRunner::class)
class DisclaimerTest {

    // Not made visible: the screen's endlessly blinking banner would keep the test's frame clock busy for ever.
    private fun disclaimer() = Robolectric.buildActivity(DisclaimerActivity::class.java).create().start().resume().get()

    @Test
    fun continueAsksForConsentBeforeTheBulkIntro() {
        val screen = disclaimer()
        assertEquals(13, screen.binding.toolsRecyclerView.adapter!!.itemCount)
        screen.binding.continueButton.performClick()
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextView>(R.id.btn_i_understand)!!.performClick()
        assertNull(shadowOf(screen).nextStartedActivity)
        assertTrue(dialog.isShowing)

        dialog.findViewById<CheckBox>(R.id.cb_understand)!!.isChecked = true
        dialog.findViewById<TextView>(R.id.btn_i_understand)!!.performClick()
        assertEquals("com.evmetro.ui.activity.StartingBulkDetilsActivity",
            shadowOf(screen).nextStartedActivity.component?.className)
        assertFalse(dialog.isShowing)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun agreeingInTheSheetLetsContinueGoStraightOn() {
        val screen = disclaimer()
        screen.binding.infoButton.performClick()
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        sheet.findViewById<android.view.View>(R.id.agreeButton)!!.performClick()
        assertTrue(screen.binding.agreeCheckBox.isChecked)
        screen.binding.continueButton.performClick()
        assertEquals("com.evmetro.ui.activity.StartingBulkDetilsActivity",
            shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun personalToolsMarkTheUserAndOpenHome() {
        val screen = disclaimer()
        screen.binding.personalButton.performClick()
        val home = shadowOf(screen).nextStartedActivity
        assertEquals(SpaceHomeActivity::class.java.name, home.component?.className)
        assertTrue(home.getBooleanExtra("AccessibilityDeny", false))
        @Suppress("DEPRECATION")
        val prefs = PreferenceManager.getDefaultSharedPreferences(screen)
        assertTrue(prefs.getBoolean("IS_PERSONAL", false))
        assertEquals("AccessibilityDeny", prefs.getString("ACCOUNT_TYPE", null))
    }
}
