/*
 * Base activity that subclasses extend for shared setup, night-mode theming helpers, pro-plan
 * checks and ads. onCreate stores the activity and contexts in fields, reads the night-mode bits
 * once, restores the saved pro flag and native-ad choice, and loads the animations; the helpers
 * read those fields, so they work only after onCreate. Each onResume looks up the ad container.
 * When ads are enabled and the container exists, it starts loading interstitial and rewarded ads,
 * which are skipped for pro users, and fills the container with a banner or a small native ad.
 * Many public methods are alternate names that delegate to one implementation.
 */
package com.torletor.basetools.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.torletor.basetools.ads.AdPlacement;
import com.torletor.basetools.ads.NativeAdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.util2.AppUtils;
import app.util2.DialogHelper;
import app.util2.ProgressDialogUtils;
import app.util2.PreferenceUtils;

import overlay.Overlay;

import app.feedback.AnimationIds;
import common.ColorIds;
import common.DrawableIds;
import app.feedback.IdRes;
import app.feedback.AppContext;

import app.auth.AuthRepository;

import com.torletor.basetools.settings.PlanType;
import com.torletor.basetools.settings.SettingKey;

public class BaseActivity extends AppCompatActivity {

    public static Overlay.Position topPosition = Overlay.Position.TOP;
    public static Overlay.Position bottomPosition = Overlay.Position.BOTTOM;

    public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
    public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static boolean adsEnabled = false;
    private final String nativeAdUnitId = "YOUR_NATIVE_AD_UNIT_ID";
    private final String hashKey = "YOUR_TEST_DEVICE_HASH";
    public static String smallAdUnitId = "YOUR_SMALL_NATIVE_AD_UNIT_ID";
    /**
     * Holds only the night bits of the configuration's uiMode, read once in onCreate; the theming
     * helpers compare it with UI_MODE_NIGHT_YES, and nothing shown updates it after a
     * configuration change.
     */
    int uiMode = 0;
    public Animation fadeInAnimation;
    public Animation zoomAnimation;
    /**
     * Set to the application context in onCreate; tintIcon and tintText read their colours through
     * it.
     */
    public Context context;
    public Activity activity;
    // The names subclasses use for the same activity and contexts.
    public Activity mActivity;
    public Context mContext;
    public Context appContext;
    /** Set when a screen changed the user's numbers; SettingActivity re-reads them when it is set. */
    public static boolean isUserDataChanged = false;
    /**
     * Holds the loaded interstitial until it is shown; null means none is ready, which makes
     * showInterstitialAd start a load instead of showing.
     */
    InterstitialAd interstitialAd;
    /**
     * Chooses a small native ad over a banner in showAdsInLayout; it is read from preferences in
     * onCreate.
     */
    private boolean showNativeAd = false;
    /**
     * Set by the load callback and used by showRewardedAd, which does nothing while it is null.
     */
    private RewardedAd rewardedAd;

    public static void noOp() {
        // No operation
    }

    /**
     * Computes an anchored adaptive banner size for the full screen width in density-independent
     * pixels.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels divided by density gives dp; for example, 1080 px at density 3.0 gives a 360 dp
        // wide banner.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }

    /**
     * Rebuilds the container as a vertical stack with a small progress bar above a fresh AdView.
     * Both start hidden, and the listener gets the layout, the view and the bar to act on once the
     * request finishes.
     */
    private void loadBannerAd(final LinearLayout layout) {

        // Create a new AdView each time for fresh banner loading
        final AdView adView = new AdView(this);
        final ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleSmall);
        progressBar.setPadding(0, 10, 0, 0);

        adView.setAdSize(getAdSize());
        adView.setAdUnitId(bannerAdUnitId);

