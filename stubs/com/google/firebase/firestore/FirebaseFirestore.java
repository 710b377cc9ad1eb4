// Stand-in for Cloud Firestore (com.google.firebase.firestore.FirebaseFirestore): a document
// store kept in memory for the run of the app. Documents hold what set/update wrote to them.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private final FirebaseApp app;
    /** Every document by its full path ("users/abc", "paymentHistory/abc/history/17"). */
    final Map<String, Map<String, Object>> documents = new TreeMap<>();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    private FirebaseFirestore(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseFirestore getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseFirestore(app);
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, documentPath);
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }
}
