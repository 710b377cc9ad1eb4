package com.zenteto.db;

import android.net.Uri;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Captures the generic list type for Gson.
public final class UriListTypeToken extends TypeToken<ArrayList<Uri>> {
    /**
     * Package-private, so only code in this package builds the token.
     */
    UriListTypeToken() {
    }
}
