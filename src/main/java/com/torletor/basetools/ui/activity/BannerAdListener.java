/*
 * Listens to an ad view's load events and swaps the loading spinner for the banner inside its
 * holder layout. It keeps the hosting activity so it can reuse that activity's shared fade-in
 * animation.
 */
package com.torletor.basetools.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Reveals a banner once it loads: the holder fades in, the ad appears and the spinner hides.
 */
class BannerAdListener extends AdListener {
    final BaseActivity activity;
    final LinearLayout layout;
    final AdView adView;
    final ProgressBar progressBar;

    BannerAdListener(BaseActivity activity, LinearLayout layout, AdView adView, ProgressBar progressBar) {
        this.activity = activity;
        this.layout = layout;
        this.adView = adView;
        this.progressBar = progressBar;
    }

    /**
     * A failed load only defers to the base class, so the spinner stays shown and the ad view's
     * visibility is left as it was.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        layout.startAnimation(activity.fadeInAnimation);
        adView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }
}
