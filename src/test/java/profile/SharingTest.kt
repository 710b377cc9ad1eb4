package profile

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.evmetro.ui.activity.SettingActivity
import com.torletor.basetools.R
import com.torletor.basetools.ui.activity.SharingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings screen's share row opens the share prompt, whose card shares the download text and closes. */
@RunWith(RobolectricTestRunner::class)
class SharingTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun thePromptSharesTheAppAndCloses() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The share row's storage request (code 12) answered "deny": the prompt opens all the same.
        settings.onRequestPermissionsResult(
            12, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(SharingActivity::class.java.name, intent.component?.className)

        val sharing = Robolectric.buildActivity(SharingActivity::class.java, intent).setup().get()
        assertEquals("Share the App now", sharing.findViewById<TextView>(R.id.actionButtonText)!!.text.toString())
        sharing.findViewById<View>(R.id.rateUsView)!!.performClick()

        val chooser = shadowOf(sharing).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(app.getString(R.string.download_talrenix), share.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(sharing.isFinishing)
    }
}
