package com.talrenix.filesharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.talrenix.filesharing.storage.MyUploadService;
import com.torletor.basetools.settings.SettingKey;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.auth.AuthRepository;
import app.util2.AppUtils;
import app.util2.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** File sharing: a picked file is uploaded to storage, the link screen shows its link, history lists the share. */
@RunWith(RobolectricTestRunner.class)
public class FileSharingTest {
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void uploadsPickedFileShowsLinkAndHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("sharer@example.com", "secret12");
        idle();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        PreferenceUtils.putString(app, SettingKey.USER_ID.name(), uid);
        AppUtils.cachedUser = null;
        AuthRepository.Companion.setCurrentUser(null); // signed-in user of an earlier test
        // a running plan, as the sign-in of a premium user stores it
        PreferenceUtils.putString(app, SettingKey.CURRENT_PLAN.name(), "yearly");
        PreferenceUtils.putLong(app, SettingKey.PLAN_END_TIME.name(), System.currentTimeMillis() + 86_400_000L);

        File picked = new File(app.getCacheDir(), "holiday.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[] {1, 2, 3, 4});
        }
        ArrayList<Uri> files = new ArrayList<>();
        files.add(Uri.fromFile(picked));
        Intent pick = new Intent(app, FileSelectionActivity.class)
                .putParcelableArrayListExtra(SettingKey.BULK_SENDING_FILE_ATTACHMENT.name(), files);
        ActivityController<FileSelectionActivity> controller = Robolectric.buildActivity(FileSelectionActivity.class, pick).setup();
        FileSelectionActivity selection = controller.get();
        selection.onActivityResult(1433, Activity.RESULT_OK, null); // signed in: upload

        Intent upload = shadowOf(app).getNextStartedService();
        assertEquals(MyUploadService.class.getName(), upload.getComponent().getClassName());
        Robolectric.buildService(MyUploadService.class, upload).create().startCommand(0, 1);
        for (int i = 0; i < 100 && !selection.isFinishing(); i++) {
            idle();
        }

        assertTrue(selection.isFinishing());
        Intent result = shadowOf(selection).getResultIntent();
        String sharingId = result.getStringExtra(SettingKey.SHARING_ID.name());
        Activity success = Robolectric.buildActivity(FileSharingSuccessActivity.class, result).setup().get();
        assertEquals("https://files.example/sharing/" + sharingId,
                ((TextView) success.findViewById(R.id.sharingLink)).getText().toString());

        FileSharingHistoryActivity history = Robolectric.buildActivity(FileSharingHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.filesRecyclerView);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("1 photo", ((TextView) list.getChildAt(0).findViewById(R.id.fileInfoTextView)).getText().toString());
    }

    @Test
    public void theRemoveIconDropsAPickedFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<Uri> files = new ArrayList<>();
        for (String name : new String[] {"a.png", "b.png"}) {
            File picked = new File(app.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(picked)) {
                out.write(new byte[] {1, 2, 3, 4});
            }
            files.add(Uri.fromFile(picked));
        }
        Intent pick = new Intent(app, FileSelectionActivity.class)
                .putParcelableArrayListExtra(SettingKey.BULK_SENDING_FILE_ATTACHMENT.name(), files);
        FileSelectionActivity selection = Robolectric.buildActivity(FileSelectionActivity.class, pick).setup().get();
        RecyclerView list = selection.findViewById(R.id.filesRecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        ((app.files.AttachedFilesAdapter.ImageViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding().imageThree.performClick();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** Serves files of the cache as picked documents and notes the thread that opens one. */
    public static class PickedDocuments extends ContentProvider {
        static volatile Thread reader;

        @Override public boolean onCreate() { return true; }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            reader = Thread.currentThread();
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }

        @Override public String getType(Uri uri) { return null; }

        @Override public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aPickedDocumentIsCopiedOffTheMainThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "clip.mp4"))) {
            out.write(new byte[] {1, 2, 3, 4});
        }
        Robolectric.buildContentProvider(PickedDocuments.class).create("picked.documents");
        ArrayList<Uri> files = new ArrayList<>();
        files.add(Uri.parse("content://picked.documents/clip.mp4"));
        Intent upload = new Intent(app, MyUploadService.class).setAction("action_upload")
                .putParcelableArrayListExtra("extra_file_uri", files);
        ArrayList<Intent> outcomes = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) { outcomes.add(intent); }
        }, MyUploadService.getIntentFilter());
        Robolectric.buildService(MyUploadService.class, upload).create().startCommand(0, 1);
        for (int i = 0; i < 100 && outcomes.isEmpty(); i++) {
            idle();
        }
        assertEquals("upload_completed", outcomes.get(0).getAction());
        assertNotNull(PickedDocuments.reader);
        assertNotSame(Looper.getMainLooper().getThread(), PickedDocuments.reader);
    }
}
