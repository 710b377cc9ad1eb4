// Stand-in for Cloud Firestore (com.google.firebase.firestore.Query): the documents of one
// collection, filtered by field equality, ordered and limited.
package com.google.firebase.firestore;

import com.google.firebase.Values;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Object[]> equalities;
    private final List<Object[]> orders;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath, List<Object[]> equalities, List<Object[]> orders, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.equalities = equalities;
        this.orders = orders;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> next = new ArrayList<>(equalities);
        next.add(new Object[]{field, Values.store(value)});
        return new Query(firestore, collectionPath, next, orders, limit);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> next = new ArrayList<>(orders);
        next.add(new Object[]{field, direction});
        return new Query(firestore, collectionPath, equalities, next, limit);
    }

    public Query limit(long limit) {
        return new Query(firestore, collectionPath, equalities, orders, limit);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        synchronized (firestore) {
            String prefix = collectionPath + "/";
            for (Map.Entry<String, Map<String, Object>> e : firestore.documents.entrySet()) {
                String path = e.getKey();
                if (!path.startsWith(prefix) || path.indexOf('/', prefix.length()) >= 0) continue;
                if (matches(e.getValue())) {
                    result.add(new QueryDocumentSnapshot(new DocumentReference(firestore, path), e.getValue()));
                }
            }
        }
        Comparator<QueryDocumentSnapshot> order = (a, b) -> 0;
        for (Object[] o : orders) {
            String field = (String) o[0];
            Comparator<QueryDocumentSnapshot> byField = (a, b) -> Values.compare(a.get(field), b.get(field));
            order = order.thenComparing(o[1] == Direction.DESCENDING ? byField.reversed() : byField);
        }
        result.sort(order);
        if (limit > 0 && result.size() > limit) result = new ArrayList<>(result.subList(0, (int) limit));
        return Tasks.forResult(new QuerySnapshot(result));
    }

    /** Equal on every filtered field, and holding every ordered field, as in Firestore. */
    private boolean matches(Map<String, Object> doc) {
        for (Object[] eq : equalities) {
            Object value = doc.get((String) eq[0]);
            if (value == null && eq[1] != null) return false;
            if (value != null && (eq[1] == null || Values.compare(value, eq[1]) != 0)) return false;
        }
        for (Object[] o : orders) {
            if (!doc.containsKey((String) o[0])) return false;
        }
        return true;
    }
}
