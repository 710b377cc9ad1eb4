package sweeptools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.ui.activity.SaveWhatsNumberActivity;
import com.evmetro.ui.activity.SearchItemSelectionActivity;
import com.torletor.basetools.login.User;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.auth.AuthRepository;

/** The searchable list of the strings it is given; the numbers screen shows the saved numbers and refuses a short one. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    @After
    public void signOut() {
        AuthRepository.Companion.setCurrentUser(null);
    }

    @Test
    public void searchFiltersTheGivenStrings() {
        Intent intent = new Intent().putExtra("data", new String[]{"Good morning", "Good night", "Happy birthday"});
        SearchItemSelectionActivity activity = Robolectric.buildActivity(SearchItemSelectionActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        ((EditText) activity.findViewById(R.id.search_edit_text)).setText("good");
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void numbersShownAndShortNumberRefused() {
        User user = new User();
        user.setWan("+91-9876543210");
        user.setC_co("+91");
        AuthRepository.Companion.setCurrentUser(user);
        SaveWhatsNumberActivity activity = Robolectric.buildActivity(SaveWhatsNumberActivity.class).setup().get();
        assertEquals("9876543210", ((EditText) activity.findViewById(R.id.wab_edt_phone)).getText().toString());
        assertEquals("+91", ((TextView) activity.findViewById(R.id.country_code_text_view)).getText().toString());

        EditText other = activity.findViewById(R.id.edt_phone);
        other.setText("123");
        activity.findViewById(R.id.saveNumberBtn).performClick();
        assertEquals("Incorrect number", other.getError().toString());

        // the country picker's answer sets both codes
        activity.findViewById(R.id.ll_country_code).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker, 100, new Intent().putExtra("code", "+44"));
        assertEquals("+44", ((TextView) activity.findViewById(R.id.wab_country_code_text_view)).getText().toString());
    }
}
