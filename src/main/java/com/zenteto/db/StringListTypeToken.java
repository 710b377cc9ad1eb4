package com.zenteto.db;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Captures the generic list type for Gson.
public final class StringListTypeToken extends TypeToken<ArrayList<String>> {
    /**
     * Package-private, so only code in this package builds the token.
     */
    StringListTypeToken() {
    }
}
