/*
 * Adds a standard banner ad, built in code, to the given container, but only for non-premium users
 * with a network connection; otherwise the container is left as it was. The ad view is added
 * hidden, and AdLoadAnimationListener shows it once it loads. Any exception thrown along the way
 * is caught and ignored.
 */
package com.evmetro.ui.custom_view;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.evmetro.R;
import app.util2.AppUtils;
import com.torletor.basetools.AppState;
import com.torletor.basetools.ui.activity.BaseActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class BannerAdLoader {

	public final void loadBanner(Activity mActivity, FrameLayout linearLayout) {

		try {
			if (!AppState.isPremiumUser()) {
				if (AppUtils.isNetworkConnected(mActivity)) {
					AdView adView = new AdView(mActivity);
					adView.setAdSize(AdSize.BANNER);
					adView.setAdUnitId(BaseActivity.bannerAdUnitId);
					// Clearing the container first stops repeated calls from stacking several
					// banners in it.
					linearLayout.removeAllViews();
					linearLayout.setVisibility(View.VISIBLE);
					linearLayout.addView(adView);
					int backgroundColor = mActivity.getResources().getColor(R.color.white);
					linearLayout.setBackgroundColor(backgroundColor);
					// The ad stays hidden until onAdLoaded, so the container, now visible and
					// white, never shows an empty ad frame.
					adView.setVisibility(View.GONE);
					AdRequest.Builder builder = new AdRequest.Builder();
					builder.addTestDevice("YOUR_TEST_DEVICE_ID");
					AdRequest adRequest = builder.build();
					adView.loadAd(adRequest);
					adView.setAdListener(new AdLoadAnimationListener(linearLayout, mActivity, adView));
				}
			}
		} catch (Exception e) {
		}
	}
}
