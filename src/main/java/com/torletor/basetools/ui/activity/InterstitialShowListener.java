/*
 * Same close and failure handling as InterstitialReloadListener, but when the ad loads it
 * immediately calls i on the activity's interstitial, provided the ad exists and its b check
 * passes.
 */
package com.torletor.basetools.ui.activity;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.torletor.basetools.AppState;

class InterstitialShowListener extends AdListener {
    final BaseActivity activity;

    InterstitialShowListener(BaseActivity activity) {
        super();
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
        // adClosedCount is static on AppState, so closes seen by every listener and activity add
        // to one shared total.
        AppState.adClosedCount++;
        Log.d("BaseActivity", "onAdClosed coreBase: " + AppState.adClosedCount);
        if (!activity.interstitialAd.b()) {
            activity.loadInterstitialAd();
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (activity.interstitialAd != null && activity.interstitialAd.b()) {
            activity.interstitialAd.i();
        }

    }
}
