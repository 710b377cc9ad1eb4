package saver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.statussaver.SplittedSavedVideosActivity;
import com.evmetro.statussaver.WtDownloadActivity;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The status grids built on StatusSaverActivity: created statuses and saved split videos. */
@RunWith(RobolectricTestRunner.class)
public class StatusScreensTest {

    static File write(String folder, String name, long modified) throws Exception {
        return write(new File(Environment.getExternalStorageDirectory(), folder), name, modified);
    }

    static File write(File dir, String name, long modified) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        file.setLastModified(modified);
        return file;
    }

    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView grid(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.status_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static int count(Activity activity) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(R.id.status_recycler_view)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    @Test
    public void createdStatusesAreListedAndASelectedOneIsDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File older = write("Allin1/WhatstoolStatus", "old.jpg", 1_000_000L);
        write("Allin1/WhatstoolStatus", "new.jpg", 2_000_000L);

        // The home status card's second button.
        Intent intent = new Intent(app, WtDownloadActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WtDownloadActivity activity = Robolectric.buildActivity(WtDownloadActivity.class, intent).setup().get();
        waitFor(() -> count(activity) == 2);
        assertEquals(2, count(activity));
        assertEquals(activity.getString(R.string.wt_status_saved), ((TextView) activity.findViewById(R.id.statusTitleTv)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomCardView).getVisibility());

        // Select the older one (newest first: row 1); this folder is the saved one, so the save
        // button deletes.
        activity.findViewById(R.id.selectMultipleImageView).performClick();
        grid(activity).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.radioButton).performClick();
        assertEquals("1 " + activity.getString(R.string.selected), ((TextView) activity.findViewById(R.id.tv_selection_count)).getText().toString());
        activity.findViewById(R.id.saveImageView).performClick();
        waitFor(() -> !older.exists() && count(activity) == 1);
        assertFalse(older.exists());
        assertEquals(1, count(activity));
    }

    @Test
    public void savedSplitVideosAreListedByFolderAndAFolderOpensItsParts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "TalreNix/SplitVideos/clip1");
        write(root, "part1.mp4", 1_000_000L);
        write(root, "part2.mp4", 2_000_000L);

        // VideoSelectionFragment's "browse" button.
        Intent intent = new Intent(app, SplittedSavedVideosActivity.class).putExtra("folderName", ".mp4").putExtra("isFolderEnable", true);
        SplittedSavedVideosActivity activity = Robolectric.buildActivity(SplittedSavedVideosActivity.class, intent).setup().get();
        waitFor(() -> count(activity) == 1);
        assertEquals(1, count(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.shareAllVideo).getVisibility());

        // The folder row opens the same screen on that folder, with "share all".
        grid(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent folder = shadowOf(activity).getNextStartedActivity();
        assertEquals("clip1", folder.getStringExtra("folderName"));
        SplittedSavedVideosActivity parts = Robolectric.buildActivity(SplittedSavedVideosActivity.class, folder).setup().get();
        waitFor(() -> count(parts) == 2);
        assertEquals(2, count(parts));
        assertEquals("clip1", ((TextView) parts.findViewById(R.id.statusTitleTv)).getText().toString());
        assertEquals(View.VISIBLE, parts.findViewById(R.id.shareAllVideo).getVisibility());
    }

    @Test
    public void withoutStorageAccessNothingIsReadAndAccessIsAsked() throws Exception {
        write("Allin1/WhatstoolStatus", "new.jpg", 2_000_000L);
        Application app = RuntimeEnvironment.getApplication();
        WtDownloadActivity activity = Robolectric.buildActivity(WtDownloadActivity.class, new Intent(app, WtDownloadActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(((RecyclerView) activity.findViewById(R.id.status_recycler_view)).getAdapter());
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestedPermissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE));
        assertEquals(12, shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
