package com.talrenix.filesharing.storage;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.l;
import com.google.firebase.storage.n;
import com.google.firebase.storage.v0;

final class UploadContinuation  implements com.google.android.gms.tasks.c<v0.a, l<Uri>> {
  final n storageReference;

  UploadContinuation(n storageReference) {
    super();
    this.storageReference = storageReference;
  }

  @Override
  public final l<Uri> then(l<v0.a> task) {
    try {
      h.b0.d.l.b(task, "task");

      // Any other outcome rethrows the task's exception, so the chained task fails with the same
      // cause.
      if (!task.r()) {
        Exception m = task.m();
        if (m != null) {
          throw m ;
        } else {
          h.b0.d.l.n();
          throw null;
        }
      } else {
        Log.d("MyUploadService", "uploadFromUri: upload success");

        return this.storageReference.i();
      }
    } catch (Throwable thrown) {
      // Passes checked exceptions through unwrapped, because then() cannot declare them.
      throw sneakyThrow(thrown);
    }
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at runtime, so any Throwable is rethrown as is. The return type only lets
    // callers write "throw".
    throw (T) thrown;
  }

}
