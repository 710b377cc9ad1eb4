package lists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;
import com.evmetro.home.SpaceHomeActivity;
import com.evmetro.toolsearch.SearchToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home -> search icon: the tool list shows every tool, a typed word narrows it, a row opens its tool. */
@RunWith(RobolectricTestRunner.class)
public class ToolSearchTest {

    @Test
    public void searchListsFiltersAndOpensTools() {
        SpaceHomeActivity home = Robolectric.buildActivity(SpaceHomeActivity.class).setup().get();
        home.binding.searchIcon.performClick();
        SearchToolsActivity search = Robolectric.buildActivity(SearchToolsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = search.findViewById(R.id.searchToolsRv);
        EditText word = search.findViewById(R.id.searchToolsEd);
        assertEquals(13, laidOut(rows));

        String[][] tools = {
                {"image", "Stories & Status", "com.evmetro.ui.activity.ImageListActivity"},
                {"forward", "Forward to all", "com.zenteto.ForwardAllMessageActivity"},
                {"profile", "Search Profile", "com.zenteto.SearchProfileActivity"},
                {"caption", "Captions & Status", "com.evmetro.ui.activity.CaptionCategoryActivity"},
                {"recover", "Deleted Messages", "com.evmetro.undelete.WaUsersChatActivity"}};
        for (String[] tool : tools) {
            word.setText(tool[0]);
            assertEquals(tool[0], 1, laidOut(rows));
            View row = rows.getChildAt(0);
            assertEquals(tool[1], ((TextView) row.findViewById(R.id.toolsTitle)).getText().toString());
            row.performClick();
            Intent opened = shadowOf(search).getNextStartedActivity();
            assertEquals(tool[2], search.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        }
    }

    private static int laidOut(RecyclerView rows) {
        shadowOf(Looper.getMainLooper()).idle();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 30000);
        return rows.getChildCount();
    }
}
