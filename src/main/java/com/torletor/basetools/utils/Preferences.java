package com.torletor.basetools.utils;

import android.content.Context;

import app.util2.PreferenceUtils;

/**
 * The com.torletor.basetools.utils name for app.util2.PreferenceUtils: the same default preferences file, so a value
 * written through one helper is read through any other.
 */
public final class Preferences {

    private Preferences() {
    }

    public static String getSavedString(Context context, String key) {
        return PreferenceUtils.getSavedString(context, key);
    }

    public static String getSavedString(Context context, String key, String defaultValue) {
        return PreferenceUtils.getSavedString(context, key, defaultValue);
    }

    public static void saveString(Context context, String key, String value) {
        PreferenceUtils.saveString(context, key, value);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceUtils.putBoolean(context, key, value);
    }

    public static boolean hasKey(Context context, String key) {
        return PreferenceUtils.hasKey(context, key);
    }

    public static void clearAll(Context context) {
        PreferenceUtils.clearAll(context);
    }
}
