/*
 * Ad listener whose only override is an empty load-failure handler, so a failed load is dropped
 * without any action.
 */
package com.torletor.basetools.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerLoadListener extends AdListener {
    BannerLoadListener() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
