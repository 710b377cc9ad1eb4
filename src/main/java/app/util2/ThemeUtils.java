/*
 * Maps a theme name to an app-wide AppCompat night mode: "dark" and "light" force it. Any other
 * value follows the system on API 29 and up, or battery saver below.
 */
package app.util2;

import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

public class ThemeUtils {

    public static void setAppTheme(String theme) {
        // A string switch on null throws NullPointerException, and matching is case-sensitive.
        switch (theme) {
            case "dark":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case "light":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            default:
                AppCompatDelegate.setDefaultNightMode(
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                                : AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
                break;
        }
    }
}
