package utils;

import android.content.Context;

/**
 * The utils name for app.util2.PreferenceUtils: the same default preferences file, so a value
 * written through one helper is read through any other.
 */
public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    public static void saveString(Context context, String key, String value) {
        app.util2.PreferenceUtils.saveString(context, key, value);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        app.util2.PreferenceUtils.saveBoolean(context, key, value);
    }
}
