/*
 * Gson type token that carries the HashMap<String, Object> type for generic deserialization.
 */
package com.torletor.basetools.auth;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class MapTypeToken extends TypeToken<HashMap<String, Object>> {
    MapTypeToken() {
    }
}
