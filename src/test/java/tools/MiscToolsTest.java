package tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evmetro.ui.activity.DesktopActivity;
import com.evmetro.ui.activity.VideoSelectionActivity;
import com.torletor.basetools.ui.activity.PremiumActivity;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Video split card asks for a video; the desktop card's buy button opens the premium page. */
@RunWith(RobolectricTestRunner.class)
public class MiscToolsTest {

    @Test
    public void videoSplitPicksAVideo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoSelectionActivity activity = Screens.startByAction("com.whatsapptool.VideoSelectionActivity");
        Screens.idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("VideoSplit");
        fragment.requireView().findViewById(R.id.btnTrimVideo).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", pick.getType());
    }

    @Test
    public void desktopBuyOpensPremium() {
        DesktopActivity activity = Robolectric.buildActivity(DesktopActivity.class).setup().get();
        activity.findViewById(R.id.buyDesktop).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), opened.getComponent().getClassName());
    }
}
