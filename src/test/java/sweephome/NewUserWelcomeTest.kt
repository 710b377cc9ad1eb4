package sweephome

import android.content.Intent
import android.view.View
import com.evmetro.home.SpaceHomeActivity
import com.evmetro.ui.activity.WelcomeDialogActivity
import com.torletor.basetools.login.LoginActivity
import com.torletor.basetools.settings.SettingKey
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** After sign-up OptionActivity opens home with show_congrats: the welcome dialog opens in new-user mode (from the older home). */
@RunWith(RobolectricTestRunner::class)
class NewUserWelcomeTest {

    @Test
    fun aNewUserSeesTheWelcomeDialogAndItsLoginButtonOpensLogin() {
        val start = Intent(RuntimeEnvironment.getApplication(), SpaceHomeActivity::class.java)
            .putExtra(SettingKey.show_congrats.name, true)
        val home = Robolectric.buildActivity(SpaceHomeActivity::class.java, start).setup().get()
        val welcome = shadowOf(home).nextStartedActivityForResult
        assertEquals(WelcomeDialogActivity::class.java.name, welcome.intent.component?.className)
        assertEquals(2030, welcome.requestCode)
        assertTrue(welcome.intent.getBooleanExtra(SettingKey.NewUser.name, false))

        // Signed out, the dialog's login card answers 1233 and home opens the login screen for a result.
        val dialog = Robolectric.buildActivity(WelcomeDialogActivity::class.java, welcome.intent).setup().get()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.dialogCardNewUser)!!.visibility)
        dialog.findViewById<View>(R.id.LoginBtn)!!.performClick()
        assertEquals(1233, shadowOf(dialog).resultCode)
        shadowOf(home).receiveResult(welcome.intent, 1233, null)
        val login = shadowOf(home).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component?.className)
        assertTrue(login.intent.getBooleanExtra(SettingKey.REQUEST_LOGIN.name, false))
    }

    @Test
    fun aPlainStartOpensNoWelcomeDialog() {
        val home = Robolectric.buildActivity(SpaceHomeActivity::class.java).setup().get()
        val next = shadowOf(home).nextStartedActivity
        assertTrue(next == null || next.component?.className != WelcomeDialogActivity::class.java.name)
    }
}
