/*
 * Ad listener with only an empty load-failure override, so failed loads are silently dropped.
 */
package com.torletor.basetools.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class RewardedLoadListener extends AdListener {
    RewardedLoadListener() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
