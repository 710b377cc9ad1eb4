package com.talrenix.filesharing.storage;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

/**
 * On failure, finishes with whatever URIs were collected so far instead of waiting for the rest.
 */
final class UploadFailureListener implements OnFailureListener {
    final MyUploadService service;
    final ArrayList files;
    final ArrayList downloadUris;

    UploadFailureListener(Uri uri, MyUploadService myUploadService, ArrayList arrayList, Ref.IntRef indexRef, ArrayList arrayList2, ArrayList arrayList3) {
        this.service = myUploadService;
        this.files = arrayList;
        this.downloadUris = arrayList2;
    }

    @Override
    public final void onFailure(Exception exc) {
        Log.w("MyUploadService", "uploadFromUri:onFailure", exc);
        MyUploadService.uploadWithMetadata(this.service, this.downloadUris, this.files);
        MyUploadService.finishUpload(this.service, this.downloadUris, this.files);
        // The task is ended only after the upload has been finished with the partial list.
        this.service.finishTask();
    }
}
