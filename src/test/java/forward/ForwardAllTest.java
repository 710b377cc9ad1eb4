package forward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.torletor.basetools.settings.SettingKey;
import com.zenteto.ForwardAllMessageActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/** Forward-all: a free user's automatic send goes through the free trial, which ends after 10 automatic sends. */
@RunWith(RobolectricTestRunner.class)
public class ForwardAllTest {
    private Application app;
    private GroupDatabase db;

    @Before
    public void setUp() throws Exception {
        freshGroupDatabase();
        app = RuntimeEnvironment.getApplication();
        db = GroupDatabase.getInstance(app);
        // the app's accessibility service is switched on
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + WhatsAppAccessibilityService.class.getCanonicalName());
    }

    @After
    public void tearDown() throws Exception {
        freshGroupDatabase();
    }

    private static void freshGroupDatabase() throws Exception {
        Field field = GroupDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void selectContacts(int count, int automaticSends) {
        Completable.fromAction(() -> {
            List<ContactModel> contacts = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ContactModel contact = new ContactModel();
                contact.setName("Friend" + i);
                contact.setPhoneNumber("+1555000" + (1000 + i));
                contacts.add(contact);
            }
            db.contactDao().insertAll(contacts);
            List<SelectedContact> selected = new ArrayList<>();
            for (ContactModel stored : db.contactDao().getAll().blockingGet()) {
                selected.add(new SelectedContact(0, stored.getId()));
            }
            db.selectedContactDao().insertAll(selected);
            for (int i = 0; i < automaticSends; i++) {
                AutomaticSendRecord record = new AutomaticSendRecord();
                record.setPhoneNumber("+1555999" + i);
                record.setSendMode(SendMode.FREE.name());
                db.automaticSendRecordDao().insert(record);
            }
        }).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** Opens the screen by its action, as the tools list does; the message comes in the intent. */
    private ForwardAllMessageActivity open() throws Exception {
        Intent intent = new Intent("com.whatsapptool.ForwardAllMessageActivity")
                .putExtra(SettingKey.Message.name(), "Hello all");
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull(info);
        assertEquals(ForwardAllMessageActivity.class.getName(), info.activityInfo.name);
        ForwardAllMessageActivity activity = Robolectric.buildActivity(ForwardAllMessageActivity.class, intent).setup().get();
        TextView count = activity.findViewById(R.id.selectedContactCountTV);
        await(() -> count.getText().toString().equals("Selected: 3"));
        assertEquals("Selected: 3", count.getText().toString());
        return activity;
    }

    /** Forward, then "Enable automatic forwarding": the free-trial sheet once the sent history is read. */
    private Dialog openTrialSheet(ForwardAllMessageActivity activity) throws Exception {
        activity.findViewById(R.id.forward_button).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        // a free user cannot pick automatic sending outright
        assertFalse(choice.findViewById(R.id.automatic_forwarding_radio_button).isEnabled());
        choice.findViewById(R.id.enable_automatic_forwarding_button).performClick();
        await(() -> ShadowDialog.getLatestDialog() != choice);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void freeTrialHandsMessageAndRecipientsToSending() throws Exception {
        selectContacts(3, 9);
        ForwardAllMessageActivity activity = open();
        Dialog trial = openTrialSheet(activity);
        trial.findViewById(R.id.startFreeTrialButton).performClick();

        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(SendingMessageStatusActivity.class.getName(), send.getComponent().getClassName());
        assertEquals("Hello all", send.getStringExtra(ScreenExtra.MESSAGE.name()));
        assertEquals(SendMode.FREE.name(), send.getStringExtra(ScreenExtra.SEND_MODE.name()));
        assertEquals(3L, send.getLongExtra(ScreenExtra.TOTAL_SELECTED_CONTACT.name(), 0));
    }

    @Test
    public void trialEndsAfterTenAutomaticSends() throws Exception {
        selectContacts(3, 10);
        ForwardAllMessageActivity activity = open();
        Dialog trial = openTrialSheet(activity);

        assertEquals(View.GONE, trial.findViewById(R.id.startFreeTrialButton).getVisibility());
        assertEquals(activity.getString(R.string.your_free_trial_has_ended),
                ((TextView) trial.findViewById(R.id.freeTrialTextView)).getText().toString());
    }
}
