// Stand-in for Firebase Realtime Database (com.google.firebase.database.DatabaseReference).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Values;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, 0);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference child(String pathString) {
        String clean = pathString.replaceAll("^/+|/+$", "");
        return new DatabaseReference(database, path.isEmpty() ? clean : path + "/" + clean);
    }

    /** Writes value (null removes the location) and tells the listeners whose data changed. */
    @SuppressWarnings("unchecked")
    public Task<Void> setValue(Object value) {
        List<Object[]> toTell = new ArrayList<>();
        synchronized (database) {
            String[] parts = parts(path);
            Map<String, Object> parent = database.root;
            for (int i = 0; i < parts.length - 1; i++) {
                Object next = parent.get(parts[i]);
                if (!(next instanceof Map)) {
                    next = new LinkedHashMap<String, Object>();
                    parent.put(parts[i], next);
                }
                parent = (Map<String, Object>) next;
            }
            Object stored = Values.store(value);
            if (parts.length == 0) {
                database.root.clear();
                if (stored instanceof Map) database.root.putAll((Map<String, Object>) stored);
            } else if (stored == null) {
                parent.remove(parts[parts.length - 1]);
            } else {
                parent.put(parts[parts.length - 1], stored);
            }
            for (Object[] entry : database.listeners) {
                String watched = ((Query) entry[0]).path;
                if (related(watched, path)) toTell.add(entry);
            }
        }
        for (Object[] entry : toTell) ((Query) entry[0]).addListenerForSingleValueEvent((ValueEventListener) entry[1]);
        return Tasks.forResult(null);
    }

    private static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }
}
