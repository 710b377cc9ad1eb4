/*
 * Shared load listener that passes each loaded native ad to NativeAdManager.setPendingAd and then
 * logs the load.
 */
package com.torletor.basetools.ads;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

final class NativeAdStoreListener implements NativeAd.OnNativeAdLoadedListener {
    public static final NativeAdStoreListener INSTANCE = new NativeAdStoreListener();

    NativeAdStoreListener() {
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        NativeAdManager.instance.setPendingAd(ad);
        Log.d("AppNativeAdView", "requestNativeAd: Native Ad Loaded");
    }
}
