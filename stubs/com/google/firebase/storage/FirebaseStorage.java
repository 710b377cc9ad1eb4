// Stand-in for Cloud Storage for Firebase (com.google.firebase.storage.FirebaseStorage): the
// bucket is a folder under the app's files dir.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    private final FirebaseApp app;
    final File bucket;

    private FirebaseStorage(FirebaseApp app) {
        this.app = app;
        this.bucket = new File(app.getApplicationContext().getFilesDir(), "firebase-storage");
    }

    public static synchronized FirebaseStorage getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseStorage(app);
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
