package com.torletor.basetools;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.feedback.AppContext;

/**
 * The basetools AppConfig name of the app-state holder (com.evmetro.config.AppConfig is another
 * class: plain flags). Premium and context come from app.feedback.AppContext.
 */
public final class AppConfig {

    private AppConfig() {
    }

    public static Context getAppContext() {
        return AppContext.getContext();
    }

    public static boolean isPremiumUser() {
        return AppContext.isPremium();
    }

    /** A purchase screen reports the plan; premium is read from the stored plan and its end time. */
    public static void setCurrentPlan(String plan) {
        AppContext.setPlanName(plan);
    }

    public static void setProUser(boolean proUser) {
        AppContext.setProUser(proUser);
    }

    public static boolean isWhatsAppInstalled() {
        return AppContext.isWhatsAppInstalled();
    }

    public static boolean isWaBusinessInstalled() {
        return AppContext.isWhatsAppBusinessInstalled();
    }

    /**
     * Automatic forwarding is the premium feature: off for a free user, who gets the free-trial
     * sheet instead (ForwardAllMessageActivity checks the accessibility service itself).
     */
    public static boolean isAutomaticForwardingEnabled() {
        return isPremiumUser();
    }

    public static void openFaq(Activity activity) {
        AppContext.openHelpFaqs(activity);
    }

    public static void openGuide(String key) {
        AppContext.openGuide(getAppContext(), key);
    }

    public static void rateApp(Activity activity) {
        AppContext.openRateUs(activity);
    }

    public static String getDeviceInfo() {
        Context context = getAppContext();
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName + " (" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "Device: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nAndroid: " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")"
                + "\nApp version: " + version;
    }
}
