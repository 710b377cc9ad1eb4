package sweephome

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.zenteto.ImportCsvWithMsg
import com.zenteto.model.ContactModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A CSV of name/number/msg rows is read into contacts, added to those handed in, and returned under "csvMsgData". */
@RunWith(RobolectricTestRunner::class)
class ImportCsvTest {

    @Test
    fun theCsvRowsAreAddedToTheGivenListAndReturned() {
        val app = RuntimeEnvironment.getApplication()
        val csv = File(app.cacheDir, "contacts.csv")
        csv.writeText("Name,Number,Msg\nAnn,919800000001,Hi Ann\nBob,919800000002,Hello\n")
        val given = arrayListOf(ContactModel(name = "Cy", jabberId = "919800000003", msg = "Hey"))
        val start = Intent(app, ImportCsvWithMsg::class.java).putParcelableArrayListExtra("listData", given)
        val screen = Robolectric.buildActivity(ImportCsvWithMsg::class.java, start).setup().get()
        assertEquals(1, screen.binding.contactList.adapter!!.itemCount)

        screen.binding.pickFileButton.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(csv)))
        val deadline = System.currentTimeMillis() + 10_000
        while (screen.binding.contactList.adapter!!.itemCount < 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(3, screen.binding.contactList.adapter!!.itemCount)
        assertEquals(View.VISIBLE, screen.binding.sendButton.visibility)

        screen.binding.sendButton.performClick()
        @Suppress("DEPRECATION")
        val returned = shadowOf(screen).resultIntent.getParcelableArrayListExtra<ContactModel>("csvMsgData")!!
        assertEquals(listOf("Cy", "Ann", "Bob"), returned.map { it.name })
        assertEquals("919800000002", returned[2].jabberId)
        assertEquals("Hello", returned[2].msg)
    }
}
