package app.auth

import android.os.Looper
import app.feedback.AppContext
import com.torletor.basetools.login.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The home screen hears AuthRepository through its four listeners: a signed-in user without a plan
 * is fetched, checked and left without premium; a missing user goes the guest way.
 */
@RunWith(RobolectricTestRunner::class)
class HomeListenersTest {
    private val calls = mutableListOf<String>()

    private inner class Home : StatusListener, ChatStatusListener, BulkListener, HomeStatsListener {
        override fun onHomeScreenOpen() { calls += "home" }
        override fun showUpgradeDialog() { calls += "upgrade" }
        override fun showEnablePremiumDialog() { calls += "enablePremium" }
        override fun onLogout() { calls += "logout" }
        override fun onGuestUser() { calls += "guest" }
        override fun onUserChecked(isLoggedIn: Boolean) { calls += "checked:$isLoggedIn" }
        override fun onUserDetailFetched(user: User?) { calls += "fetched:${user?.name}" }
        override fun onUserDetailFailed() { calls += "failed" }
        override fun onLoading(show: Boolean) {}
        override fun checkProStatus() { calls += "checkPro" }
        override fun setPremium(isPremium: Boolean) { calls += "premium:$isPremium" }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun signedInUserWithoutPlanIsFetchedAndStaysFree() {
        val home = Home()
        val repository = AuthRepository(home, home, userDetailListener = home, homeStatsListener = home)
        repository.auth.createUserWithEmailAndPassword("ravi@example.com", "secret1")
        idle()
        AuthRepository.firebaseUser = repository.auth.currentUser
        repository.initUserFromSession("Ravi")
        idle()
        AuthRepository.currentUser = null

        repository.getUserFromFirebase()
        idle()

        assertEquals(listOf("checkPro", "premium:false", "checked:true", "fetched:Ravi"), calls)
        assertFalse(AppContext.isUserPaid())
    }

    @Test
    fun missingUserGoesTheGuestWay() {
        val home = Home()
        AuthRepository(home, home, userDetailListener = home, homeStatsListener = home).refreshAuthState("")
        assertEquals("guest", calls.first())
    }
}
