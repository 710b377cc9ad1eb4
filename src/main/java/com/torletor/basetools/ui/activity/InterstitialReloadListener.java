/*
 * Keeps an interstitial ad cycle going for BaseActivity. A failed load triggers another load, and
 * each close bumps the global AppState.adClosedCount, logs it and reloads when the activity's ad
 * returns false from b.
 */
package com.torletor.basetools.ui.activity;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.torletor.basetools.AppState;

class InterstitialReloadListener extends AdListener {
    final BaseActivity activity;

    InterstitialReloadListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        activity.loadInterstitialAd();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AppState.adClosedCount++;
        Log.d("BaseActivity", "onAdClosed coreBase: " + AppState.adClosedCount);
        if (!activity.interstitialAd.b()) {
            activity.loadInterstitialAd();
        }
    }

    /**
     * Loading needs no action here, unlike InterstitialShowListener, which acts as soon as the ad
     * loads.
     */
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();


    }
}
