/*
 * Failure callback for one upload in a batch. Only the first failure of a batch finishes the
 * upload, using the download Uris collected so far. Every failure still ends one task on the
 * service, so the task count matches the number of callbacks.
 */
package com.talrenix.filesharing.storage;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Ref;

final class UploadFailureListener implements OnFailureListener {
    /**
     * Batches are told apart by their shared IntRef object. Weak keys let an entry disappear once
     * nothing else holds that object.
     */
    private static final Set<Ref.IntRef> FINISHED_BATCHES =
            Collections.newSetFromMap(new WeakHashMap<Ref.IntRef, Boolean>());

    final MyUploadService service;
    final Ref.IntRef indexRef;
    final ArrayList files;
    final ArrayList downloadUris;

    UploadFailureListener(Uri uri, MyUploadService myUploadService, ArrayList files, Ref.IntRef indexRef, ArrayList downloadUris, ArrayList uris) {
        this.service = myUploadService;
        this.indexRef = indexRef;
        this.files = files;
        this.downloadUris = downloadUris;
    }

    @Override
    public final void onFailure(Exception exc) {
        Log.w("MyUploadService", "uploadFromUri:onFailure", exc);
        boolean firstFailure;
        synchronized (FINISHED_BATCHES) {
            // add returns true only for the first failure of this batch. For example, if 2 of 3
            // uploads fail, only the first failing callback finishes the batch.
            firstFailure = FINISHED_BATCHES.add(this.indexRef);
        }
        if (firstFailure) {
            MyUploadService.uploadWithMetadata(this.service, this.downloadUris, this.files);
            MyUploadService.finishUpload(this.service, this.downloadUris, this.files);
        }
        this.service.finishTask();
    }
}
