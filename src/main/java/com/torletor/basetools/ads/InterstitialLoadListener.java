/*
 * Ad listener whose only override is an empty load-failure handler, so a failed load causes no
 * action.
 */
package com.torletor.basetools.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class InterstitialLoadListener extends AdListener {
    InterstitialLoadListener() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
