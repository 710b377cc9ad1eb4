package com.torletor.basetools;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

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

    /** Automatic forwarding runs through the app's accessibility service: on when the user enabled it. */
    public static boolean isAutomaticForwardingEnabled() {
        Context context = getAppContext();
        String services = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return services != null && services.contains(context.getPackageName() + "/");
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
