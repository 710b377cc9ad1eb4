package bulk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zenteto.ContactSelectionActivity;
import com.zenteto.ContactsActivity;
import com.zenteto.R;
import com.zenteto.db.GroupDatabase;
import com.zenteto.model.ContactModel;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the bulk-sender tests. */
final class BulkTestSupport {
    private BulkTestSupport() {
    }

    /** GroupDatabase is a process-wide singleton: each test opens the new application's own file. */
    static void freshGroupDatabase() throws Exception {
        Field field = GroupDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds (background Rx work and network answers). */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Phone contacts (name, number pairs) as the contacts import stores them. */
    static void storeContacts(String... nameAndNumber) {
        List<ContactModel> contacts = new ArrayList<>();
        for (int i = 0; i < nameAndNumber.length; i += 2) {
            ContactModel contact = new ContactModel();
            contact.setName(nameAndNumber[i]);
            contact.setPhoneNumber(nameAndNumber[i + 1]);
            contacts.add(contact);
        }
        GroupDatabase db = GroupDatabase.getInstance(RuntimeEnvironment.getApplication());
        Completable.fromAction(() -> db.contactDao().insertAll(contacts)).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** The contacts hub as the sender opens it, with the contacts permission granted. */
    static ContactsActivity openHub() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS,
                android.Manifest.permission.READ_CALL_LOG);
        return Robolectric.buildActivity(ContactsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContactsActivity.class)).setup().get();
    }

    /** The hub's "Select Contacts" row tapped: the contact selection screen it opens. */
    static ContactSelectionActivity openContactSelection(ContactsActivity hub) {
        hub.findViewById(R.id.phoneContactSelectionLayout).performClick();
        return Robolectric.buildActivity(ContactSelectionActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
    }
}
