// Stand-in for Cloud Firestore (com.google.firebase.firestore.DocumentReference): reads and
// writes one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.firebase.Values;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        synchronized (firestore) {
            return Tasks.forResult(new DocumentSnapshot(this, firestore.documents.get(path)));
        }
    }

    public Task<Void> set(Object data) {
        synchronized (firestore) {
            Map<String, Object> doc = new LinkedHashMap<>();
            apply(doc, Values.storeMap(data), false);
            firestore.documents.put(path, doc);
            return Tasks.forResult(null);
        }
    }

    public Task<Void> set(Object data, SetOptions options) {
        synchronized (firestore) {
            Map<String, Object> doc = firestore.documents.get(path);
            if (doc == null) doc = new LinkedHashMap<>();
            apply(doc, Values.storeMap(data), true);
            firestore.documents.put(path, doc);
            return Tasks.forResult(null);
        }
    }

    /** Keys may be dotted field paths ("b_profile.name"). The document must exist. */
    public Task<Void> update(Map<String, ?> data) {
        synchronized (firestore) {
            Map<String, Object> doc = firestore.documents.get(path);
            if (doc == null) {
                return Tasks.forException(new FirebaseFirestoreException(
                        "NOT_FOUND: No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND));
            }
            for (Map.Entry<String, ?> e : data.entrySet()) {
                Map<String, Object> parent = doc;
                String[] parts = e.getKey().split("\\.");
                for (int i = 0; i < parts.length - 1; i++) parent = child(parent, parts[i]);
                put(parent, parts[parts.length - 1], Values.store(e.getValue()), false);
            }
            return Tasks.forResult(null);
        }
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(data);
    }

    public Task<Void> delete() {
        synchronized (firestore) {
            firestore.documents.remove(path);
            return Tasks.forResult(null);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> child(Map<String, Object> parent, String key) {
        Object existing = parent.get(key);
        if (existing instanceof Map) return (Map<String, Object>) existing;
        Map<String, Object> created = new LinkedHashMap<>();
        parent.put(key, created);
        return created;
    }

    /** Writes data into doc; with merge, nested maps are merged instead of replaced. */
    @SuppressWarnings("unchecked")
    private static void apply(Map<String, Object> doc, Map<String, Object> data, boolean merge) {
        for (Map.Entry<String, Object> e : data.entrySet()) put(doc, e.getKey(), e.getValue(), merge);
    }

    @SuppressWarnings("unchecked")
    private static void put(Map<String, Object> doc, String key, Object value, boolean merge) {
        if (value instanceof FieldValue.Delete) {
            doc.remove(key);
        } else if (value instanceof FieldValue.Increment) {
            Object old = doc.get(key);
            Number by = ((FieldValue.Increment) value).by;
            if (old instanceof Long && by instanceof Long) doc.put(key, (Long) old + (Long) by);
            else if (old instanceof Number) doc.put(key, ((Number) old).doubleValue() + by.doubleValue());
            else doc.put(key, by);
        } else if (merge && value instanceof Map && doc.get(key) instanceof Map) {
            apply((Map<String, Object>) doc.get(key), (Map<String, Object>) value, true);
        } else {
            doc.put(key, value);
        }
    }
}
