package sweepstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.constant.IntentExtraKey;
import com.evmetro.imageeditor.PhotoEditorImageActivity;
import com.evmetro.statussaver.WtDownloadActivity;
import com.evmetro.ui.activity.CaptionsViewPagerActivity;
import com.evmetro.ui.activity.ImageListActivity;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The create-status sheet: captions picked by search go back to the editor; camera and image-list rows. */
@RunWith(RobolectricTestRunner.class)
public class CaptionsPickerTest {

    @Test
    public void aSearchedCaptionIsPickedAndOpensTheEditor() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        WtDownloadActivity host = Robolectric.buildActivity(WtDownloadActivity.class, new Intent(app, WtDownloadActivity.class)).setup().get();

        // Created-status screen: its card opens the create-status sheet, whose text row opens the captions.
        host.findViewById(R.id.bottomCardView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_text_layout).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CaptionsViewPagerActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(234, asked.requestCode);

        ActivityController<CaptionsViewPagerActivity> controller = Robolectric.buildActivity(CaptionsViewPagerActivity.class, asked.intent).setup();
        CaptionsViewPagerActivity captions = controller.get();
        String wanted = app.getResources().getStringArray(R.array.s_savage)[0];
        RecyclerView results = captions.findViewById(R.id.recycler_view);
        assertEquals(View.GONE, results.getVisibility());

        ((EditText) captions.findViewById(R.id.search_edit_text)).setText(wanted);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.GONE, captions.findViewById(R.id.view_pager).getVisibility());
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 1920);
        assertTrue(results.getAdapter().getItemCount() >= 1);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertTrue(captions.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(captions).getResultCode());
        Intent result = shadowOf(captions).getResultIntent();
        assertTrue(result.getStringExtra("result").toLowerCase().contains(wanted.toLowerCase()));

        // The host opens the photo editor with the caption.
        shadowOf(host).receiveResult(asked.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        Intent editor = shadowOf(host).getNextStartedActivity();
        assertEquals(PhotoEditorImageActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(result.getStringExtra("result"), editor.getStringExtra(IntentExtraKey.get_caption_for_status.toString()));
    }

    @Test
    public void backLeavesTheSearchBeforeTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        CaptionsViewPagerActivity captions = Robolectric.buildActivity(CaptionsViewPagerActivity.class, new Intent(app, CaptionsViewPagerActivity.class)).setup().get();
        ((EditText) captions.findViewById(R.id.search_edit_text)).setText("a");
        captions.onBackPressed();
        assertEquals(View.GONE, captions.findViewById(R.id.recycler_view).getVisibility());
        assertEquals(View.VISIBLE, captions.findViewById(R.id.view_pager).getVisibility());
        assertTrue(!captions.isFinishing());
    }

    @Test
    public void theSheetAsksCameraAccessBeforePickingAndOpensTheImageList() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        WtDownloadActivity host = Robolectric.buildActivity(WtDownloadActivity.class, new Intent(app, WtDownloadActivity.class)).setup().get();

        host.findViewById(R.id.bottomCardView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_cam_gal).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertEquals(1090, asked.requestCode);
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);

        host.findViewById(R.id.bottomCardView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_trending_image).performClick();
        assertEquals(ImageListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
