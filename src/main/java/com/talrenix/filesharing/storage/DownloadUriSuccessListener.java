/*
 * Success callback for fetching one upload's download Uri. It records the Uri in a list shared by
 * the batch and ends one task on the service. When that list holds as many entries as the batch's
 * source Uris, it finishes the upload with the collected Uris and files.
 */
package com.talrenix.filesharing.storage;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

final class DownloadUriSuccessListener<TResult> implements OnSuccessListener<Uri> {
    final MyUploadService service;
    final ArrayList files;
    final ArrayList downloadUris;
    final ArrayList uris;

    DownloadUriSuccessListener(Uri uri, MyUploadService myUploadService, ArrayList files, Ref.IntRef indexRef, ArrayList downloadUris, ArrayList uris) {
        this.service = myUploadService;
        this.files = files;
        this.downloadUris = downloadUris;
        this.uris = uris;
    }

    @Override
    public final void onSuccess(Uri uri) {
        StringBuilder sb = new StringBuilder();
        sb.append("getDownloadUri ");
        sb.append(uri.toString());
        Log.d("MyUploadService", sb.toString());
        this.downloadUris.add(uri);
        this.service.finishTask();
        // With 3 source Uris, this is true only on the third success. A failed upload adds nothing
        // here, so in that case UploadFailureListener finishes the batch instead.
        if (this.downloadUris.size() == this.uris.size()) {
            MyUploadService.uploadWithMetadata(this.service, this.downloadUris, this.files);
            MyUploadService.finishUpload(this.service, this.downloadUris, this.files);
        }
    }
}
