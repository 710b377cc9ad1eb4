package saver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static saver.StatusScreensTest.waitFor;
import static saver.StatusScreensTest.write;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.home.StatusTabsFragment;
import app.home.tools.StatusHomeAdapter;
import app.status2.AppStatusFragment;
import app.status2.StatusFragment;
import app.status2.BaseStatusFragment;
import app.util2.PreferenceUtils;
import com.evmetro.home.SpaceHomeActivity;
import com.evmetro.statussaver.WhatsAppStatusSaverActivity;
import com.evmetro.ui.activity.FullScreenImageActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.util.ReflectionHelpers;

/** The home status card's WhatsApp / Saved status screens, repost to WhatsApp, the create-status card. */
@RunWith(RobolectricTestRunner.class)
public class WhatsAppStatusTest {

    @After
    public void closeDatabases() throws Exception {
        tabs.Databases.reset();
    }

    static BaseStatusFragment page(WhatsAppStatusSaverActivity screen) {
        return (BaseStatusFragment) screen.getSupportFragmentManager().findFragmentByTag("StatusSaver");
    }

    static int count(WhatsAppStatusSaverActivity screen) {
        BaseStatusFragment page = page(screen);
        return page == null || page.getAdapter() == null ? -1 : page.getAdapter().getItemCount();
    }

    static RecyclerView grid(WhatsAppStatusSaverActivity screen) {
        RecyclerView list = page(screen).binding.statusRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Home, then the Status card's button (button1 "WhatsApp Status", button4 "Saved Status") as a user taps it. */
    static WhatsAppStatusSaverActivity fromHome(int button) {
        SpaceHomeActivity home = Robolectric.buildActivity(SpaceHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView cards = (RecyclerView) home.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 30000);
        View card = null;
        for (int i = 0; card == null; i++) {
            if (cards.getChildViewHolder(cards.getChildAt(i)) instanceof StatusHomeAdapter.StatusViewHolder) card = cards.getChildAt(i);
        }
        card.findViewById(button).performClick();
        return Robolectric.buildActivity(WhatsAppStatusSaverActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void statusesAreListedAndAVideoIsReposted() throws Exception {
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
    }

    @Test
    public void theCardsSavedStatusListsTheSavedFilesNotWhatsApps() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) write("WhatsApp/Media/.Statuses", name, 1_000_000L);
        write("Pictures/TalreNix/WhatsappStatus", "saved1.jpg", 2_000_000L);
        write("Pictures/TalreNix/WhatsappStatus", "saved2.jpg", 3_000_000L);

        WhatsAppStatusSaverActivity screen = fromHome(R.id.button4);
        waitFor(() -> count(screen) == 2);
        assertEquals("saved2.jpg", page(screen).getStatusFiles().get(0).getDocumentFile().getName());
        assertEquals("saved1.jpg", page(screen).getStatusFiles().get(1).getDocumentFile().getName());

        // There the bar's save button deletes the long-pressed saved status, as the status saver's own grid does.
        grid(screen).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        page(screen).binding.saveImageView.performClick();
        waitFor(() -> count(screen) == 1);
        assertEquals("saved1.jpg", page(screen).getStatusFiles().get(0).getDocumentFile().getName());
    }

    @Test
    public void twoLongPressedStatusesAreSavedThenShared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) write("WhatsApp/Media/.Statuses", name, 1_000_000L);
        WhatsAppStatusSaverActivity screen = fromHome(R.id.button1);
        waitFor(() -> count(screen) == 3);
        BaseStatusFragment page = page(screen);

        grid(screen).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        grid(screen).findViewHolderForAdapterPosition(1).itemView.performLongClick();
        assertEquals(View.VISIBLE, page.binding.multipleChoiceActionLayout.getVisibility());
        page.binding.saveImageView.performClick();
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        waitFor(() -> page.binding.multipleChoiceActionLayout.getVisibility() == View.GONE);
        assertEquals(2, resolver.getInsertStatements().stream()
                .filter(s -> s.getContentValues().getAsString("relative_path").contains("TalreNix/WhatsappStatus")).count());

