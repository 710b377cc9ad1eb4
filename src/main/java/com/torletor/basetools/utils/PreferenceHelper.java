package com.torletor.basetools.utils;

import android.content.Context;
import java.util.Collection;

import app.util2.PreferenceUtils;

/**
 * The com.torletor.basetools.utils name for app.util2.PreferenceUtils: the same default preferences file, so a value
 * written through one helper is read through any other.
 */
public final class PreferenceHelper {

    public enum Key {
        SaveExportTime
    }

    public enum PrefKey {
        file_permission_allowed_for,
        file_req_dialog_closed,
        savePhoneNumber
    }

    private PreferenceHelper() {
    }

    public static String getString(Context context, String key) {
        return PreferenceUtils.getString(context, key);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return PreferenceUtils.getString(context, key, defaultValue);
    }

    public static String getSavedString(Context context, String key) {
        return PreferenceUtils.getSavedString(context, key);
    }

    public static String getSavedString(Context context, String key, String defaultValue) {
        return PreferenceUtils.getSavedString(context, key, defaultValue);
    }

    public static String getPreference(Context context, String key) {
        return PreferenceUtils.getPreference(context, key);
    }

    public static String getPreference(Context context, String key, String defaultValue) {
        return PreferenceUtils.getPreference(context, key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        PreferenceUtils.putString(context, key, value);
    }

    public static void saveString(Context context, String key, String value) {
        PreferenceUtils.saveString(context, key, value);
    }

    public static void setSavedString(Context context, String key, String value) {
        PreferenceUtils.setSavedString(context, key, value);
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

    public static void setBoolean(Context context, String key, boolean value) {
        PreferenceUtils.setBoolean(context, key, value);
    }

    public static int getInt(Context context, String key) {
        return PreferenceUtils.getInt(context, key);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return PreferenceUtils.getInt(context, key, defaultValue);
    }

    public static int getSavedInt(Context context, String key, int defaultValue) {
        return PreferenceUtils.getSavedInt(context, key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        PreferenceUtils.putInt(context, key, value);
    }

    public static long getLong(Context context, String key) {
        return PreferenceUtils.getLong(context, key);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return PreferenceUtils.getLong(context, key, defaultValue);
    }

    public static boolean hasKey(Context context, String key) {
        return PreferenceUtils.hasKey(context, key);
    }

    public static boolean isSavedString(Context context, String key) {
        return PreferenceUtils.isSavedString(context, key);
    }

    public static void removeKeys(Context context, Collection<String> keys) {
        PreferenceUtils.removeKeys(context, keys);
    }
}
