package sweeptools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.bycottchinaapps.RemoveChinaAppActivity;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The scan lists the installed apps of the Chinese app list, and nothing else. */
@RunWith(RobolectricTestRunner.class)
public class ChineseAppsTest {

    @Test
    public void scanListsInstalledChineseApps() throws Exception {
        install("com.lenovo.anyshare.gps");
        install("org.example.notes");
        RemoveChinaAppActivity activity = Robolectric.buildActivity(RemoveChinaAppActivity.class).setup().get();
        activity.findViewById(R.id.scanNowButton).performClick();

        RecyclerView list = activity.findViewById(R.id.appListRecyclerView);
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("1 Chinese app found", ((TextView) activity.findViewById(R.id.instructionTextView)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.scanNowButton).getVisibility());
    }

    private static void install(String packageName) throws Exception {
        File apk = File.createTempFile("app", ".apk");
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
