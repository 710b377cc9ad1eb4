package tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.home.StatusTabsFragment;
import app.status2.AppStatusFragment;
import app.status2.StatusFragment;
import app.util2.ScopedFileUtils;
import com.evmetro.constant.PreferenceKey;
import com.evmetro.ui.activity.FullScreenImageActivity;
import com.evmetro.statussaver.fragment.ImageFragment;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

/** The WhatsApp status page lists the status folder, opens a status full screen and saves one. */
@RunWith(RobolectricTestRunner.class)
public class StatusTabTest {

    @After
    public void closeDatabases() throws Exception {
        Databases.reset();
    }

    static File status(String name, long modified) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        file.setLastModified(modified);
        return file;
    }

    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void statusesAreListedOpenedFullScreenAndSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        status("old.jpg", 1_000_000L);
        status("new.mp4", 2_000_000L);
        status(".nomedia", 3_000_000L);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StatusFragment fragment = StatusFragment.Companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(() -> fragment.getAdapter() != null);

        // Newest first, .nomedia left out.
        RecyclerView list = fragment.binding.statusRecyclerView;
        assertEquals(2, fragment.getAdapter().getItemCount());
        assertEquals("new.mp4", fragment.getStatusFiles().get(0).getDocumentFile().getName());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View oldRow = list.findViewHolderForAdapterPosition(1).itemView;

        // Tap: the full-screen viewer gets the statuses and the tapped position.
        oldRow.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), viewer.getComponent().getClassName());
        ArrayList<Uri> uris = viewer.getParcelableArrayListExtra(PreferenceKey.FILE_LIST.name());
        assertEquals(2, uris.size());
        assertEquals(1, viewer.getIntExtra(PreferenceKey.CURRENT_POSITION.name(), -1));
        FullScreenImageActivity fullScreen = Robolectric.buildActivity(FullScreenImageActivity.class, viewer).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.viewpager.widget.ViewPager pager = fullScreen.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(fullScreen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ImageFragment));

        // Download: the status is copied into the gallery and marked as saved.
        oldRow.findViewById(R.id.downloadedImageView).performClick();
        waitFor(() -> ScopedFileUtils.INSTANCE.getExistingFileNames().containsKey("old.jpg"));
        assertTrue(ScopedFileUtils.INSTANCE.getExistingFileNames().containsKey("old.jpg"));
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        assertNotNull(resolver.getInsertStatements().stream()
                .filter(s -> s.getContentValues().getAsString("_display_name").endsWith("old.jpg")).findFirst().orElse(null));
        waitFor(() -> fragment.getFileCount() == 1);
        assertEquals(1, fragment.getFileCount());
    }

    @Test
    public void theStatusTabOpensOnThePageItIsAskedFor() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StatusTabsFragment tabs = StatusTabsFragment.newInstance(null, 1);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tabs.binding.chatPager.getCurrentItem());
        assertTrue(tabs.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AppStatusFragment));
    }

    @Test
    public void withNoStatusOnDiskTheStatusFolderIsAskedFor() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StatusFragment fragment = StatusFragment.Companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals(View.VISIBLE, fragment.binding.noDataFoundLayout.getVisibility());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
