/*
 * Shows a single native ad full screen. The fragment inflates its layout and hands the ad
 * container to the shared NativeAdManager. If the manager already holds an ad in pendingAd, that
 * ad is filled in at once. Otherwise the manager is asked to request a new ad for the container.
 */
package com.torletor.basetools.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.feedback.IdRes
import app.feedback.LayoutIds

class FullScreenAdFragment : Fragment() {

    companion object {
        /**
         * The arguments bundle is always empty, so the fragment reads no arguments.
         */
        fun newInstance(): FullScreenAdFragment {
                val args = Bundle()
            val fragment = FullScreenAdFragment()
                fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(LayoutIds.fragment_full_screen_ad, container, false)

        val mActivity: FragmentActivity? = activity

        // A detached fragment has no activity to load an ad with, so it returns the bare layout
        // with an empty container.
        if (mActivity != null) {

            val nativeAdManager = NativeAdManager.instance
            if (nativeAdManager.pendingAd != null) {
                // An ad has already been pre-loaded, so populate and display it.
                val pendingAd = nativeAdManager.pendingAd
                // pendingAd is a mutable property, so it is read into a local and checked again
                // before use, because Kotlin cannot smart-cast it.
                if (pendingAd != null) {
                    val container: ViewGroup = view.findViewById(IdRes.ad_container)!!
                    nativeAdManager.inflateAdInto(container, pendingAd,
                        AdPlacement.FULL_SCREEN
                    )
                }
            } else {

                // No ad has been pre-loaded yet, so load one now.
                nativeAdManager.loadAdInto(
                    mActivity, "ca-app-pub-0000000000000000/0000000000",
                    AdPlacement.FULL_SCREEN,
                    view.findViewById(IdRes.ad_container)!!
                )
            }

        }


        return view
    }

}
