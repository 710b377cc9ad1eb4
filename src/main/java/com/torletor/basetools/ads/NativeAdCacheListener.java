/*
 * Shared load listener that passes each loaded native ad to NativeAdManager.setCachedAd and then
 * logs the load.
 */
package com.torletor.basetools.ads;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

final class NativeAdCacheListener implements NativeAd.OnNativeAdLoadedListener {
    public static final NativeAdCacheListener INSTANCE = new NativeAdCacheListener();

    NativeAdCacheListener() {
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        NativeAdManager.instance.setCachedAd(ad);
        Log.d("AppNativeAdView", "requestNativeAd: Native Ad Loaded");
    }
}
