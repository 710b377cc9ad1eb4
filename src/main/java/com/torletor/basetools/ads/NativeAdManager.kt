/*
 * Requests native ads from the Google Mobile Ads SDK and renders them into view groups. The three
 * load methods build the same AdLoader options: video starts muted, several images are requested,
 * and any media aspect ratio is accepted. They differ only in the listener that receives the
 * loaded ad, and only loadAdInto checks the ad-free setting before sending its request.
 * inflateAdInto picks a layout for each AdPlacement, registers the asset views on a NativeAdView,
 * and fills them through populateAdViews. It then swaps the result into the parent. A single
 * shared instance holds the two ad slots that callers read, as FullScreenAdFragment does with
 * pendingAd.
 */
package com.torletor.basetools.ads

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import de.hdodenhof.circleimageview.CircleImageView
import app.feedback.AppContext
import app.feedback.IdRes
import app.feedback.LayoutIds

/**
 * The constructor is private, so the companion's instance is the only object and both ad slots are
 * shared by all callers.
 */
class NativeAdManager private constructor() {
    var cachedAd: NativeAd? = null
    /**
     * FullScreenAdFragment shows this ad when it is non-null, and requests a fresh ad when it is
     * null.
     */
    var pendingAd: NativeAd? = null

    /**
     * Reads back the asset views that inflateAdInto registered, so it must run after them. A
     * missing text asset leaves its view INVISIBLE, which keeps the layout space. A missing icon
     * uses GONE, which collapses it. A present asset forces its registered view with !!, so the
     * layout must contain that view.
     */
    private fun populateAdViews(nativeAd: NativeAd, adView: NativeAdView) {
        if (nativeAd.headline == null) {
            if (adView.headlineView != null) (adView.headlineView!!).visibility = View.INVISIBLE
        } else {
            (adView.headlineView!! as TextView).text =
                nativeAd.headline
        }
        if (nativeAd.body == null) {
            if (adView.bodyView != null) (adView.bodyView!!).visibility = View.INVISIBLE
        } else {
            (adView.bodyView!! as TextView).text = nativeAd.body
            Log.e(
                "TAG",
                "adCondition: " + nativeAd.body
            )
        }
        if (nativeAd.callToAction == null) {
            if (adView.callToActionView != null) (adView.callToActionView!!).visibility =
                View.INVISIBLE
        } else {
            (adView.callToActionView!! as TextView).text =
                nativeAd.callToAction
        }
        // Any exception while setting the icon is caught, so setNativeAd on the last line still
        // runs.
        try {
            if (nativeAd.icon == null) {
                if (adView.iconView != null) (adView.iconView!!).visibility = View.GONE
                Log.d("TAG", "adCondition: image false")
            } else {
                if (adView.iconView != null) {
                    adView.iconView?.visibility = View.VISIBLE
                    (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                    Log.d("TAG", "adCondition: image true")
                }
            }
        } catch (e: Exception) {
        }
        // Called last, after the assets are filled, so the SDK registers the ad with a fully
        // populated view.
        adView.setNativeAd(nativeAd)
    }

    fun inflateAdInto(
        parent: ViewGroup,
        nativeAd: NativeAd,
        nativeAdType: AdPlacement
    ) {

        var layout: Int = LayoutIds.native_ad_default
        // Maps each placement to its layout. For example, TOOLS_HOME gives native_ad_tools_home,
        // and placements not listed get native_ad_default.
        when (nativeAdType) {
            AdPlacement.FULL_SCREEN -> layout = LayoutIds.native_ad_full_screen
            AdPlacement.IMAGE_ADAPTER_AD -> layout = LayoutIds.native_ad_image_adapter
            AdPlacement.HOME_BACK_BUTTON -> layout = LayoutIds.native_ad_home_back_button
            AdPlacement.TOOLS_HOME -> layout = LayoutIds.native_ad_tools_home
            else -> layout = LayoutIds.native_ad_default
        }

        val context = parent.context
        // The layout is inflated without a parent, and its root is cast to NativeAdView, so every
        // mapped layout must have a NativeAdView as its root.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val adView = inflater!!.inflate(
            layout,
            null
        ) as NativeAdView

        // findViewById also matches adView itself, so this id may sit on the root. The !! requires
        // the id to exist in every layout.
        val nativeAdLayout = adView.findViewById<NativeAdView>(IdRes.native_ad_view)!!


        nativeAdLayout.visibility = View.VISIBLE
        val callToAction = adView.findViewById<TextView>(IdRes.ad_call_to_action)
        val headline = adView.findViewById<TextView>(IdRes.ad_headline)
        val body = adView.findViewById<TextView>(IdRes.ad_body)

        val mediaView: MediaView? = adView.findViewById(IdRes.ad_media)
        val iconView = adView.findViewById<CircleImageView>(IdRes.ad_icon)

        // Registering the asset views tells the SDK which view shows which asset, and
        // populateAdViews relies on these fields.
        adView.headlineView = headline
        adView.bodyView = body
        adView.callToActionView = callToAction
        adView.mediaView = mediaView
        adView.iconView = iconView
        (adView.headlineView!! as TextView).text = nativeAd.headline

        // mediaView is forced with !! in both branches, so every layout needs ad_media. Media
        // added later by the SDK gets adjustViewBounds, so images keep their aspect ratio.
        if (nativeAd.mediaContent != null) {
            mediaView!!.visibility = View.VISIBLE
            mediaView.setOnHierarchyChangeListener(object :
                ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View, child: View) {
                    if (child is ImageView) {
                        child.adjustViewBounds = true
                    }
                }

                override fun onChildViewRemoved(parent: View, child: View) {}
            })
            adView.mediaView?.setMediaContent(nativeAd.mediaContent!!)
        } else {
            mediaView!!.visibility = View.GONE
        }

        populateAdViews(nativeAd, adView)
        // Clearing the parent first means repeated calls replace the previous ad instead of
        // stacking ads. The parent is also made visible in case it was hidden.
        parent.removeAllViews()
        parent.visibility = View.VISIBLE
        adView.visibility = View.VISIBLE
        parent.addView(adView)
    }

    /**
     * Preloads a native ad.
     *
     * @param context the context.
     */
    fun preloadAd(
        context: Context, nativeAdUnitId: String
    ) {
        val builder: AdLoader.Builder =
            AdLoader.Builder(context, nativeAdUnitId)
        // NativeAdCacheListener.INSTANCE is one shared listener for every preload request.
        builder.forNativeAd(NativeAdCacheListener.INSTANCE)
        val videoOptions: VideoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        val adOptions: NativeAdOptions = NativeAdOptions.Builder().setRequestMultipleImages(true)
            .setVideoOptions(videoOptions)
            .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY)
            .build()
        builder.withNativeAdOptions(adOptions)
        val adLoader: AdLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            }
        }).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    fun loadAdInto(
        context: Context, nativeAdUnitId: String,
        type: AdPlacement, parent: ViewGroup
    ) {
        val builder: AdLoader.Builder =
            AdLoader.Builder(context, nativeAdUnitId)
        // Each call creates a new listener bound to this parent and placement, unlike the shared
        // listener instances used by the two preload methods.
        builder.forNativeAd(AdContainerNativeListener(parent, type))
        val videoOptions: VideoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        val adOptions: NativeAdOptions = NativeAdOptions.Builder().setRequestMultipleImages(true)
            .setVideoOptions(videoOptions)
            .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY)
            .build()
        builder.withNativeAdOptions(adOptions)
        val adLoader: AdLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            }
        }).build()
        // Skips the request when ads are off. AdContainerNativeListener checks again because the
        // setting may change before the callback fires.
        if (!AppContext.isAdFree()) adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Preloads a native ad for later display.
     *
     * @param context the context.
     */
    fun preloadPendingAd(context: Context, nativeAdUnitId: String) {
        val builder: AdLoader.Builder =
            AdLoader.Builder(
                context, nativeAdUnitId
            )
        // The loaded ad goes to the shared NativeAdStoreListener.INSTANCE, whatever context
        // started the request.
        builder.forNativeAd(NativeAdStoreListener.INSTANCE)
        val videoOptions: VideoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        val adOptions: NativeAdOptions = NativeAdOptions.Builder().setRequestMultipleImages(true)
            .setVideoOptions(videoOptions)
            .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY)
            .build()
        builder.withNativeAdOptions(adOptions)
        val adLoader: AdLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            }
        }).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    companion object {
        @JvmField
        val instance = NativeAdManager()
    }
}
