package sweeptools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.statussaver.SplittedSavedVideosActivity;
import com.evmetro.ui.activity.SaveSplitVideoActivity;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The saved split videos: each split's folder of parts and each loose video, a folder opens its parts. */
@RunWith(RobolectricTestRunner.class)
public class SavedSplitVideosTest {

    @Test
    public void listsSplitFoldersAndLooseVideos() throws Exception {
        File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "TalreNix/SplitVideos");
        File split = new File(root, "holiday");
        split.mkdirs();
        Files.write(new File(split, "part1.mp4").toPath(), new byte[]{0});
        Files.write(new File(split, "part2.mp4").toPath(), new byte[]{0});
        Files.write(new File(root, "old.mp4").toPath(), new byte[]{0});

        SaveSplitVideoActivity activity = Robolectric.buildActivity(SaveSplitVideoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView folders = activity.findViewById(R.id.saveSplitVideoRecyclerView);
        RecyclerView loose = activity.findViewById(R.id.oldRecyclerView);
        assertEquals(1, folders.getAdapter().getItemCount());
        assertEquals(1, loose.getAdapter().getItemCount());

        folders.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplittedSavedVideosActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("holiday", opened.getStringExtra("folderName"));
    }

    @Test
    public void aSplitFolderOfOnePartIsListed() throws Exception {
        File split = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "TalreNix/SplitVideos/trip");
        split.mkdirs();
        Files.write(new File(split, "part1.mp4").toPath(), new byte[]{0});

        SaveSplitVideoActivity activity = Robolectric.buildActivity(SaveSplitVideoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView folders = activity.findViewById(R.id.saveSplitVideoRecyclerView);
        assertEquals(1, folders.getAdapter().getItemCount());
    }
}
