package com.talrenix.filesharing.storage;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.talrenix.filesharing.FileSelectionActivity;
import com.talrenix.filesharing.R;
import com.talrenix.filesharing.model.FileSharingUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Ref;

/**
 * Uploads the picked files ("extra_file_uri") to Firebase Storage under files/&lt;type&gt;/&lt;user&gt;/, with a
 * progress notification, and broadcasts the download links ("extra_download_url") when every file is done.
 */
public class MyUploadService extends TaskNotificationService {
    private static final String TAG = "MyUploadService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "action_upload".equals(intent.getAction())) {
            ArrayList<Uri> uris = intent.getParcelableArrayListExtra("extra_file_uri");
            if (uris != null && !uris.isEmpty()) {
                // The copies read whole documents, so they run off the main thread; one task is held
                // until every upload has started, so an early finished upload can't stop the service.
                refreshTaskCount(1);
                new Thread(() -> {
                    uploadFromUris(uris);
                    finishTask();
                }).start();
            } else
                finishTask();
        }
        return START_REDELIVER_INTENT;
    }

    private void uploadFromUris(ArrayList<Uri> uris) {
        ArrayList<File> files = new ArrayList<>();
        ArrayList<Uri> downloadUris = new ArrayList<>();
        for (Uri uri : uris)
            files.add(copyToCache(uri));
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        String userId = user != null ? user.getUid() : "";
        StorageReference root = FirebaseStorage.getInstance().getReference();
        showProgressNotification(getString(R.string.preparing_file_sharing), 0, 0);
        Ref.IntRef index = new Ref.IntRef();
        for (int i = 0; i < files.size(); i++) {
            index.element = i;
            refreshTaskCount(1);
            Uri uri = uris.get(i);
            File file = files.get(i);
            String type = FileSharingUtils.INSTANCE.getFileType(FilesKt.getExtension(file).toLowerCase());
            StorageReference ref = root.child("files").child(type).child(userId).child(file.getName());
            StorageMetadata.Builder metadata = new StorageMetadata.Builder();
            new MetadataBuilderAction(type, uri, this, files, index, downloadUris, uris).invoke(metadata);
            ref.putFile(Uri.fromFile(file), metadata.build())
                    .addOnProgressListener(new UploadProgressListener<>(uri, this, files, index, downloadUris, uris))
                    .continueWithTask(new UploadContinuation(ref))
                    .addOnSuccessListener(new DownloadUriSuccessListener<>(uri, this, files, index, downloadUris, uris))
                    .addOnFailureListener(new UploadFailureListener(uri, this, files, index, downloadUris, uris));
        }
    }

    /**
     * Copies a picked document to the cache under its own name, so its size and extension are known.
     * A document that can't be read leaves no copy, so its upload fails instead of sending an empty file.
     */
    private File copyToCache(Uri uri) {
        String name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "file";
        File dir = new File(getCacheDir(), "sharing");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while (in != null && (read = in.read(buffer)) > 0)
                out.write(buffer, 0, read);
        } catch (Exception e) {
            Log.w(TAG, "copyToCache: " + uri, e);
            file.delete();
        }
        return file;
    }

    /** Tells the screen the outcome: every file has a link, or some failed. */
    static void uploadWithMetadata(MyUploadService service, ArrayList<Uri> downloadUris, ArrayList<File> files) {
        boolean success = downloadUris.size() == files.size();
        Intent broadcast = new Intent(success ? "upload_completed" : "upload_error")
                .putParcelableArrayListExtra("extra_download_url", downloadUris);
        LocalBroadcastManager.getInstance(service).sendBroadcast(broadcast);
    }

    /** Replaces the progress notification with the result; tapping it hands the links to the selection screen. */
    static void finishUpload(MyUploadService service, ArrayList<Uri> downloadUris, ArrayList<File> files) {
        boolean success = downloadUris.size() == files.size();
        Intent intent = new Intent(service, FileSelectionActivity.class)
                .putParcelableArrayListExtra("extra_download_url", downloadUris)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        service.cancelNotification();
        service.showResultNotification(service.getString(success ? R.string.success : R.string.sharing_failed), intent, success);
    }

    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("upload_completed");
        filter.addAction("upload_error");
        return filter;
    }
}
