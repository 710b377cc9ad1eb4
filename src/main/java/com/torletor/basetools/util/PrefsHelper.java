package com.torletor.basetools.util;

import android.content.Context;

import app.util2.PreferenceUtils;

/**
 * The com.torletor.basetools.util name for app.util2.PreferenceUtils: the same default preferences file, so a value
 * written through one helper is read through any other.
 */
public final class PrefsHelper {

    public enum ConfigKey {
        bulk_demo_english_url,
        file_permission_allowed_for,
        file_req_dialog_closed,
        wt_report_demo
    }

    public enum Key {
        whatsapp
    }

    private PrefsHelper() {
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

    public static boolean getBoolean(Context context, String key) {
        return PreferenceUtils.getBoolean(context, key);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return PreferenceUtils.getBoolean(context, key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceUtils.putBoolean(context, key, value);
    }

    public static int getInt(Context context, String key) {
        return PreferenceUtils.getInt(context, key);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return PreferenceUtils.getInt(context, key, defaultValue);
    }

    public static int getPrefsInt(Context context, String key, int defaultValue) {
        return PreferenceUtils.getPrefsInt(context, key, defaultValue);
    }

    public static void setPrefsInt(Context context, String key, int value) {
        PreferenceUtils.setPrefsInt(context, key, value);
    }

    public static long getLong(Context context, String key) {
        return PreferenceUtils.getLong(context, key);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return PreferenceUtils.getLong(context, key, defaultValue);
    }

    public static long getPrefsLong(Context context, String key, long defaultValue) {
        return PreferenceUtils.getPrefsLong(context, key, defaultValue);
    }

    public static void setPrefsLong(Context context, String key, long value) {
        PreferenceUtils.setPrefsLong(context, key, value);
    }

    /** A page script kept under the key (remote config), else the given default. */
    public static String wrapScript(Context context, String key, String defaultScript) {
        return PreferenceUtils.getString(context, key, defaultScript);
    }
}
