/*
 * Reads and writes values in the app's default SharedPreferences, including contact lists and
 * Group objects stored as Gson JSON strings under a key the caller chooses. Each method fetches
 * the default preferences itself, so callers share state only through the keys they pass. Boolean,
 * string and contact-list writes use commit, which writes synchronously and blocks the calling
 * thread. Removal and group writes use apply, which returns at once and saves to disk in the
 * background.
 */
package app.campaign;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.zenteto.db.Group;
import com.zenteto.model.ContactModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PrefsHelper {
    public static boolean getBooleanPref(Context ctx, String key, boolean isDefaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(ctx)
                .getBoolean(key, isDefaultValue);
    }

    /**
     * commit blocks until the value is written to disk, and the success flag it returns is
     * discarded.
     */
    public static void putBooleanPref(Context ctx, String key, boolean isValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editPrefs = prefs.edit();
        editPrefs.putBoolean(key, isValue);
        editPrefs.commit();
    }

    public static String getStringPref(Context ctx, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getString(key, defaultValue);
    }

    public static void putStringPref(Context ctx, String key, String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editPrefs = prefs.edit();
        editPrefs.putString(key, value);
        editPrefs.commit();
    }

    /**
     * Uses apply, so a read made right afterwards already sees the key as gone even before the
     * disk write finishes.
     */
    public static void removePref(Context ctx, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editPrefs = prefs.edit();
        editPrefs.remove(key);
        editPrefs.apply();
    }

    public static Boolean hasPref(Context ctx, String key) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).contains(key);
    }

    /**
     * Returns null both when the key is absent and when it holds an empty string, so callers must
     * check for null.
     */
    public static ArrayList<ContactModel> getContactList(Context ctx, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        String json = prefs.getString(key, "");
        if (!json.isEmpty()) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ContactModel items rather than untyped maps.
            Type type = new TypeToken<ArrayList<ContactModel>>() {
            }.getType();
            return gson.fromJson(json, type);
        } else {
            return null;
        }
    }

    /**
     * Gson writes a null list as the text "null"; reading that text back through getContactList
     * yields null.
     */
    public static void putContactList(Context ctx, String key, ArrayList<ContactModel> contacts) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editPrefs = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(contacts);
        editPrefs.putString(key, json);
        editPrefs.commit();
    }

    /**
     * Saved with apply, so the value may reach disk after this method returns, unlike the commit
     * used by putContactList.
     */
    public static void putGroupData(Context ctx, String key, Group group) {
        Log.d("TAG", "saveGroupData: " + group);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editPrefs = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(group);
        editPrefs.putString(key, json);
        editPrefs.apply();
    }

    /**
     * Returns a new empty Group when the key is absent or holds an empty string. Otherwise the
     * stored JSON is parsed into a fresh Group.
     */
    public static Group getGroupData(Context ctx, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        String json = prefs.getString(key, "");

        Log.d("TAG", "getGroupData: " + json);
        Gson gson = new Gson();
        // This parse only feeds the log line below; the Group that is returned comes from a
        // separate parse.
        Group currentGroup = gson.fromJson(json, Group.class);

        Log.i("TAG", "getGroupDataModel: " + currentGroup);
        if (!json.isEmpty()) {
            return gson.fromJson(json, Group.class);
        } else {
            Log.d("TAG", "getGroupDataNextStep: ");
            return new Group();
        }
    }
}
