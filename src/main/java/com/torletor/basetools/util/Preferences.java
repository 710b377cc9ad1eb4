package com.torletor.basetools.util;

import android.content.Context;

import app.util2.PreferenceUtils;

/**
 * The com.torletor.basetools.util name for app.util2.PreferenceUtils: the same default preferences file, so a value
 * written through one helper is read through any other.
 */
public final class Preferences {

    public enum ConfigKey {
        file_permission_allowed_for,
        file_req_dialog_closed
    }

    public enum PreferencesKey {
        whatsapp_folder_uri
    }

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

    public static void saveStringData(Context context, String key, String value) {
        PreferenceUtils.saveStringData(context, key, value);
    }

    public static boolean getSavedBoolean(Context context, String key) {
        return PreferenceUtils.getSavedBoolean(context, key);
    }

    public static boolean getSavedBoolean(Context context, String key, boolean defaultValue) {
        return PreferenceUtils.getSavedBoolean(context, key, defaultValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        PreferenceUtils.saveBoolean(context, key, value);
    }
}
