/*
 * Reveals a banner ad once it has loaded. The ad view starts hidden, and on load the container
 * plays the zoom_80_100 animation and the ad view becomes visible; on failure nothing changes, so
 * the ad stays hidden.
 */
package com.evmetro.ui.custom_view;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.evmetro.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoadAnimationListener extends AdListener {

    final FrameLayout adContainer;
    final Activity activity;
    final AdView adView;

    AdLoadAnimationListener(FrameLayout adContainer, Activity activity, AdView adView) {
        this.adContainer = adContainer;
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // The animation runs on the container rather than the ad view, so the container's
        // background zooms in along with the ad.
        this.adContainer.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.zoom_80_100));
        this.adView.setVisibility(View.VISIBLE);
    }
}
