/*
 * Receives a loaded native ad and, unless the user is premium, hands it to the shared
 * NativeAdManager to be inflated into the stored container for the stored placement.
 */
package com.torletor.basetools.ads;

import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.torletor.basetools.AppState;

final class AdContainerNativeListener implements NativeAd.OnNativeAdLoadedListener {
    final ViewGroup container;
    final AdPlacement placement;

    AdContainerNativeListener(ViewGroup viewGroup, AdPlacement adPlacement) {
        this.container = viewGroup;
        this.placement = adPlacement;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd unifiedNativeAd) {
        boolean isPremium = AppState.isPremium();
        // Premium users get no ad drawn, but the load is still logged below.
        if (!isPremium) {
            NativeAdManager manager = NativeAdManager.instance;
            ViewGroup container = this.container;
            manager.inflateAdInto(container, unifiedNativeAd, placement);
        }
        Log.d("AppNativeAdView", "requestNativeAd: Native Ad Loaded");
    }
}
