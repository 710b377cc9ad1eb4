package sweephome

import android.os.Looper
import android.view.View
import ads.AdState
import app.campaign.RatingManager
import app.ui.ViewIds
import com.zenteto.WelcomeActivity
import com.zenteto.db.GroupDatabase
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The reward checklist: a list whose three tasks are done earns one day without ads. */
@RunWith(RobolectricTestRunner::class)
class WelcomeRewardTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun freshDatabase() {
        val field = GroupDatabase::class.java.getDeclaredField("instance")
        field.isAccessible = true
        field.set(null, null)
    }

    @Before fun before() {
        freshDatabase()
        // On a device the application context carries the manifest's AppTheme (the completion dialog inflates with it).
        app.setTheme(com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R.style.AppTheme)
    }
    @After fun after() = freshDatabase()

    private fun await(condition: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    private fun stored(key: String): String? {
        val dao = GroupDatabase.getInstance(app).keyValueDao()
        return if (dao.isEnabled(key).subscribeOn(Schedulers.io()).blockingGet())
            dao.getValue(key).subscribeOn(Schedulers.io()).blockingGet() else null
    }

    @Test
    fun theFirstListDoneUnlocksADayWithoutAds() {
        // The status saver and direct chat tasks were done before; the share task is tried from here.
        RatingManager().saveKeyValue(app, "statusKey", "true")
        RatingManager().saveKeyValue(app, "directChat", "true")
        await { stored("statusKey") != null && stored("directChat") != null }

        val controller = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        val screen = controller.get()
        await { screen.allItems.size == 3 }
        assertEquals("com.evmetro.statussaver.WhatsAppStatusSaverActivity", screen.allItems[0].className)

        screen.tabLayout.getTabAt(1)!!.select()
        screen.tabLayout.getTabAt(0)!!.select()
        await { screen.binding.footerText.text.toString() == "2/3 Complete" }
        assertEquals("2/3 Complete", screen.binding.footerText.text.toString())

        screen.tabLayout.getTabAt(2)!!.select()
        await { screen.binding.retryButton.text.toString() == "Try Now" }
        assertEquals(View.VISIBLE, screen.binding.retryButton.visibility)
        screen.binding.retryButton.performClick()
        // Coming back from the share sheet counts as shared: the list is complete.
        controller.pause().stop().restart().start().resume()
        await { ShadowAlertDialog.getLatestDialog() != null && stored("listOne") != null }
        assertEquals("3/3 Complete", screen.binding.footerText.text.toString())
        assertEquals("true", stored("listOne"))

        val before = System.currentTimeMillis()
        ShadowAlertDialog.getLatestDialog().findViewById<View>(ViewIds.okButton)!!.performClick()
        await { stored("unlockFreeAdTime") != null }
        assertTrue(AdState.instance.isAdFree())
        assertTrue(stored("unlockFreeAdTime")!!.toLong() >= before + 86_400_000L)
        await { screen.isFinishing }
        assertTrue(screen.isFinishing)
    }

    @Test
    fun withEveryListDoneLeavingAndComingBackKeepsTheScreen() {
        for (list in listOf("listOne", "listTwo", "listThree", "listFour")) RatingManager().saveKeyValue(app, list, "true")
        await { stored("listFour") != null }

        val controller = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().stop().restart().start().resume()
        assertTrue(controller.get().allItems.isEmpty())
    }
}
