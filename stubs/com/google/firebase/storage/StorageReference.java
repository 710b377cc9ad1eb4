// Stand-in for Cloud Storage for Firebase (com.google.firebase.storage.StorageReference): a file
// in the local bucket folder; its download URL is the file's own URI.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public StorageReference child(String pathString) {
        String clean = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(storage, path.isEmpty() ? clean : path + "/" + clean);
    }

    public UploadTask putFile(Uri uri) {
        return putFile(uri, null);
    }

    /** Copies the file at uri into the bucket; the metadata is kept with the upload's snapshot. */
    public UploadTask putFile(Uri uri, StorageMetadata metadata) {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        File target = file();
        long copied = 0;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new FileNotFoundException(uri.toString());
            target.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; copied += n) out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return new UploadTask(Tasks.forException(new StorageException(e.getMessage())), null);
        }
        UploadTask.TaskSnapshot snapshot = new UploadTask.TaskSnapshot(this, copied, metadata);
        return new UploadTask(Tasks.forResult(snapshot), snapshot);
    }

    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (!file.isFile()) return Tasks.forException(new StorageException("Object does not exist at location."));
        return Tasks.forResult(Uri.fromFile(file));
    }

    private File file() {
        return new File(storage.bucket, path);
    }
}
