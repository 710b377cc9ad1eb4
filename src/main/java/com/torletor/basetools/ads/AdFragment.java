/*
 * Fragment that shows one full-screen native ad inside its frame layout. When its view is created,
 * it asks NativeAdManager for an ad that was loaded earlier and draws it. If no ad is waiting, it
 * starts a fresh load aimed at the same frame. Without an attached activity, the layout is
 * returned and no ad work is done.
 */
package com.torletor.basetools.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.torletor.basetools.R;

import java.util.HashMap;

public final class AdFragment extends Fragment {
    /**
     * Factory holder whose newInstance builds the fragment with an empty argument bundle.
     */
    public static final Companion companion = new Companion();
    private HashMap viewCache;

    public AdFragment() {
    }

    public final static class Companion {
        private Companion() {
        }

        public final AdFragment newInstance() {
            Bundle bundle = new Bundle();
            AdFragment fragment = new AdFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_frame_layout, container, false);
        FragmentActivity it = getActivity();
        if (it != null) {
            // The pending ad is read twice, and the second read is null-checked before it is
            // drawn.
            if (NativeAdManager.INSTANCE.getPendingNativeAd() != null) {
                UnifiedNativeAd pendingNativeAd = NativeAdManager.INSTANCE.getPendingNativeAd();
                if (pendingNativeAd != null) {
                    NativeAdManager nativeAdManager = NativeAdManager.INSTANCE;
                    AdPlacement adPlacement = AdPlacement.FULL_SCREEN;
                    View frameLayout = view.findViewById(R.id.frameLayout);
                    nativeAdManager.populateAdView((ViewGroup) frameLayout, pendingNativeAd, adPlacement);
                }
            } else {
                NativeAdManager nativeAdManager2 = NativeAdManager.INSTANCE;
                String adUnitId = "ca-app-pub-0000000000000000/2222222222";
                AdPlacement adPlacement2 = AdPlacement.FULL_SCREEN;
                View frameLayout2 = view.findViewById(R.id.frameLayout);
                // Starts a new request with the activity as context, aimed at the frame in this
                // view.
                nativeAdManager2.loadNativeAdInto(it, adUnitId, adPlacement2, (ViewGroup) frameLayout2);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
