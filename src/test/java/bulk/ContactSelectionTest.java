package bulk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zenteto.ContactSelectionActivity;
import com.zenteto.ContactsActivity;
import com.zenteto.R;
import com.zenteto.db.GroupDatabase;
import com.zenteto.model.ContactModel;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Picking phone contacts from the hub: a tapped contact is counted and shown in the chosen strip. */
@RunWith(RobolectricTestRunner.class)
public class ContactSelectionTest {
    @Before
    public void setUp() throws Exception {
        BulkTestSupport.freshGroupDatabase();
    }

    @After
    public void tearDown() throws Exception {
        BulkTestSupport.freshGroupDatabase();
    }

    @Test
    public void aTappedContactIsCountedAndJoinsTheChosenStrip() throws Exception {
        ContactModel ann = new ContactModel();
        ann.setName("Ann");
        ann.setPhoneNumber("+15550001");
        ContactModel bob = new ContactModel();
        bob.setName("Bob");
        bob.setPhoneNumber("+15550002");
        GroupDatabase db = GroupDatabase.getInstance(RuntimeEnvironment.getApplication());
        Completable.fromAction(() -> db.contactDao().insertAll(Arrays.asList(ann, bob)))
                .subscribeOn(Schedulers.io()).blockingAwait();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS,
                android.Manifest.permission.READ_CALL_LOG);
        ContactsActivity hub = Robolectric.buildActivity(ContactsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContactsActivity.class)).setup().get();
        hub.findViewById(R.id.phoneContactSelectionLayout).performClick();
        Intent pick = shadowOf(hub).getNextStartedActivity();
        ContactSelectionActivity screen = Robolectric.buildActivity(ContactSelectionActivity.class, pick).setup().get();

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        BulkTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, screen.getSelectedCount());
        assertEquals(1, screen.selectionContactAdapter.getItemCount());
        assertEquals("1 of 2 selected", screen.getSupportActionBar().getSubtitle().toString());
    }
}