        // Existing AdViews are destroyed before the views are removed, so an earlier banner's
        // resources are released before it is dropped from the layout.
        if (layout.getChildCount() >= 1) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                if (layout.getChildAt(i) instanceof AdView) {
                    ((AdView) layout.getChildAt(i)).destroy();
                }
            }
            layout.removeAllViews();
        }

        layout.setVisibility(View.VISIBLE);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(progressBar);
        layout.addView(adView);
        layout.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        progressBar.setVisibility(View.GONE);
        adView.setVisibility(View.GONE);

        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new BannerAdListener(this, layout, adView, progressBar));
    }

    /**
     * Starts an asynchronous load only for users who are not pro. Success stores the ad in the
     * field, failure clears it, and an exception thrown while starting the load is only logged.
     */
    private void loadInterstitialAd() {
        if (!AppContext.isProUser()) {
            try {
                InterstitialAd.load(
                        BaseActivity.this,
                        "YOUR_FULLSCREEN_AD_UNIT_ID",
                        new AdRequest.Builder().build(),
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                super.onAdLoaded(interstitialAd);
                                BaseActivity.this.interstitialAd = interstitialAd;

                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                // Inside the callback this name refers to the activity field, so a
                                // failed load clears any ad held there.
                                interstitialAd = null;
                            }
                        }
                );
            } catch (Exception e) {
                Log.e("BaseActivity", "loadInterestialAds: ERROR IN LOADING InterstitialAd AD" + e.getMessage());
            }
        }
    }

    /**
     * Follows the same pattern as loadInterstitialAd for the rewarded field: skipped for pro
     * users, set on success, cleared on failure.
     */
    private void loadRewardedAd() {
        if (!AppContext.isProUser()) {
            try {
                RewardedAd.load(BaseActivity.this, "YOUR_REWARDED_AD_UNIT_ID",
                        new AdRequest.Builder().build(),
                        new RewardedAdLoadCallback() {
                            @Override
                            public void onAdLoaded(RewardedAd ad) {
                                rewardedAd = ad;
                                Log.d("BaseActivity", "Ad was loaded.");
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Log.d("BaseActivity", loadAdError.toString());
                                rewardedAd = null;
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on every resume, so each return to the screen requests new interstitial, rewarded and
     * container ads; any exception thrown here is printed and swallowed.
     */
    private void showAdsInLayout() {


        try {
            LinearLayout adContainer = findViewById(IdRes.adContainer);

            // Early return if ads disabled or container not found
            if (!AppContext.isAdsEnabled() || adContainer == null) {
                return;
            }

            // Load interstitial and rewarded ads
            loadInterstitialAd();
            loadRewardedAd();

            // Load appropriate banner ad
            if (showNativeAd) {
                // For native ads, use NativeAdManager
                NativeAdManager.instance.loadAdInto(activity, smallAdUnitId,
                        AdPlacement.SMALL_AD, adContainer);
            } else {
                loadBannerAd(adContainer);
            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        mActivity = this;
        mContext = this;
        appContext = getApplicationContext();
        // Masking keeps only the night bits, so uiMode becomes UI_MODE_NIGHT_YES, UI_MODE_NIGHT_NO
        // or UI_MODE_NIGHT_UNDEFINED.
        uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        // Runs after activity is assigned, because the helper is initialised with it.
        DialogHelper.helper.initialize(activity);

        try {
            Log.d("BaseActivity", "onCreate: getInstallerPackageName " + getPackageManager().getInstallerPackageName(getPackageName()));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // context is the application context, unlike mContext, which is this activity.
        context = getApplicationContext();

        // Load pro status from preferences
        if (PreferenceUtils.getBoolean(activity, SettingKey.IS_PRO_USER.toString(), false)) {
            updateProStatus(true);
            Log.d("BaseActivity", "onCreate: coreBase onCreate");
        }

        // Initialize native ad flag from preferences
        showNativeAd = PreferenceUtils.getBoolean(activity, PreferenceUtils.Key.isShowNativeAd.toString(), false);
        fadeInAnimation = AnimationUtils.loadAnimation(activity, AnimationIds.fadeIn);
        zoomAnimation = AnimationUtils.loadAnimation(activity, app.feedback.R.anim.zoom_in);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading here rather than in onCreate means a subclass has already set its layout after
        // super.onCreate, so findViewById can find the ad container.
        showAdsInLayout();

    }

    public void onUiModeChanged(int uiMode) {
    }

    /**
     * Only night mode changes the background; in day mode the button keeps the background it
     * already has.
     */
    public void setRadioButtonTheme(RadioButton button) {
        if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
            button.setBackgroundResource(DrawableIds.radioButtonNight);
        }
    }

    /**
     * Writes the static field, so the new unit applies to every later banner load in any activity.
     */
    public void setBannerAdUnitId(String adUnitId) {
        bannerAdUnitId = adUnitId;
    }

    /**
     * Applies the night or day tint colour with SRC_IN, which recolours the image's opaque pixels
     * while keeping its shape.
     */
    public void tintIcon(ImageView view) {
        if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
            view.setColorFilter(context.getResources().getColor(ColorIds.nightTint), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            view.setColorFilter(context.getResources().getColor(ColorIds.dayTint), android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * setTintIcon and applyIconTheme are alternate names for tintIcon.
     */
    public void setTintIcon(ImageView view) {
        tintIcon(view);
    }

    public void applyIconTheme(ImageView view) {
        tintIcon(view);
    }

    /**
     * Alternate name for setRadioButtonTheme.
     */
    public void applySelectionTheme(RadioButton button) {
        setRadioButtonTheme(button);
    }

    /** The status bar takes the colour of the given colour resource. */
    public void setStatusBarColor(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    /**
     * setStatusBarTheme and applyStatusBarTheme are alternate names for setStatusBarColor.
     */
    public void setStatusBarTheme(int colorRes) {
        setStatusBarColor(colorRes);
    }

    public void applyStatusBarTheme(int colorRes) {
        setStatusBarColor(colorRes);
    }

    /** In night mode the status bar stays dark; otherwise it takes the given colour. */
    public void onColorModeChanged(int colorRes) {
        setStatusBarColor(uiMode == Configuration.UI_MODE_NIGHT_YES ? android.R.color.black : colorRes);
    }

    public void applyDefaultStatusBar() {
        DialogHelper.helper.setTransparentStatusBar(this);
    }

    public void showPremiumBadge(ImageView proImageView) {
        updateProVisibility(proImageView);
    }

    /**
     * Boolean.TRUE.equals treats a null argument as false instead of throwing on unboxing.
     */
    public void updatePremium(Boolean isPro) {
        updateProStatus(Boolean.TRUE.equals(isPro));
    }

    public void setProUser(boolean isPro) {
        updateProStatus(isPro);
    }

    /**
     * showInterstitialIfNeeded, maybeShowFullScreenAd and showFullScreenAd all run the same pro
     * and setting check through checkAndShowInterstitial.
     */
    public void showInterstitialIfNeeded() {
        checkAndShowInterstitial();
    }

    public void maybeShowFullScreenAd() {
        checkAndShowInterstitial();
    }

    public void showFullScreenAd() {
        checkAndShowInterstitial();
    }

    public void showLoading(String message) {
        ProgressDialogUtils.showProgress(this, message);
    }

    public void hideLoading() {
        ProgressDialogUtils.dismissProgress(null);
    }

    public void showMessage(String message) {
        AppUtils.showToast(this, message);
    }

    /**
     * Returns true only when the runtime permission is currently granted; it does not request it.
     */
    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows the badge for a signed-in pro user whose plan is anything but BASIC. A missing user or
     * plan, or a false pro flag, hides it; for example, a plan of "BASIC" falls through to GONE.
     */
    public void updateProVisibility(ImageView proImageView) {
        if (AuthRepository.Companion.getCurrentUser() != null &&
                AuthRepository.Companion.getCurrentUser().getPlan() != null
                && AppContext.isProUser()) {
            // With no signed-in auth user, the method returns without touching the badge, so the
            // badge keeps its previous visibility.
            if (AuthRepository.Companion.getFirebaseUser() == null) {
                return;
            }
            if (AuthRepository.Companion.getCurrentUser() == null ||
                    !AuthRepository.Companion.getCurrentUser().getPlan()
                            .equals(PlanType.BASIC.name())
                    || !AppContext.isProUser()) {
                proImageView.setVisibility(View.VISIBLE);
                return;
            }
        }
        proImageView.setVisibility(View.GONE);
    }

    /**
     * As with setRadioButtonTheme, only night mode sets a background; day mode leaves the view
     * unchanged.
     */
    public void setBackgroundDarkMode(View layout) {
        if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
            layout.setBackgroundResource(DrawableIds.backgroundNight);
        }
    }

    public void tintText(TextView textView) {
        if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
            textView.setTextColor(context.getResources().getColor(ColorIds.nightTint));
        } else {
            textView.setTextColor(context.getResources().getColor(ColorIds.dayTint));
        }
        // Resets the typeface to the default in both modes, replacing any font set in the layout.
        textView.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Applies isPro only while the current user's plan is valid, meaning a plan with no end time
     * or with an end time at or after now. With no current user or no plan, nothing changes.
     */
    public void updateProStatus(boolean isPro) {

        if (AuthRepository.Companion.getCurrentUser() != null) {
            // Example: an end time of null, or one equal to the current time, passes this test and
            // stores isPro as given.
            if ((AuthRepository.Companion.getCurrentUser().getPlan() != null &&
                    AuthRepository.Companion.getCurrentUser().getPlan_end_time() == null ) ||
                    (AuthRepository.Companion.getCurrentUser().getPlan() != null &&
                            AuthRepository.Companion.getCurrentUser().getPlan_end_time() != null &&
                            AuthRepository.Companion.getCurrentUser().getPlan_end_time() >= System.currentTimeMillis())) {
                AppContext.setProUser(isPro);

            } else if (AuthRepository.Companion.getCurrentUser().getPlan() != null &&
                    AuthRepository.Companion.getCurrentUser().getPlan_end_time() != null &&
                    AuthRepository.Companion.getCurrentUser().getPlan_end_time() < System.currentTimeMillis()) {
                // Plan has expired
                AppContext.setProUser(false);
                // The flag has just been forced false regardless of isPro; for example,
                // updateProStatus(true) with an end time one second in the past still leaves the
                // user not pro.
                Log.d("BaseActivity", "setUserPro Activity: " + activity);
                // Compares the activity's toString with the PremiumActivity class name, which the
                // default toString begins with, so the expiry dialog is skipped on that screen.
                if (!activity.toString().startsWith("com.torletor.basetools.ui.activity.PremiumActivity")) {
                    DialogHelper.helper.showPlanExpiredDialog(activity);
                }
                Log.d("BaseActivity", "setUserPro: Show exportDialog");
            }
        }
    }

    /**
     * Shows an ad only for users who are not pro and have interstitials enabled; exceptions from
     * the check or the show are printed and swallowed.
     */
    public void checkAndShowInterstitial() {
        try {
            if (!AppContext.isProUser() && AppContext.isInterstitialEnabled()) {
                showInterstitialAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showInterstitialAd() {
        try {
            if (interstitialAd == null) {
                // With no ad ready, this call never shows one. If the preference allows it
                // (default true), it starts a load and tells the user, so a later call can show
                // the loaded ad.
                if (PreferenceUtils.getBoolean(activity, PreferenceUtils.Key.show_full_ad_without_loading.toString(), true)) {

                    loadInterstitialAd();
                    AppUtils.showToast(activity, "Loading Ad..");
                }
            } else {

                // The callback clears the field and loads a replacement whether the ad is
                // dismissed or fails to show.
                interstitialAd.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                interstitialAd = null;
                                loadInterstitialAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                interstitialAd = null;
                                loadInterstitialAd();
                            }

                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                            }
                        }
                );

                // Show the ad immediately; the callback loads the next one
                interstitialAd.show(this);
                // Cleared at once, so a second call before the callback fires starts a load
                // instead of showing the same ad again.
                interstitialAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the activity is finishing or no rewarded ad has loaded; the reward
     * listener is empty, so earning a reward has no effect here.
     */
    public void showRewardedAd() {
        try {
            if (!isFinishing() && rewardedAd != null) {
                rewardedAd.show(
                        this,
                        new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                // Handle reward if needed
                            }
                        }
                );
                // Starts loading the next rewarded ad right after calling show.
                loadRewardedAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
