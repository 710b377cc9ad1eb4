package com.torletor.basetools;

import android.content.Context;

import com.evmetro.WhatsApplication;

import app.feedback.AppContext;

/**
 * The basetools name of the app-state holder; every member reads app.feedback.AppContext, which
 * holds the context, premium (the stored plan and its end time), theme and ad flags.
 */
public final class AppState {

    public static int adClosedCount = 0;

    private static boolean foreground = false;
    private static boolean splashShowing = false;
    private static boolean adShowing = false;

    private AppState() {
    }

    public static WhatsApplication getInstance() {
        return WhatsApplication.getInstance();
    }

    public static Context getAppContext() {
        return AppContext.getContext();
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    /** The context is seeded by WhatsApplication.onCreate; nothing more to set up. */
    public static void ensureInitialized() {
    }

    public static boolean isPremium() {
        return AppContext.isPremium();
    }

    public static boolean isPremiumUser() {
        return AppContext.isPremium();
    }

    public static boolean isProUser() {
        return AppContext.isPremium();
    }

    public static boolean isAdEnabled() {
        return AppContext.isAdsEnabled();
    }

    public static boolean isDarkTheme() {
        return AppContext.isDarkTheme();
    }

    public static boolean isDarkMode() {
        return AppContext.isDarkTheme();
    }

    public static void setThemeName(String theme) {
        AppContext.setThemeName(theme);
    }

    public static boolean isStoreVersion() {
        return AppContext.isStoreVersion();
    }

    public static boolean isReferralEnabled() {
        return AppContext.isReferralEnabled();
    }

    public static void setLoggedIn(boolean loggedIn) {
        AppContext.setLoggedIn(loggedIn);
    }

    public static void applyRemoteConfig() {
        AppContext.applyRemoteConfig();
    }

    public static void clear() {
        AppContext.clear();
    }

    public static boolean isForeground() {
        return foreground;
    }

    public static void setForeground(boolean isForeground) {
        foreground = isForeground;
    }

    public static boolean isSplashShowing() {
        return splashShowing;
    }

    public static void setSplashShowing(boolean showing) {
        splashShowing = showing;
    }

    public static boolean isAdShowing() {
        return adShowing;
    }

    public static void setAdShowing(boolean showing) {
        adShowing = showing;
    }
}
