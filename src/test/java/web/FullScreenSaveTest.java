package web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import app.util2.ScopedFileUtils;
import com.evmetro.constant.PreferenceKey;
import com.evmetro.ui.activity.FullScreenImageActivity;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The full-screen status viewer (opened as the status list opens it) saves the shown status and tints its button. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenSaveTest {
    @Test
    public void theDownloadButtonSavesTheStatusAndMarksIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File folder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        folder.mkdirs();
        File file = new File(folder, "shown.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(file));
        Intent viewer = new Intent(app, FullScreenImageActivity.class)
                .putParcelableArrayListExtra(PreferenceKey.FILE_LIST.name(), uris).putExtra(PreferenceKey.CURRENT_POSITION.name(), 0);
        FullScreenImageActivity screen = Robolectric.buildActivity(FullScreenImageActivity.class, viewer).setup().get();
        ImageView download = screen.findViewById(R.id.copy_button);
        int white = app.getResources().getColor(R.color.white), saved = app.getResources().getColor(R.color.colorPrimary);
        waitFor(() -> download.getColorFilter() != null);
        assertEquals(new PorterDuffColorFilter(white, PorterDuff.Mode.SRC_IN), download.getColorFilter());

        download.performClick();
        waitFor(() -> new PorterDuffColorFilter(saved, PorterDuff.Mode.SRC_IN).equals(download.getColorFilter()));
        assertEquals(new PorterDuffColorFilter(saved, PorterDuff.Mode.SRC_IN), download.getColorFilter());
        assertTrue(ScopedFileUtils.INSTANCE.getExistingFileNames().containsKey("shown.jpg"));
    }

    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
