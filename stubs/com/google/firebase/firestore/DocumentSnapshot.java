// Stand-in for Cloud Firestore (com.google.firebase.firestore.DocumentSnapshot): a copy of a
// document as it was when read.
package com.google.firebase.firestore;

import com.google.firebase.Values;

import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    @SuppressWarnings("unchecked")
    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data == null ? null : (Map<String, Object>) Values.copy(data);
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        return data == null ? null : (Map<String, Object>) Values.copy(data);
    }

    /** Null when the document or the field is missing (nullable, as the real API declares it). */
    @androidx.annotation.Nullable
    public Object get(String field) {
        if (data == null) return null;
        Object value = data;
        for (String part : field.split("\\.")) {
            if (!(value instanceof Map)) return null;
            value = ((Map<?, ?>) value).get(part);
        }
        return Values.copy(value);
    }

    public <T> T get(String field, Class<T> valueType) {
        return Values.convert(get(field), valueType);
    }

    public String getString(String field) {
        Object value = get(field);
        return value == null ? null : (String) value;
    }

    public Boolean getBoolean(String field) {
        return (Boolean) get(field);
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : Values.convert(data, valueType);
    }
}
