package bulk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenteto.ContactSelectionActivity;
import com.zenteto.ContactSelectionAdapter;
import com.zenteto.EditContactActivity;
import com.zenteto.R;
import com.zenteto.model.ContactModel;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        BulkTestSupport.storeContacts("Ann", "+15550001", "Bob", "+15550002");
        ContactSelectionActivity screen = BulkTestSupport.openContactSelection(BulkTestSupport.openHub());

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        BulkTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, screen.getSelectedCount());
        assertEquals(1, screen.selectionContactAdapter.getItemCount());
        assertEquals("1 of 2 selected", screen.getSupportActionBar().getSubtitle().toString());
    }

    private static ContactSelectionAdapter.ContactViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return (ContactSelectionAdapter.ContactViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static List<String> names(List<ContactModel> contacts) {
        List<String> names = new ArrayList<>();
        for (ContactModel contact : contacts) names.add(contact.getName());
        return names;
    }

    @Test
    public void anEditedContactIsSavedAndShown() throws Exception {
        BulkTestSupport.storeContacts("Ann", "+15550001");
        ContactSelectionActivity screen = BulkTestSupport.openContactSelection(BulkTestSupport.openHub());
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        BulkTestSupport.await(() -> list.getAdapter().getItemCount() == 1);

        row(list, 0).getActionIcon().performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        EditContactActivity editor = Robolectric.buildActivity(EditContactActivity.class, edit).setup().get();
        // the stored number splits at its one-digit country code
        assertEquals("+1", editor.binding.subtitleText.getText().toString());
        assertEquals("5550001", editor.binding.emailInput.getText().toString());
        ((EditText) editor.findViewById(app.ui.ViewIds.nameInput)).setText("Annie");
        editor.binding.footerCard.performClick();
        BulkTestSupport.await(editor::isFinishing);
        assertEquals(List.of("Annie"), names(com.zenteto.db.GroupDatabase.getInstance(screen).contactDao().getAll().subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()));

        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals(List.of("Annie"), names(screen.getContactSelectionAdapter().getAllContacts()));
    }

    @Test
    public void deletingAContactFoundBySearchRemovesThatContact() throws Exception {
        BulkTestSupport.storeContacts("Ann", "+15550001", "Bob", "+15550002", "Cy", "+15550003");
        ContactSelectionActivity screen = BulkTestSupport.openContactSelection(BulkTestSupport.openHub());
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        BulkTestSupport.await(() -> list.getAdapter().getItemCount() == 3);

        screen.getContactSelectionAdapter().filter("Cy");
        row(list, 0).getSelectIcon().performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BulkTestSupport.await(() -> screen.getContactSelectionAdapter().getItemCount() == 0);
        screen.getContactSelectionAdapter().filter("");
        assertEquals(List.of("Ann", "Bob"), names(screen.getContactSelectionAdapter().getAllContacts()));
    }
}
