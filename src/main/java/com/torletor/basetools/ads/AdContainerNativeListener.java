package com.torletor.basetools.ads;

import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.torletor.basetools.AppState;

final class AdContainerNativeListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final ViewGroup container;
    final AdPlacement placement;

    AdContainerNativeListener(ViewGroup viewGroup, AdPlacement adPlacement) {
        this.container = viewGroup;
        this.placement = adPlacement;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Premium is checked when the ad arrives, so a user who becomes premium during the load
        // sees no ad.
        boolean isPremium = AppState.isPremium();
        if (!isPremium) {
            NativeAdManager manager = NativeAdManager.INSTANCE;
            ViewGroup container = this.container;
            manager.populateAdView(container, unifiedNativeAd, placement);
        }
        // This line is logged even when the ad is not displayed for a premium user.
        Log.d("AppNativeAdView", "requestNativeAd: Native Ad Loaded");
    }
}
