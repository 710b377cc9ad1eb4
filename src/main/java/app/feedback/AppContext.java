package app.feedback;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.evmetro.RxBus;
import com.evmetro.WhatsApplication;
import com.torletor.basetools.settings.SettingKey;

import app.util2.PreferenceUtils;

/**
 * The one app-state holder: application context (seeded by WhatsApplication), premium, theme,
 * installed WhatsApp apps and ad flags. com.torletor.basetools.AppState and AppConfig delegate here,
 * the other AppContext names are imports of this class.
 *
 * Premium is one fact: the signed-in user's plan and its end time, as AuthRepository stores them
 * in preferences under SettingKey.CURRENT_PLAN and SettingKey.PLAN_END_TIME. Every premium query
 * reads it; no setter here can turn it on.
 */
public final class AppContext {

    public static final String WHATSAPP_PACKAGE = "com.whatsapp";
    public static final String WHATSAPP_BUSINESS_PACKAGE = "com.whatsapp.w4b";

    private static final String FAQ_ACTIVITY = "com.torletor.basetools.ui.activity.FAQActivity";

    private static Context appContext;

    public static int adShowCount = 0;
    public static boolean isExpiryEnabled = true;

    private static boolean showBannerAd = true;
    private static boolean showNativeAd = true;
    private static boolean showInterstitialAd = true;
    private static boolean rewardUnlocked = false;
    private static boolean newUser = false;
    private static boolean sendingFinished = false;

    private AppContext() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext != null ? appContext : WhatsApplication.getAppContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Context context() {
        return getContext();
    }

    public static Context get() {
        return getContext();
    }

    public static RxBus getEventBus() {
        return WhatsApplication.getEventBus();
    }

    // Premium: the plan and its end time.

    public static boolean isPremium() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        String plan = PreferenceUtils.getString(context, SettingKey.CURRENT_PLAN.name(), "");
        if (TextUtils.isEmpty(plan) || "null".equals(plan)) {
            return false;
        }
        return PreferenceUtils.getLong(context, SettingKey.PLAN_END_TIME.name(), 0L) > System.currentTimeMillis();
    }

    public static boolean isPremiumUser() {
        return isPremium();
    }

    public static boolean isProUser() {
        return isPremium();
    }

    public static boolean isUserPaid() {
        return isPremium();
    }

    /** The plan name, or "" when the user has no running plan. */
    public static String getPlanName() {
        return isPremium() ? PreferenceUtils.getString(getContext(), SettingKey.CURRENT_PLAN.name(), "") : "";
    }

    /**
     * Callers report a premium change here (AuthRepository, purchase screens). Premium is read
     * from the stored plan, so a report cannot turn it on.
     */
    public static void setPremium(boolean premium) {
    }

    public static void setProUser(boolean proUser) {
        setPremium(proUser);
    }

    public static void setPlanName(String planName) {
    }

    public static void setUserPlan(String planName) {
        setPlanName(planName);
    }

    // Ads: never shown to a premium user.

    public static boolean isAdFree() {
        return isPremium();
    }

    public static boolean isAdsEnabled() {
        return !isPremium() && showBannerAd;
    }

    public static boolean isAdEnabled() {
        return isAdsEnabled();
    }

    public static boolean isNativeAdEnabled() {
        return !isPremium() && showNativeAd;
    }

    public static boolean isInterstitialEnabled() {
        return !isPremium() && showInterstitialAd;
    }

    public static void setShowBannerAd(boolean show) {
        showBannerAd = show;
    }

    public static void setShowNativeAd(boolean show) {
        showNativeAd = show;
    }

    public static void setShowInterstitialAd(boolean show) {
        showInterstitialAd = show;
    }

    public static boolean isAdExperiment() {
        return false;
    }

    public static void setRewardUnlocked(boolean unlocked) {
        rewardUnlocked = unlocked;
    }

    public static boolean isRewardUnlocked() {
        return rewardUnlocked;
    }

    // Theme

    public static boolean isDarkTheme() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        String theme = PreferenceUtils.getString(context, SettingKey.THEME.toString(), "default");
        if ("dark".equals(theme)) {
            return true;
        }
        if ("light".equals(theme)) {
            return false;
        }
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isDarkMode() {
        return isDarkTheme();
    }

    public static void setThemeName(String theme) {
        PreferenceUtils.putString(getContext(), SettingKey.THEME.toString(), theme);
    }

    // Installed WhatsApp apps

    public static boolean isPackageInstalled(String packageName) {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWhatsAppInstalled() {
        return isPackageInstalled(WHATSAPP_PACKAGE);
    }

    public static boolean isWhatsAppBusinessInstalled() {
        return isPackageInstalled(WHATSAPP_BUSINESS_PACKAGE);
    }

    public static boolean isBusinessInstalled() {
        return isWhatsAppBusinessInstalled();
    }

    public static boolean isWaBusinessInstalled() {
        return isWhatsAppBusinessInstalled();
    }

    // Account and app flags

    public static boolean isStoreVersion() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return "com.android.vending".equals(installer);
    }

    public static void setUserLoggedIn(boolean loggedIn) {
        PreferenceUtils.putBoolean(getContext(), SettingKey.IS_GUEST_USER.toString(), !loggedIn);
    }

    public static void setLoggedIn(boolean loggedIn) {
        setUserLoggedIn(loggedIn);
    }

    public static void setNewUser(boolean isNewUser) {
        newUser = isNewUser;
        PreferenceUtils.putBoolean(getContext(), SettingKey.NewUser.name(), isNewUser);
    }

    public static boolean isNewUser() {
        return newUser;
    }

    public static boolean isSendingFinished() {
        return sendingFinished;
    }

    public static void setSendingFinished(boolean finished) {
        sendingFinished = finished;
    }

    public static boolean isFeedbackEnabled() {
        return true;
    }

    public static boolean isEnabled() {
        return false;
    }

    public static boolean isReferralEnabled() {
        return true;
    }

    /** Remote config is read by the helpers that fetch it; nothing is cached here. */
    public static void applyRemoteConfig() {
    }

    /** Clears the signed-in user's cached values (sign-out). */
    public static void clear() {
        Context context = getContext();
        PreferenceUtils.removeKeys(context, SettingKey.CURRENT_PLAN.name(), SettingKey.PLAN_END_TIME.name(),
                SettingKey.IS_PRO_USER.toString());
    }

    // Screens

    public static void openRateUs(Activity activity) {
        openScreen(activity, "market://details?id=" + activity.getPackageName());
    }

    public static void openScreen(Activity activity, String url) {
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The keyboard button: the system's input-method settings. */
    public static void openScreen(Activity activity) {
        start(activity, new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
    }

    public static void openHelpFaqs(Activity activity) {
        start(activity, new Intent().setClassName(activity, FAQ_ACTIVITY));
    }

    /** The FAQ screen, opened at the guide the key names. */
    public static void openGuide(Context context, String key) {
        Intent intent = new Intent().setClassName(context, FAQ_ACTIVITY).putExtra("key", key);
        start(context, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
