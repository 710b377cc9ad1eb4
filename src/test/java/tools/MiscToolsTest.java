package tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;

import androidx.fragment.app.Fragment;

import com.evmetro.ui.activity.DesktopActivity;
import com.evmetro.ui.activity.VideoSelectionActivity;
import com.evmetro.ui.activity.VideoTrimmerActivity;
import com.evmetro.ui.activity.SplitVideoActivity;
import com.evmetro.constant.IntentExtraKey;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import org.robolectric.shadows.ShadowDialog;
import com.torletor.basetools.ui.activity.PremiumActivity;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Video split card asks for a video and opens the splitter with it; the desktop card's buy button opens the premium page. */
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

        // the picked video opens the splitter
        File video = new File(activity.getFilesDir(), "long.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Intent trimmer = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoTrimmerActivity.class.getName(), trimmer.getComponent().getClassName());
        VideoTrimmerActivity splitter = Robolectric.buildActivity(VideoTrimmerActivity.class, trimmer).setup().get();
        Screens.idle();
        assertEquals(false, splitter.isFinishing());

        // a document provider answers with a clip list of content Uris: the splitter gets the Uri
        shadowOf(activity).receiveResult(trimmer, Activity.RESULT_CANCELED, null); // back from the splitter
        fragment.requireView().findViewById(R.id.btnTrimVideo).performClick();
        Intent again = shadowOf(activity).getNextStartedActivity();
        Uri document = Uri.parse("content://com.android.providers.media.documents/document/video%3A12");
        Intent clip = new Intent();
        clip.setClipData(ClipData.newRawUri("video", document));
        shadowOf(activity).receiveResult(again, Activity.RESULT_OK, clip);
        assertEquals(document, shadowOf(activity).getNextStartedActivity().getParcelableExtra("EXTRA_PATH"));
    }

    @Test
    public void splitPartsAreListedAndShared() {
        ArrayList<Uri> parts = new ArrayList<>();
        parts.add(Uri.parse("content://media/external/video/media/1"));
        parts.add(Uri.parse("content://media/external/video/media/2"));
        SplitVideoActivity activity = Robolectric.buildActivity(SplitVideoActivity.class,
                new Intent().putParcelableArrayListExtra(IntentExtraKey.SPLIT_VIDEOS.name(), parts)).setup().get();
        RecyclerView list = activity.findViewById(R.id.splitRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // A tap on the video shows the play button for 3 s.
        activity.findViewById(R.id.splitVideoView).performClick();
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.splitVideoPlayBtn).getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.splitVideoPlayBtn).getVisibility());
        activity.findViewById(R.id.shareWithWhatsApp).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(parts.get(0), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void desktopBuyOpensPremium() {
        DesktopActivity activity = Robolectric.buildActivity(DesktopActivity.class).setup().get();
        activity.findViewById(R.id.buyDesktop).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), opened.getComponent().getClassName());
    }
}
