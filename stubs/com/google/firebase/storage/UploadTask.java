// Stand-in for Cloud Storage for Firebase (com.google.firebase.storage.UploadTask): a local copy
// that is done when putFile returns; progress is reported once, at the end.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class UploadTask extends Task<UploadTask.TaskSnapshot> {
    private final Task<TaskSnapshot> done;
    private final TaskSnapshot snapshot;

    UploadTask(Task<TaskSnapshot> done, TaskSnapshot snapshot) {
        this.done = done;
        this.snapshot = snapshot;
    }

    public UploadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        if (snapshot != null) new Handler(Looper.getMainLooper()).post(() -> listener.onProgress(snapshot));
        return this;
    }

    @Override public boolean isComplete() { return done.isComplete(); }

    @Override public boolean isSuccessful() { return done.isSuccessful(); }

    @Override public boolean isCanceled() { return done.isCanceled(); }

    @Override public TaskSnapshot getResult() { return done.getResult(); }

    @Override public <X extends Throwable> TaskSnapshot getResult(Class<X> type) throws X { return done.getResult(type); }

    @Override public Exception getException() { return done.getException(); }

    @Override public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> l) { done.addOnSuccessListener(l); return this; }

    @Override public UploadTask addOnFailureListener(OnFailureListener l) { done.addOnFailureListener(l); return this; }

    @Override public UploadTask addOnCompleteListener(OnCompleteListener<TaskSnapshot> l) { done.addOnCompleteListener(l); return this; }

    @Override public UploadTask addOnCanceledListener(OnCanceledListener l) { done.addOnCanceledListener(l); return this; }

    @Override public <R> Task<R> continueWith(Continuation<TaskSnapshot, R> c) { return done.continueWith(c); }

    @Override public <R> Task<R> continueWithTask(Continuation<TaskSnapshot, Task<R>> c) { return done.continueWithTask(c); }

    public static class TaskSnapshot {
        private final StorageReference reference;
        private final long bytes;
        private final StorageMetadata metadata;

        TaskSnapshot(StorageReference reference, long bytes, StorageMetadata metadata) {
            this.reference = reference;
            this.bytes = bytes;
            this.metadata = metadata;
        }

        public StorageReference getStorage() { return reference; }

        public long getBytesTransferred() { return bytes; }

        public long getTotalByteCount() { return bytes; }

        public StorageMetadata getMetadata() { return metadata; }
    }
}
