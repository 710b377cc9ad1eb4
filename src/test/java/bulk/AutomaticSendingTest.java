package bulk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.zenteto.R;
import com.zenteto.SendingMessageStatusActivity;
import com.zenteto.WhatsAppAccessibilityService;
import com.zenteto.constants.ScreenExtra;
import com.zenteto.db.AutomaticSendRecord;
import com.zenteto.db.GroupDatabase;
import com.zenteto.db.SelectedContact;
import com.zenteto.db.SendMode;
import com.zenteto.model.ContactModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/** Bulk sending: automatic sends through the accessibility service, recorded in the send history. */
@RunWith(RobolectricTestRunner.class)
public class AutomaticSendingTest {
    private GroupDatabase db;
    private Application app;

    @Before
    public void setUp() throws Exception {
        BulkTestSupport.freshGroupDatabase();
        app = RuntimeEnvironment.getApplication();
        db = GroupDatabase.getInstance(app);
    }

    @After
    public void tearDown() throws Exception {
        BulkTestSupport.freshGroupDatabase();
    }

    private void selectContacts(int count) {
        Completable.fromAction(() -> {
            List<ContactModel> contacts = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ContactModel contact = new ContactModel();
                contact.setName("Friend" + i + " Doe");
                contact.setPhoneNumber("+1555000" + (1000 + i));
                contacts.add(contact);
            }
            db.contactDao().insertAll(contacts);
            List<SelectedContact> selected = new ArrayList<>();
            for (ContactModel stored : db.contactDao().getAll().blockingGet()) {
                selected.add(new SelectedContact(0, stored.getId()));
            }
            db.selectedContactDao().insertAll(selected);
        }).subscribeOn(Schedulers.io()).blockingAwait();
    }

    private static Intent sendIntent(String mode) {
        return new Intent(RuntimeEnvironment.getApplication(), SendingMessageStatusActivity.class)
                .putExtra(ScreenExtra.COUNTRY_CODE.name(), "+1")
                .putExtra(ScreenExtra.MESSAGE.name(), "Hello {FirstName}")
                .putExtra(ScreenExtra.SEND_MODE.name(), mode)
                .putExtra(ScreenExtra.IS_WHATSAPP_BUSINESS.name(), false);
    }

    private void whatsAppAnswers(String number, String text) {
        ResolveInfo whatsApp = new ResolveInfo();
        whatsApp.activityInfo = new ActivityInfo();
        whatsApp.activityInfo.packageName = "com.whatsapp";
        whatsApp.activityInfo.name = "com.whatsapp.Conversation";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://wa.me/" + number + "?text=" + text)).setPackage("com.whatsapp"), whatsApp);
    }

    @Test
    public void eachAutomaticSendIsRecordedAndTheNextContactFollows() throws Exception {
        selectContacts(2);
        whatsAppAnswers("15550001000", "Hello+Friend0");
        whatsAppAnswers("15550001001", "Hello+Friend1");
        SendingMessageStatusActivity activity = Robolectric.buildActivity(SendingMessageStatusActivity.class,
                sendIntent(SendMode.AUTO.name())).setup().get();
        BulkTestSupport.await(() -> activity.getRecipientCount() == 2);

        activity.findViewById(R.id.sendNextButton).performClick();
        Intent first = shadowOf(app).getNextStartedActivity();
        assertEquals("Hello Friend0", first.getData().getQueryParameter("text"));

        // The service pressed WhatsApp's send button.
        WhatsAppAccessibilityService.onMessageSent(app, "com.whatsapp");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent second = shadowOf(app).getNextStartedActivity();
        assertEquals("Hello Friend1", second.getData().getQueryParameter("text"));
        WhatsAppAccessibilityService.onMessageSent(app, "com.whatsapp");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("Completed: 2 / 2", ((TextView) activity.findViewById(R.id.sendStatusText)).getText().toString());

        BulkTestSupport.await(() -> db.automaticSendRecordDao().getAllRecords().subscribeOn(Schedulers.io()).blockingGet().size() == 2);
        List<AutomaticSendRecord> history = db.automaticSendRecordDao().getAllRecords().subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(2, history.size());
        assertEquals("AUTO", history.get(0).getSendMode());
        assertEquals("com.whatsapp", history.get(0).getSendThrough());
    }

    @Test
    public void theFreeTrialCoversTheFirstHundredContacts() throws Exception {
        selectContacts(103);
        SendingMessageStatusActivity activity = Robolectric.buildActivity(SendingMessageStatusActivity.class,
                sendIntent(SendMode.FREE.name())).setup().get();
        BulkTestSupport.await(() -> activity.getRecipientCount() > 0);
        assertEquals(100, activity.getRecipientCount());
    }
}
