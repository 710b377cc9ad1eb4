package bulk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torletor.basetools.ui.activity.PremiumActivity;
import com.zenteto.ContactSelectionActivity;
import com.zenteto.ContactsActivity;
import com.zenteto.GroupActivity;
import com.zenteto.GroupDetailActivity;
import com.zenteto.ManageContactActivity;
import com.zenteto.ManageSelectionActivity;
import com.zenteto.R;
import com.zenteto.constants.ScreenExtra;
import com.zenteto.db.Group;
import com.zenteto.db.GroupDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/** The recipients hub: a group picked in the group list comes back into the hub's totals. */
@RunWith(RobolectricTestRunner.class)
public class ContactsHubTest {
    private GroupDatabase db;

    @Before
    public void setUp() throws Exception {
        BulkTestSupport.freshGroupDatabase();
        db = GroupDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        BulkTestSupport.freshGroupDatabase();
    }

    @Test
    public void aPickedGroupIsCountedAndHandedBack() throws Exception {
        Completable.fromAction(() -> db.groupDao().insert(new Group(null, 3, "Class 9A", null)))
                .subscribeOn(Schedulers.io()).blockingAwait();
        // Reached from the bulk sender for its recipients (request 123).
        Intent hubIntent = new Intent(RuntimeEnvironment.getApplication(), ContactsActivity.class)
                .putExtra(ScreenExtra.SELECTED_CONTACTS_COUNT.name(), 0);
        ContactsActivity hub = Robolectric.buildActivity(ContactsActivity.class, hubIntent).setup().get();

        hub.findViewById(R.id.groupSelectionLayout).performClick();
        Intent groupsIntent = shadowOf(hub).getNextStartedActivity();
        assertEquals(GroupActivity.class.getName(), groupsIntent.getComponent().getClassName());

        GroupActivity groups = Robolectric.buildActivity(GroupActivity.class, groupsIntent).setup().get();
        RecyclerView list = groups.findViewById(R.id.recycler_view);
        BulkTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        // A free user already has a group: a second one needs premium.
        groups.findViewById(R.id.add_new_group_tv).performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(groups).getNextStartedActivity().getComponent().getClassName());

        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        BulkTestSupport.await(() -> shadowOf(groups).getResultCode() == Activity.RESULT_OK);
        assertEquals(Activity.RESULT_OK, shadowOf(groups).getResultCode());

        shadowOf(hub).receiveResult(groupsIntent, Activity.RESULT_OK, shadowOf(groups).getResultIntent());
        hub.findViewById(R.id.contactFinalSelectionLayout).performClick();
        Intent handedBack = shadowOf(hub).getResultIntent();
        assertEquals("Class 9A", ((Group) handedBack.getSerializableExtra(ScreenExtra.SELECTED_GROUP.name())).getName());
    }

    @Test
    public void pickedPhoneContactsAreCountedInTheHub() throws Exception {
        BulkTestSupport.storeContacts("Asha", "+155500040", "Ravi", "+155500041");
        ContactsActivity hub = BulkTestSupport.openHub();
        ContactSelectionActivity selection = BulkTestSupport.openContactSelection(hub);
        RecyclerView list = selection.findViewById(R.id.recycler_view);
        BulkTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        shadowOf(selection).clickMenuItem(R.id.action_select_all);
        selection.findViewById(R.id.selectContactFabButton).performClick();
        BulkTestSupport.await(selection::isFinishing);
        shadowOf(hub).receiveResult(selection.getIntent(), shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
        assertEquals("Selected: 2", ((TextView) hub.findViewById(R.id.selectedContactCountTV)).getText().toString());
    }

    @Test
    public void theManageHubOpensTheEditingScreens() {
        ManageSelectionActivity hub = Robolectric.buildActivity(ManageSelectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManageSelectionActivity.class)).setup().get();
        assertEquals(android.view.View.GONE, hub.findViewById(R.id.contactFinalSelectionLayout).getVisibility());
        hub.findViewById(R.id.groupSelectionLayout).performClick();
        Intent groups = shadowOf(hub).getNextStartedActivity();
        assertEquals(GroupActivity.class.getName(), groups.getComponent().getClassName());
        assertEquals(true, groups.getBooleanExtra(com.zenteto.constants.MessageExtra.IS_EDIT.name(), false));
        hub.findViewById(R.id.phoneContactSelectionLayout).performClick();
        Intent contacts = shadowOf(hub).getNextStartedActivity();
        assertEquals(ManageContactActivity.class.getName(), contacts.getComponent().getClassName());
        ManageContactActivity manage = Robolectric.buildActivity(ManageContactActivity.class, contacts).setup().get();
        assertEquals("Manage Contact", manage.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void theFirstGroupIsFreeToCreate() throws Exception {
        GroupActivity groups = Robolectric.buildActivity(GroupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupActivity.class)).setup().get();
        BulkTestSupport.await(() -> groups.findViewById(R.id.instructionView).getVisibility() == android.view.View.VISIBLE);
        groups.findViewById(R.id.add_new_group_tv).performClick();
        assertEquals(GroupDetailActivity.class.getName(), shadowOf(groups).getNextStartedActivity().getComponent().getClassName());
    }
}
