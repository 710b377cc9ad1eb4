/*
 * Chains a download-URL request onto a finished upload. If the upload failed, its exception is
 * rethrown, or a NullPointerException if it has none, so the chained task fails too. On success it
 * returns the task from getDownloadUrl() on the stored reference.
 */
package com.talrenix.filesharing.storage;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import kotlin.jvm.internal.Intrinsics;

final class UploadContinuation  implements Continuation<UploadTask.TaskSnapshot, Task<Uri>> {
  final StorageReference storageReference;

  UploadContinuation(StorageReference storageReference) {
    super();
    this.storageReference = storageReference;
  }

  @Override
  public final Task<Uri> then(Task<UploadTask.TaskSnapshot> task) {
    try {
      Intrinsics.checkNotNullExpressionValue(task, "task");

      // A failed upload must not go on to the URL request, so this branch always throws.
      if (!task.isSuccessful()) {
        Exception exception = task.getException();
        if (exception != null) {
          throw exception;
        } else {
          throw new NullPointerException();
        }
      } else {
        Log.d("MyUploadService", "uploadFromUri: upload success");

        return this.storageReference.getDownloadUrl();
      }
    } catch (Throwable thrown) {
      // The catch rethrows whatever was caught unchanged, including checked exceptions from the
      // task, though then declares none.
      throw sneakyThrow(thrown);
    }
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The generic cast lets a checked exception escape undeclared; this line never returns, and
    // the RuntimeException return type only makes "throw sneakyThrow(...)" legal.
    throw (T) thrown;
  }

}
