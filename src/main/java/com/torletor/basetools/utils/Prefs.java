package com.torletor.basetools.utils;

import android.content.Context;

import app.util2.PreferenceUtils;

/**
 * The com.torletor.basetools.utils name for app.util2.PreferenceUtils: the same default preferences file, so a value
 * written through one helper is read through any other.
 */
public final class Prefs {

    private Prefs() {
    }

    public static String getString(Context context, String key) {
        return PreferenceUtils.getString(context, key);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return PreferenceUtils.getString(context, key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        PreferenceUtils.putString(context, key, value);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceUtils.putBoolean(context, key, value);
    }
}
