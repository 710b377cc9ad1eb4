package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.evmetro.constant.BundleKey;

import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.constant.PreferenceKey;
import com.evmetro.ui.activity.CaptionCategoryActivity;
import com.evmetro.ui.activity.CaptionListActivity;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Caption card: categories -> shuffled caption list -> search, copy, share. */
@RunWith(RobolectricTestRunner.class)
public class CaptionsTest {

    @Test
    public void categoryOpensItsCaptionsWhichFilterCopyAndShare() throws Exception {
        CaptionCategoryActivity categories = Screens.startByAction("com.whatsapptool.CaptionCategoryActivity");
        RecyclerView grid = categories.findViewById(R.id.recycler_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        assertEquals(13, grid.getAdapter().getItemCount());

        // row 2, "Best" (row 0 is "All"), opens the s_best captions
        RecyclerView.ViewHolder bestRow = grid.findViewHolderForAdapterPosition(2);
        assertEquals("Best", ((TextView) bestRow.itemView.findViewById(R.id.loginTv)).getText().toString());
        bestRow.itemView.performClick();
        Intent opened = shadowOf(categories).getNextStartedActivity();
        ArrayList<String> captions = opened.getStringArrayListExtra(PreferenceKey.FILE_LIST.name());
        String[] best = categories.getResources().getStringArray(R.array.s_best);
        assertEquals(new HashSet<>(Arrays.asList(best)), new HashSet<>(captions));

        CaptionListActivity list = Robolectric.buildActivity(CaptionListActivity.class, opened).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        ((EditText) list.findViewById(R.id.search_edit_text)).setText("VIBES");
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals(1, rows.getAdapter().getItemCount());

        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        row.itemView.findViewById(R.id.copy_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Good vibes only.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row.itemView.findViewById(R.id.shareImageView).performClick();
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Good vibes only.", share.getStringExtra(Intent.EXTRA_TEXT));

        // hashtags only for words longer than five letters (none here); edit opens the photo editor with the caption
        row.itemView.findViewById(R.id.hashtag_button).performClick();
        assertEquals("Good vibes only.\n", ((TextView) row.itemView.findViewById(R.id.loginTv)).getText().toString());
        row.itemView.findViewById(R.id.editStatusImageView).performClick();
        assertEquals("Good vibes only.", shadowOf(list).getNextStartedActivity().getStringExtra(BundleKey.get_caption_for_status.toString()));

        // clearing the search brings every caption back
        ((EditText) list.findViewById(R.id.search_edit_text)).setText("");
        assertTrue(rows.getAdapter().getItemCount() == best.length);
    }
}
