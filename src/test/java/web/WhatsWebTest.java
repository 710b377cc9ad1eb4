package web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import app.home.WhatsWebFragment;
import app.util2.PreferenceUtils;
import com.evmetro.whatsweb.FileSaveDialog;
import com.evmetro.whatsweb.WhatsWebViewActivity;
import localapi.LocalApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** WhatsWeb: the screen opens, stores the remote config and loads the page; status buttons toggle; a status image saves. */
@RunWith(RobolectricTestRunner.class)
public class WhatsWebTest {
    @Test
    public void opensTogglesAndSaves() throws Exception {
        LocalApiServer server = LocalApiServer.install();
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.READ_MEDIA_AUDIO");
            Intent intent = new Intent("com.whatsapptool.WhatsWebViewActivity").setPackage(app.getPackageName());
            assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
            WhatsWebViewActivity screen = Robolectric.buildActivity(WhatsWebViewActivity.class, intent).setup().get();
            WhatsWebFragment web = (WhatsWebFragment) screen.getSupportFragmentManager().findFragmentByTag("Whatsweb");
            for (int i = 0; i < 100 && web.getWebView() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("Mozilla/5.0 (X11; Linux x86_64) WhatsWebTest/1.0",
                    PreferenceUtils.getSavedString(screen, "userAgent", ""));
            assertNotNull(web.getWebView());

            WhatsWebFragment.NativeInterface page = web.new NativeInterface(screen);
            page.setStatusImgDownloadButton(1);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, web.getImageDownloadButton().getVisibility());
            page.setStatusImgDownloadButton(0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, web.getImageDownloadButton().getVisibility());

            byte[] png = java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
            page.saveImage("data:image/png;base64," + Base64.encodeToString(png, Base64.NO_WRAP), null);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowDialog.getLatestDialog() instanceof FileSaveDialog);
            java.io.File folder = new java.io.File(android.os.Environment.getExternalStorageDirectory(),
                    app.getString(com.evmetro.R.string.app_name));
            assertEquals(1, folder.list((d, name) -> name.startsWith("IMG_")).length);
        } finally {
            server.stop();
        }
    }
}
