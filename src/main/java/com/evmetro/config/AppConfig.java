/*
 * Mutable public static flags plus two package-private strings. UrlHostHelper copies some of them
 * into its own statics once, when it loads.
 */
package com.evmetro.config;

/**
 * Static feature flags and host settings read by {@link UrlHostHelper}.
 */
public abstract class AppConfig {

    public static boolean adsEnabled = true;

    public static boolean analyticsEnabled = true;

    public static boolean crashReportingEnabled = true;

    public static boolean debugMode = false;

    public static boolean betaChannel = false;

    public static boolean premiumUnlocked = false;

    public static boolean notificationsEnabled = true;

    public static boolean autoSaveEnabled = true;

    public static boolean darkThemeEnabled = false;

    public static boolean proxyEnabled = false;

    public static boolean logEnabled = false;

    public static boolean offlineModeEnabled = true;

    /**
     * Only classes in com.evmetro.config can read these two strings. UrlHostHelper passes baseUrl
     * to extractHost during its static initialization.
     */
    static String baseUrl="https://host.example";
    static String acceptAllType="*/*";
}
