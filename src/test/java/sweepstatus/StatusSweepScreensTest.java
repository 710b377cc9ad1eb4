package sweepstatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.statussaver.GifCliphyDownloadActivity;
import com.evmetro.ui.activity.SimpleWebViewActivity;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The GIF Cliphy saved-status screen and the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class StatusSweepScreensTest {

    static int count(GifCliphyDownloadActivity activity) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(R.id.status_recycler_view)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    @Test
    public void gifCliphyListsItsFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStorageDirectory(), "Allin1/Gif_Cliphy");
        dir.mkdirs();
        for (String name : new String[]{"a.gif", "b.gif"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                out.write(new byte[]{1, 2, 3});
            }
        }

        GifCliphyDownloadActivity activity = Robolectric.buildActivity(GifCliphyDownloadActivity.class, new Intent(app, GifCliphyDownloadActivity.class)).setup().get();
        for (int i = 0; i < 300 && count(activity) != 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(2, count(activity));
        assertEquals(activity.getString(R.string.gif_cliphy), ((TextView) activity.findViewById(R.id.filterTV)).getText().toString());
        assertEquals(activity.getString(R.string.create_your_own_gify_message), ((TextView) activity.findViewById(R.id.bottomIconTextView)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.bt_saved_status).getVisibility());
    }

    @Test
    public void browserOpensTheNotifiedPageAndFollowsLinks() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.whatsapptool.SimpleWebViewActivity").setPackage(app.getPackageName())
                .putExtra("notification_data", "https://news.example/today");
        assertEquals(SimpleWebViewActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        SimpleWebViewActivity activity = Robolectric.buildActivity(SimpleWebViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        assertEquals("https://news.example/today", shadowOf(web).getLastLoadedUrl());

        // A tapped link loads here and is handed to the browser too.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example/more");
        assertEquals("https://news.example/more", shadowOf(web).getLastLoadedUrl());
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://news.example/more"), view.getData());

        shadowOf(web).getWebViewClient().onPageFinished(web, "https://news.example/more");
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void browserWithoutAWebAddressOpensTheBlog() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, SimpleWebViewActivity.class).putExtra("notification_data", "not a link");
        SimpleWebViewActivity activity = Robolectric.buildActivity(SimpleWebViewActivity.class, intent).setup().get();
        assertEquals("https://blog.whatsapp.com/", shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
