/*
 * Handles each download URI that comes back: it stores the URI, lowers the service's task count by
 * one and, once the number of URIs equals the number of files, passes the URI and path lists to
 * the service's i and j.
 */
package com.talrenix.filesharing.storage;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.h_2;

import h.b0.d.u;

import java.util.ArrayList;

final class UploadSuccessListener<TResult> implements h_2<Uri> {
  final MyUploadService service;
  final ArrayList paths;
  final ArrayList downloadUris;
  final ArrayList files;

  UploadSuccessListener(Uri file, MyUploadService myUploadService,
                        ArrayList paths, u index, ArrayList downloadUris, ArrayList files) {
    super();
    this.service = myUploadService;
    this.paths = paths;
    this.downloadUris = downloadUris;
    this.files = files;
  }

  @Override
  public final void onSuccess(Uri downloadUri) {
    Log.d("MyUploadService", "getDownloadUri " + downloadUri.toString());
    downloadUris.add(downloadUri);
    // The service stops itself when its task count reaches zero or below.
    service.decrementTasks();

    // Completion is judged by count alone; for three files, the third stored URI triggers both
    // calls.
    if (downloadUris.size() == files.size()) {
      MyUploadService.i(this.service, this.downloadUris, this.paths);
      MyUploadService.j(this.service, this.downloadUris, this.paths);
    }
  }
}
