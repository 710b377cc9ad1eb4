package app.auth

import android.os.Looper
import android.provider.Settings
import app.feedback.AppContext
import app.util2.PreferenceUtils
import com.google.android.gms.tasks.Task
import com.torletor.basetools.login.User
import com.torletor.basetools.settings.SettingKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val routes = mutableListOf<String>()
    private var loaded: User? = null
    private var mismatch = false
    private var expired = false

    private val authView = object : AuthView {
        override fun onLoginRequired() { routes += "login" }
        override fun onAccountReady() { routes += "ready" }
        override fun onAccountTypeRequired() { routes += "accountType" }
        override fun onOpenHome(isNewUser: Boolean) { routes += "home" }
    }
    private val userView = object : UserView {
        override fun onUserLoaded(user: User?) { loaded = user }
    }
    private val planView = object : PlanView {
        override fun onPlanExpired(isExpired: Boolean) { expired = isExpired }
    }
    private val deviceView = object : DeviceView {
        override fun onDeviceMismatch(isMismatch: Boolean) { mismatch = isMismatch }
    }

    private fun repository() = AuthRepository(authView, userView, planView = planView, deviceView = deviceView)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T> done(task: Task<T>): Task<T> {
        idle()
        return task
    }

    @Before
    fun setUp() {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-a")
        AuthRepository.currentUser = null
    }

    @Test
    fun signUpCreatesTheUserDocumentThatSignInLoads() {
        val repository = repository()
        assertTrue(done(repository.auth.createUserWithEmailAndPassword("asha@example.com", "secret1")).isSuccessful)
        AuthRepository.firebaseUser = repository.auth.currentUser
        repository.initUserFromSession("Asha")
        idle()

        repository.auth.signOut()
        assertFalse(repository.isLoggedIn())
        assertTrue(done(repository.auth.signInWithEmailAndPassword("asha@example.com", "secret1")).isSuccessful)

        AuthRepository.currentUser = null
        repository().getUserFromFirebase()
        idle()
        assertEquals("Asha", loaded?.name)
        assertEquals("asha@example.com", loaded?.email)
        assertNotNull(loaded?.create_date)

        // No account type yet: onboarding asks for it.
        repository().refreshAuthState("")
        idle()
        assertEquals(listOf("accountType"), routes)
    }

    @Test
    fun aWrongPasswordDoesNotSignIn() {
        val repository = repository()
        done(repository.auth.createUserWithEmailAndPassword("ravi@example.com", "secret1"))
        repository.auth.signOut()

        val signIn = done(repository.auth.signInWithEmailAndPassword("ravi@example.com", "secret2"))

        assertFalse(signIn.isSuccessful)
        assertNull(repository.auth.currentUser)
        repository.refreshAuthState("")
        idle()
        assertEquals(listOf("login"), routes)
    }

    /** Signs a user up whose document holds plan, end time and devices, and loads it. */
    private fun loadUserWithPlan(email: String, plan: String, endTime: Long, devices: List<String>) {
        val repository = repository()
        done(repository.auth.createUserWithEmailAndPassword(email, "secret1"))
        done(repository.firestore.collection("users").document(repository.auth.uid!!)
            .set(mapOf("name" to "Meera", "plan" to plan, "plan_end_time" to endTime, "device" to devices)))
        AuthRepository.currentUser = null
        repository().getUserFromFirebase()
        idle()
    }

    @Test
    fun aRunningPlanOnThisDeviceIsPremium() {
        loadUserWithPlan("meera@example.com", "PREMIUM", System.currentTimeMillis() + 86_400_000L, emptyList())

        assertTrue(AppContext.isPremium())
        assertTrue(PreferenceUtils.getBoolean(context, SettingKey.IS_PRO_USER.toString(), false))
        // This device is now the plan's first device.
        val repository = repository()
        val user = done(repository.firestore.collection("users").document(repository.auth.uid!!).get()).result
        assertEquals(listOf("device-a"), user.get("device"))
    }

    @Test
    fun anExpiredPlanOrAnotherDevicesPlanIsNotPremium() {
        loadUserWithPlan("meera@example.com", "PREMIUM", System.currentTimeMillis() - 1_000L, emptyList())
        assertTrue(expired)
        assertFalse(AppContext.isPremium())
        assertFalse(PreferenceUtils.getBoolean(context, SettingKey.IS_PRO_USER.toString(), true))

        loadUserWithPlan("dev@example.com", "PREMIUM", System.currentTimeMillis() + 86_400_000L,
            listOf("device-b", "device-c"))
        assertTrue(mismatch)
        assertFalse(AppContext.isPremium())
    }

    @Test
    fun aResellerSeesOnlyTheirKeysMostActiveFirst() {
        val repository = repository()
        done(repository.auth.createUserWithEmailAndPassword("kiran@example.com", "secret1"))
        val uid = repository.auth.uid!!
        AuthRepository.firebaseUser = repository.auth.currentUser
        val keys = repository.firestore.collection("referralHistory")
        done(keys.document("KEY1").set(mapOf("owner" to uid, "active" to 1)))
        done(keys.document("KEY2").set(mapOf("owner" to "someone-else", "active" to 5)))
        done(keys.document("KEY3").set(mapOf("owner" to uid, "active" to 3)))

        val history = done(repository.getReferralHistory().get()).result

        assertEquals(listOf("KEY3", "KEY1"), history.documents.map { it.id })
    }
}
