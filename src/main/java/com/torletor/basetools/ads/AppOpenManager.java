/*
 * Loads and shows an app-open ad when the app comes to the foreground. The activity lifecycle
 * callbacks record the current activity and application, which loading and showing depend on. The
 * ON_START lifecycle event triggers a show attempt. A loaded ad counts as usable for four hours.
 * Whenever a show is refused, dismissed or fails, another load is started, so a later start may
 * find an ad ready.
 */
package com.torletor.basetools.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.torletor.basetools.AppState;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * The loaded ad, or null when none is held or after one has been dismissed or failed to show.
     */
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Activity currentActivity;
    private Application application;
    /**
     * Epoch milliseconds of the last successful load, read by wasLoadedWithin.
     */
    private long loadTime = 0L;

    /**
     * Static, so the flag is shared by every instance; it is set once an ad is on screen and
     * cleared on dismissal.
     */
    private static boolean isShowingAd = false;

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    // True while the ad was loaded less than the given number of hours ago.
    private boolean wasLoadedWithin(long hours) {
        // Example: 4 hours gives 4 * 3600000 = 14400000 ms.
        long ms = hours * 3600000;
        long now = new Date().getTime();
        return (now - loadTime) < ms;
    }

    public void loadAd() {
        try {
            // Skips the request while a fresh ad is held, so repeated calls don't replace it.
            if (isAdAvailable()) {
                return;
            }

            // On success, the ad and its load time are stored together; a failed load leaves the
            // previous state as it was.
            loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAppOpenAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                    loadTime = (new Date()).getTime();
                }

                @Override
                public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                    // Empty callback
                }
            };

            AdRequest request = getAdRequest();

            // application is set by the activity lifecycle callbacks, so one of them must have run
            // before a load.
            AppOpenAd.load(
                    application,
                    "ca-app-pub-0000000000000000/1111111111",
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    loadCallback
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when an ad is held and it loaded less than four hours ago.
     */
    public boolean isAdAvailable() {
        return (appOpenAd != null && wasLoadedWithin(4));
    }

    public void showAdIfAvailable() {
        try {
            // With ads disabled, nothing is shown or loaded.
            if (!AppState.isAdEnabled()) return;
            
            // Any blocker (an ad already on screen, no fresh ad, app in the background, splash
            // showing) refuses the show but still calls loadAd, which returns at once if a fresh
            // ad exists.
            if (isShowingAd || !isAdAvailable() || !AppState.isForeground() || AppState.isSplashShowing()) {
                Log.d("AppOpenManager", "Can not show ad.");
                loadAd();
                return;
            }

            Log.d("AppOpenManager", "Will show ad.");
            // Clears the used ad and reloads once it leaves the screen, so each loaded ad is shown
            // at most once.
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    appOpenAd = null;
                    isShowingAd = false;
                    loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A failed show also drops the ad and requests another.
                    appOpenAd = null;
                    loadAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    isShowingAd = true;
                }
            };

            // Shows over the activity last recorded by the lifecycle callbacks, then tells
            // AppState an ad is showing.
            appOpenAd.show(currentActivity, fullScreenContentCallback);
            AppState.setAdShowing(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        try {
            showAdIfAvailable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Creation and start both record the activity and its application for later loads and
        // shows.
        currentActivity = activity;
        application = activity.getApplication();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destroying any activity clears the reference until the next start or resume sets it
        // again.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        application = activity.getApplication();
    }

    @Override
    public void onActivityStopped(Activity activity) {}
}
