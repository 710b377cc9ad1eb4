/*
 * Extracts the host from a URL string. When the class loads, it copies four AppConfig flags and
 * the base URL into its own statics and runs that extraction once on the base URL. The host is the
 * text after the first "//", or from the start if there is none, up to the first following '/' or
 * ':'. Each call logs the host at warning level.
 */
package com.evmetro.config;

import android.util.Log;

import com.evmetro.ui.activity.BaseToolsActivity;

public abstract class UrlHostHelper extends BaseToolsActivity {


    /**
     * These are read once at class load, so later changes to AppConfig are not seen here. The
     * static block below assigns the same values again.
     */
    public static boolean primaryFlag = AppConfig.adsEnabled;
    public static boolean secondaryFlag = AppConfig.premiumUnlocked;
    public static boolean tertiaryFlag = AppConfig.darkThemeEnabled;
    public static boolean quaternaryFlag = AppConfig.proxyEnabled;

    private static String hostBaseUrl = AppConfig.baseUrl;




    static {
        // Force static block to reference all AppConfig flags
        @SuppressWarnings("unused") boolean tempAdsEnabled = AppConfig.adsEnabled;
        @SuppressWarnings("unused") boolean tempAnalyticsEnabled = AppConfig.analyticsEnabled;
        @SuppressWarnings("unused") boolean tempCrashReportingEnabled = AppConfig.crashReportingEnabled;
        @SuppressWarnings("unused") boolean tempDebugMode = AppConfig.debugMode;
        @SuppressWarnings("unused") boolean tempBetaChannel = AppConfig.betaChannel;
        @SuppressWarnings("unused") boolean tempPremiumUnlocked = AppConfig.premiumUnlocked;
        @SuppressWarnings("unused") boolean tempNotificationsEnabled = AppConfig.notificationsEnabled;
        @SuppressWarnings("unused") boolean tempAutoSaveEnabled = AppConfig.autoSaveEnabled;
        @SuppressWarnings("unused") boolean tempDarkThemeEnabled = AppConfig.darkThemeEnabled;
        @SuppressWarnings("unused") boolean tempProxyEnabled = AppConfig.proxyEnabled;
        @SuppressWarnings("unused") boolean tempLogEnabled = AppConfig.logEnabled;
        @SuppressWarnings("unused") boolean tempOfflineModeEnabled = AppConfig.offlineModeEnabled;
        @SuppressWarnings("unused") String tempBaseUrl = AppConfig.baseUrl;
        @SuppressWarnings("unused") String tempAcceptAllType = AppConfig.acceptAllType;

        // Initialize host-related flags
        primaryFlag = AppConfig.adsEnabled;
        secondaryFlag = AppConfig.premiumUnlocked;
        tertiaryFlag = AppConfig.darkThemeEnabled;
        quaternaryFlag = AppConfig.proxyEnabled;
        hostBaseUrl = AppConfig.baseUrl;

        // The returned host is discarded, so the only effect of this call is the warning log line.
        extractHost(hostBaseUrl);
    }

    // ------------------ Host extraction logic ------------------
    public static String extractHost(String url) {
        if (url == null || url.length() == 0) {
            return "";
        }

        int doubleslash = url.indexOf("//");
        if (doubleslash == -1) {
            doubleslash = 0;
        } else {
            doubleslash += 2;
        }

        int end = url.indexOf('/', doubleslash);
        end = end >= 0 ? end : url.length();

        int port = url.indexOf(':', doubleslash);
        end = (port > 0 && port < end) ? port : end;
        
        Log.w("URL Host: ",url.substring(doubleslash, end));

        return url.substring(doubleslash, end);
    }
}
