// Stand-in for Firebase Realtime Database (com.google.firebase.database.Query): reads a location
// of the tree, optionally only its last children by key.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase database;
    final String path;
    private final int lastCount;

    Query(FirebaseDatabase database, String path, int lastCount) {
        this.database = database;
        this.path = path;
        this.lastCount = lastCount;
    }

    public Query limitToLast(int limit) {
        return new Query(database, path, limit);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = snapshot();
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    /** Called now and after every write at, above or below this location. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        synchronized (database) {
            database.listeners.add(new Object[]{this, listener});
        }
        addListenerForSingleValueEvent(listener);
        return listener;
    }

    /** Stops the calls to a listener added by addValueEventListener. */
    public void removeEventListener(ValueEventListener listener) {
        synchronized (database) {
            database.listeners.removeIf(entry -> entry[1] == listener);
        }
    }

    @SuppressWarnings("unchecked")
    private DataSnapshot snapshot() {
        synchronized (database) {
            Object value = database.root;
            for (String part : parts(path)) {
                value = value instanceof Map ? ((Map<String, Object>) value).get(part) : null;
            }
            if (lastCount > 0 && value instanceof Map) {
                List<String> keys = new ArrayList<>(((Map<String, Object>) value).keySet());
                keys.sort(null);
                Map<String, Object> last = new LinkedHashMap<>();
                for (String key : keys.subList(Math.max(0, keys.size() - lastCount), keys.size())) {
                    last.put(key, ((Map<String, Object>) value).get(key));
                }
                value = last;
            }
            String key = path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
            return new DataSnapshot(key, com.google.firebase.Values.copy(value));
        }
    }

    static String[] parts(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }
}
