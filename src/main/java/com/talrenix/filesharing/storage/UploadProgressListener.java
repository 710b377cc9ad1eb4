/*
 * Turns each upload progress snapshot into the service's ongoing progress notification with a
 * fixed caption. Of its constructor arguments, only the service is kept.
 */
package com.talrenix.filesharing.storage;

import android.net.Uri;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;
import com.talrenix.filesharing.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

final class UploadProgressListener<ProgressT> implements OnProgressListener<UploadTask.TaskSnapshot> {
    final MyUploadService service;

    UploadProgressListener(Uri uri, MyUploadService myUploadService, ArrayList files, Ref.IntRef indexRef, ArrayList downloadUris, ArrayList uris) {
        this.service = myUploadService;
    }

    @Override
    public final void onProgress(UploadTask.TaskSnapshot snapshot) {
        long transferred = snapshot.getBytesTransferred();
        long total = snapshot.getTotalByteCount();
        MyUploadService myUploadService = this.service;
        String caption = myUploadService.getString(R.string.preparing_file_sharing);
        // Each call replaces notification 0, so with several uploads running the bar shows
        // whichever upload reported last; for example, 3 MB of 12 MB shows 25%.
        myUploadService.showProgressNotification(caption, transferred, total);
    }
}