        grid(screen).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        grid(screen).findViewHolderForAdapterPosition(2).itemView.performLongClick();
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear(); // this run's roots, as in ImageListTest
        page.binding.shareImageView.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ll_whatsapp) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_whatsapp).performClick();
        assertEquals(2, shadowOf(screen).getNextStartedActivity().getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void theFolderGrantAnsweredOnTheWhatsAppStatusScreenReachesItsPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        WhatsAppStatusSaverActivity screen = fromHome(R.id.button1);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(screen.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                Environment.getExternalStorageDirectory(), "Internal", Process.myUserHandle(), "mounted").setIsPrimary(true).setIsEmulated(true).build());
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.card_use_folder).performClick();

        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(tree.getPath(), PreferenceUtils.getString(screen, PreferenceUtils.AppPrefKey.whatsapp_folder_uri.name(), ""));
    }

    /** Answers the documents queries of a granted tree ("primary:<path>") from the files under external storage. */
    public static class GrantedTreeProvider extends android.content.ContentProvider {
        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String id = android.provider.DocumentsContract.getDocumentId(uri);
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            String[] children = uri.getPath().endsWith("/children") ? file(id).list() : null;
            for (String childId : children == null ? new String[]{id} : java.util.Arrays.stream(children).map(n -> id + "/" + n).toArray(String[]::new)) {
                File file = file(childId);
                cursor.addRow(java.util.Arrays.stream(projection).map(column -> column.equals("document_id") ? childId
                        : column.equals("_display_name") ? file.getName() : column.equals("last_modified") ? (Object) file.lastModified()
                        : column.equals("mime_type") ? (file.getName().endsWith(".mp4") ? "video/mp4" : "image/jpeg") : null).toArray());
            }
            return cursor;
        }

        private static File file(String id) {
            return new File(Environment.getExternalStorageDirectory(), id.substring(id.indexOf(':') + 1));
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    static java.util.List<String> names(BaseStatusFragment page) {
        return page.getStatusFiles().stream().map(f -> f.getDocumentFile().getName()).collect(java.util.stream.Collectors.toList());
    }

    static BaseStatusFragment statusTabPage(SpaceHomeActivity home, Class<? extends BaseStatusFragment> type) {
        StatusTabsFragment tabs = (StatusTabsFragment) home.getSupportFragmentManager().findFragmentById(R.id.frame);
        return (BaseStatusFragment) tabs.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().orElse(null);
    }

    @Test
    public void aFolderGrantedOnTheStatusTabListsOnItsPageAloneAndAgainAtTheNextStart() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(GrantedTreeProvider.class, "com.android.externalstorage.documents");
        write("Android/media/com.whatsapp/WhatsApp/Media/.Statuses", "dave.jpg", 1_000_000L);
        write("Android/media/com.whatsapp/WhatsApp/Media/.Statuses", "erin.mp4", 2_000_000L);
        write("StatusHub/ChatkitStatus", "mine.jpg", 3_000_000L);
        SpaceHomeActivity home = Robolectric.buildActivity(SpaceHomeActivity.class).setup().get();
        home.binding.statusLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && names(statusTabPage(home, AppStatusFragment.class)).size() == 1);
        shadowOf(home.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                Environment.getExternalStorageDirectory(), "Internal", Process.myUserHandle(), "mounted").setIsPrimary(true).setIsEmulated(true).build());
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.card_use_folder).performClick();

        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(tree));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Arrays.asList("erin.mp4", "dave.jpg"), names(statusTabPage(home, StatusFragment.class)));
        assertEquals(java.util.Collections.singletonList("mine.jpg"), names(statusTabPage(home, AppStatusFragment.class)));

        // The next home start reads the granted folder without asking again.
        ShadowAlertDialog.reset();
        SpaceHomeActivity again = Robolectric.buildActivity(SpaceHomeActivity.class).setup().get();
        again.binding.statusLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> names(statusTabPage(again, StatusFragment.class)).size() == 2);
        assertEquals(java.util.Arrays.asList("erin.mp4", "dave.jpg"), names(statusTabPage(again, StatusFragment.class)));
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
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
