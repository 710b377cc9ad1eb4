// Part of the Firestore and Realtime Database stand-ins (not a Firebase class): turns what the app writes into
// stored values (maps, lists, String, Boolean, Long, Double) and stored values back into the
// app's classes, field by field as Gson maps them.
package com.google.firebase;

import com.google.firebase.firestore.FieldValue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Values {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private Values() {
    }

    /** A stored copy of a value the app writes. FieldValue markers stay as they are. */
    public static Object store(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof FieldValue) {
            return value;
        }
        if (value instanceof Number) return number((Number) value);
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(e.getKey()), store(e.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object o : (Collection<?>) value) list.add(store(o));
            return list;
        }
        if (value instanceof Enum) return ((Enum<?>) value).name();
        return plain(GSON.toJsonTree(value));
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> storeMap(Object data) {
        Object stored = store(data);
        if (!(stored instanceof Map)) throw new IllegalArgumentException("Invalid data: " + data);
        return (Map<String, Object>) stored;
    }

    /** A stored value as an instance of type (a primitive type, a boxed type, or a model class). */
    public static <T> T convert(Object value, Class<T> type) {
        if (value == null) return null;
        return GSON.fromJson(GSON.toJsonTree(value), type);
    }

    /** A deep copy of stored data, so that callers never change what is stored. */
    @SuppressWarnings("unchecked")
    public static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                map.put(e.getKey(), copy(e.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<Object>) value) list.add(copy(o));
            return list;
        }
        return value;
    }

    private static Object number(Number n) {
        if (n instanceof Double || n instanceof Float) return n.doubleValue();
        if (n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte) return n.longValue();
        String s = n.toString();
        return s.contains(".") || s.contains("e") || s.contains("E") ? (Object) n.doubleValue() : (Object) n.longValue();
    }

    private static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) e).entrySet()) {
                map.put(entry.getKey(), plain(entry.getValue()));
            }
            return map;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) e) list.add(plain(item));
            return list;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return number(p.getAsNumber());
        return p.getAsString();
    }

    /**
     * Compares two stored values the way Firestore orders them: null, booleans, numbers, strings,
     * then anything else by its text.
     */
    public static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a == null) return 0;
        return a.toString().compareTo(b.toString());
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof String) return 3;
        return 4;
    }
}
