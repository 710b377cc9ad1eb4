package com.torletor.basetools.ads;

import android.util.Log;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

final class NativeAdStoreListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public static final NativeAdStoreListener INSTANCE = new NativeAdStoreListener();

    NativeAdStoreListener() {
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Fills the pending slot that AdFragment shows in preference to requesting a new ad.
        NativeAdManager.INSTANCE.setPendingNativeAd(ad);
        Log.d("AppNativeAdView", "requestNativeAd: Native Ad Loaded");
    }
}
