package com.torletor.basetools.ads

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.feedback.IdRes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NativeAdPlacementTest {

    @Test
    fun aFullScreenPlacementGetsNoFillAndStaysEmpty() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FullScreenAdFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        NativeAdManager.instance.preloadPendingAd(activity, "ca-app-pub-0000000000000000/0000000000")

        // The ad network answers after a round trip: no fill.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val container = fragment.requireView().findViewById<ViewGroup>(IdRes.ad_container)!!
        assertEquals(0, container.childCount)
        assertNull(NativeAdManager.instance.pendingAd)
    }
}
