package com.torletor.basetools.ads;

import android.util.Log;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

final class NativeAdCacheListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public static final NativeAdCacheListener INSTANCE = new NativeAdCacheListener();

    NativeAdCacheListener() {
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Fills the cached slot, not the pending slot that AdFragment reads. NativeAdStoreListener
        // fills that one.
        NativeAdManager.INSTANCE.setCachedNativeAd(ad);
        Log.d("AppNativeAdView", "requestNativeAd: Native Ad Loaded");
    }
}
