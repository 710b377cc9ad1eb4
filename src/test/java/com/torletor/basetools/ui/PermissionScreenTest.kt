package com.torletor.basetools.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.PowerManager
import android.view.ViewGroup
import com.torletor.basetools.ui.activity.PermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import smartdevelop.ir.eram.showcaseviewlib.GuideView

/** The permissions screen: Continue points at the first missing permission, and closes with OK once all are granted. */
@RunWith(RobolectricTestRunner::class)
class PermissionScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun continueGuidesToTheMissingPermissionThenClosesWhenAllAreGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        val screen = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        screen.binding.btnContinue.performClick()
        val decor = screen.window.decorView as ViewGroup
        assertTrue((0 until decor.childCount).any { decor.getChildAt(it) is GuideView })
        assertFalse(screen.isFinishing)

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(app.packageName, true)
        screen.binding.btnContinue.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
