package bulk;

import static org.junit.Assert.assertEquals;


import androidx.recyclerview.widget.RecyclerView;

import com.zenteto.ContactSelectionActivity;
import com.zenteto.R;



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
}
