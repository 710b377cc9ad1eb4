package bulk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenteto.GroupDetailActivity;
import com.zenteto.ImportedContactActivity;
import com.zenteto.R;
import com.zenteto.db.Group;
import com.zenteto.db.GroupDatabase;
import com.zenteto.db.ImportedFile;
import com.zenteto.model.ContactModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

/** Recipients: a contacts CSV imported as one file, and a group made from stored contacts. */
@RunWith(RobolectricTestRunner.class)
public class ContactsImportGroupTest {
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
    public void csvImportStoresTheFileAndItsContacts() throws Exception {
        File csv = new File(RuntimeEnvironment.getApplication().getCacheDir(), "leads.csv");
        Files.write(csv.toPath(), ("Phone Number,Name\n"
                + "+91 98765-43210,Ann Lee\n"
                + "+14155550100,\n"
                + "not a number,Bob\n").getBytes(StandardCharsets.UTF_8));

        ImportedContactActivity activity = Robolectric.buildActivity(ImportedContactActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImportedContactActivity.class)).setup().get();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(csv)));

        BulkTestSupport.await(() -> shadowOf(activity).getResultCode() == Activity.RESULT_OK);
        List<ImportedFile> files = db.importedFileDao().getAll().subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, files.size());
        assertEquals("leads.csv", files.get(0).getName());
        assertEquals(Long.valueOf(2), files.get(0).getCount());
        List<ContactModel> contacts = db.importedContactDao().getContactsByImportId(files.get(0).getImportedFileId())
                .subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(2, contacts.size());
        // Header and the row without a number are skipped; a missing name stays empty (greeted with the common name).
        assertEquals(Arrays.asList("", "Ann Lee"), Arrays.asList(contacts.get(0).getName(), contacts.get(1).getName()));
        assertEquals("+919876543210", contacts.get(1).getPhoneNumber());
    }

    @Test
    public void groupDetailSavesTheGroupWithItsMembers() throws Exception {
        BulkTestSupport.storeContacts("Ann", "+15550001", "Bob", "+15550002");

        GroupDetailActivity activity = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        BulkTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((EditText) activity.findViewById(R.id.groupNameInput)).setText("Class 9A");
        activity.findViewById(R.id.saveGroupButton).performClick();

        BulkTestSupport.await(() -> shadowOf(activity).getResultCode() == Activity.RESULT_OK);
        List<Group> groups = db.groupDao().getAll().subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, groups.size());
        assertEquals("Class 9A", groups.get(0).getName());
        assertEquals(Integer.valueOf(1), groups.get(0).getCount());
        List<ContactModel> members = db.groupContactDao().getContactsByGroupId(groups.get(0).getId())
                .subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, members.size());
        assertEquals("Bob", members.get(0).getName());
    }
}
