/*
 * Ad listener that keeps an activity, a layout, an ad view and a progress bar from its
 * constructor. A failed load is handed on to the base AdListener, and the loaded callback has an
 * empty body.
 */
package com.torletor.basetools.ui.activity;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;

class AdLoadListener extends AdListener {
    final BaseActivity activity;
    final LinearLayout layout;
    final com.google.android.gms.ads.h_2 adView;
    final ProgressBar progressBar;

    AdLoadListener(BaseActivity activity, LinearLayout layout, com.google.android.gms.ads.h_2 adView, ProgressBar progressBar) {
        this.activity = activity;
        this.layout = layout;
        this.adView = adView;
        this.progressBar = progressBar;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }

    @Override
    public void onAdLoaded() {}
}
