package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.campaign.PrefsHelper;
import com.zenteto.model.ContactModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

/**
 * The one SharedPreferences facade: every name the code uses (PrefsHelper, PreferenceHelper,
 * Preferences, Prefs, PreferenceStore...) reads and writes the default preferences file, the same
 * one app.campaign.PrefsHelper uses, so a value written through one is read through another.
 */
public class PreferenceUtils {

    /** Keys read and written by .name() or .toString(). */
    public enum Key {
        InterstitialAdShowingCount,
        FragmentTag,
        CountDay,
        show_full_ad_without_loading,
        isShowNativeAd,
        MinimumWithdraw,
        SaveExportTime,
        whatsapp
    }

    /** Remote-config and app keys; the helpers' ConfigKey, PrefKey and PreferencesKey names join here. */
    public enum AppPrefKey {
        whatsapp,
        wt_report_demo,
        whatssave_demo_url,
        bulk_demo_english_url,
        bulk_demo_hindi_url,
        file_req_dialog_closed,
        file_permission_allowed_for,
        whatsapp_folder_uri,
        FreeAutoSendCount,
        BulkAutomaticSender,
        GuidLine,
        MinimumWithdraw,
        WABA_URL,
        full_screen_ad_thershold,
        isShowNativeAd,
        show_full_ad_without_loading,
        support_email,
        wt_manual_on_off,
        AppOpenTime,
        CountDay,
        CountTotalSpendTimeInApp,
        savePhoneNumber,
        IsShowExpiredDialog
    }

    public static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    // String

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static String getSavedString(Context context, String key) {
        return getString(context, key);
    }

    public static String getSavedString(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static String getSharedPreferenceString(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static String getPreference(Context context, String key) {
        return getString(context, key);
    }

    public static String getPreference(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void saveString(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void setString(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void saveStringData(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void setSavedString(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void saveSharedPreferenceString(Context context, String key, String value) {
        putString(context, key, value);
    }

    // Boolean

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static boolean getSavedBoolean(Context context, String key) {
        return getBoolean(context, key);
    }

    public static boolean getSavedBoolean(Context context, String key, boolean defaultValue) {
        return getBoolean(context, key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static void saveSharedPreferenceBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    // Int

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static int getSavedInt(Context context, String key, int defaultValue) {
        return getInt(context, key, defaultValue);
    }

    public static int getPrefsInt(Context context, String key, int defaultValue) {
        return getInt(context, key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void saveInt(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static void setInt(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static void setPrefsInt(Context context, String key, int value) {
        putInt(context, key, value);
    }

    // Long

    public static long getLong(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static long getPrefsLong(Context context, String key, long defaultValue) {
        return getLong(context, key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void setLong(Context context, String key, long value) {
        putLong(context, key, value);
    }

    public static void setPrefsLong(Context context, String key, long value) {
        putLong(context, key, value);
    }

    // String set

    public static Set<String> getStringSet(Context context, String key) {
        return prefs(context).getStringSet(key, null);
    }

    public static void putStringSet(Context context, String key, Set<String> value) {
        prefs(context).edit().putStringSet(key, value).apply();
    }

    public static void saveStringSet(Context context, String key, Set<String> value) {
        putStringSet(context, key, value);
    }

    // Keys

    public static boolean hasKey(Context context, String key) {
        return prefs(context).contains(key);
    }

    public static boolean contains(Context context, String key) {
        return hasKey(context, key);
    }

    public static boolean isSavedString(Context context, String key) {
        return hasKey(context, key);
    }

    public static void removeSharedPreferenceKey(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static void removePref(Context context, String key) {
        removeSharedPreferenceKey(context, key);
    }

    public static void removeKeys(Context context, String... keys) {
        removeKeys(context, Arrays.asList(keys));
    }

    public static void removeKeys(Context context, Collection<String> keys) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    public static void clearAll(Context context) {
        prefs(context).edit().clear().apply();
    }

    // Contact lists (Gson JSON), as app.campaign.PrefsHelper stores them.

    public static ArrayList<ContactModel> getContactList(Context context, String key) {
        return PrefsHelper.getContactList(context, key);
    }

    public static void putContactList(Context context, String key, ArrayList<ContactModel> contacts) {
        PrefsHelper.putContactList(context, key, contacts);
    }
}
