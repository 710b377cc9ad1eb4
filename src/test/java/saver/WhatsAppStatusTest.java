package saver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static saver.StatusScreensTest.waitFor;
import static saver.StatusScreensTest.write;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.home.StatusTabsFragment;
import app.status2.AppStatusFragment;
import app.status2.StatusFragment2;
import com.evmetro.constant.BundleKey;
import com.evmetro.home.SpaceHomeActivity;
import com.evmetro.statussaver.WhatsAppStatusSaverActivity;
import com.evmetro.ui.activity.FullScreenImageActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import java.io.InputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home status card's WhatsApp / Saved status screens, repost to WhatsApp, the create-status card. */
@RunWith(RobolectricTestRunner.class)
public class WhatsAppStatusTest {

    @After
    public void closeDatabases() throws Exception {
        tabs.Databases.reset();
    }

    static StatusFragment2 page(WhatsAppStatusSaverActivity screen) {
        return (StatusFragment2) screen.getSupportFragmentManager().findFragmentByTag("StatusSaver");
    }

    static int count(WhatsAppStatusSaverActivity screen) {
        StatusFragment2 page = page(screen);
        return page == null || page.getAdapter() == null ? -1 : page.getAdapter().getItemCount();
    }

    static RecyclerView grid(WhatsAppStatusSaverActivity screen) {
        RecyclerView list = page(screen).binding.statusRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void statusesAreListedAVideoIsRepostedAndTheSavedOneIsListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        write("WhatsApp/Media/.Statuses", "photo.jpg", 1_000_000L);
        write("WhatsApp/Media/.Statuses", "clip.mp4", 2_000_000L);
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsApp);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("*/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsApp, send);

        // The card's "WhatsApp Status" button.
        Intent intent = new Intent(app, WhatsAppStatusSaverActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WhatsAppStatusSaverActivity screen = Robolectric.buildActivity(WhatsAppStatusSaverActivity.class, intent).setup().get();
        waitFor(() -> count(screen) == 2);
        assertEquals(2, count(screen));
        // A row's share button opens the share sheet.
        grid(screen).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.shareImageView).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);

        // The video (newest, row 0) full screen, reposted to WhatsApp as a video it can read.
        grid(screen).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        FullScreenImageActivity fullScreen = Robolectric.buildActivity(FullScreenImageActivity.class, viewer).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        fullScreen.findViewById(R.id.whatsapp_button).performClick();
        Intent repost = shadowOf(fullScreen).getNextStartedActivity();
        assertEquals("com.whatsapp", repost.getPackage());
        assertEquals("video/*", repost.getType());
        Uri stream = repost.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            assertEquals(4, in.available());
        }

        // A saved status, then the card's "Saved Status" button and the screen's saved-status tab.
        write("Pictures/TalreNix/WhatsappStatus", "saved.jpg", 3_000_000L);
        Intent saved = new Intent(app, WhatsAppStatusSaverActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(BundleKey.IS_SAVED_STATUS.name(), true);
        WhatsAppStatusSaverActivity savedScreen = Robolectric.buildActivity(WhatsAppStatusSaverActivity.class, saved).setup().get();
        waitFor(() -> count(savedScreen) == 2);
        savedScreen.findViewById(R.id.bt_saved_status).performClick();
        waitFor(() -> count(savedScreen) == 1);
        assertEquals(1, count(savedScreen));
    }

    @Test
    public void theCreateStatusCardOpensTheCreateStatusSheet() {
        SpaceHomeActivity home = Robolectric.buildActivity(SpaceHomeActivity.class).setup().get();
        home.binding.statusLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StatusTabsFragment tabs = (StatusTabsFragment) home.getSupportFragmentManager().findFragmentById(R.id.frame);
        tabs.binding.chatPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = tabs.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AppStatusFragment).findFirst().get();

        ((AppStatusFragment) page).binding.bottomCardView.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertNotNull(sheet.findViewById(R.id.ll_cam_gal));
    }
}
