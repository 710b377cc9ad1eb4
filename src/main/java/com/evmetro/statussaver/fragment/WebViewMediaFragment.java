/*
 * Shows a web page in a WebView and turns downloads started from that page into system
 * DownloadManager jobs. newInstance stores the page address in the arguments bundle, and
 * onViewCreated reads it back, configures the WebView and loads it. Two paths lead to the download
 * queue. The DownloadListener takes downloads the page itself starts and saves them under
 * Download/TalreNixInsta with a wT_ig_ prefix. MediaDownloadWebViewClient catches navigation to
 * any link containing .jpg or .png and saves it straight into Download with a time-based name; it
 * checks storage permission only below Android 10, while the listener checks it on every download.
 */
package com.evmetro.statussaver.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmetro.R;
import app.analytics.AnalyticsEvent;
import com.evmetro.config.UrlHostHelper;
import com.evmetro.constant.IntentExtraKey;
import app.feedback.BaseFragment;
import com.torletor.basetools.analytics.Analytics;
import app.util2.PermissionUtils;

import java.io.File;

public class WebViewMediaFragment extends BaseFragment {
    /**
     * Assigned in onViewCreated, so it is null until the fragment's view exists.
     */
    WebView webView;
    /**
     * Address taken from the arguments and loaded once, at the end of onViewCreated.
     */
    String pageUrl;

    /**
     * The address travels in the arguments bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static WebViewMediaFragment newInstance(String file) {
        Bundle args = new Bundle();
        args.putString(IntentExtraKey.file.name(), file);
        WebViewMediaFragment fragment = new WebViewMediaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_webview_video_image, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @SuppressLint("SetJavaScriptEnabled") @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ProgressBar progressBar = view.findViewById(com.talrenix.filesharing.R.id.progress_bar);

        webView = view.findViewById(com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R.id.webview);
        // Needs arguments like those newInstance sets; without them getArguments() returns null
        // and this line throws NullPointerException.
        pageUrl = getArguments().getString(IntentExtraKey.file.toString());

        webView.setVisibility(View.VISIBLE);
        // A scale of 1 percent is clamped to the smallest allowed zoom, so with overview mode and
        // wide viewport below the page opens zoomed out to the screen width.
        webView.setInitialScale(1);
        WebSettings webSettings = webView.getSettings();
        // This switch and the three after the plugin setting take their values from UrlHostHelper
        // fields, so their state is decided there, not here.
        webSettings.setJavaScriptEnabled(UrlHostHelper.primaryFlag);
        webView.setWebChromeClient(new WebChromeClient());

        webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setSaveFormData(UrlHostHelper.quaternaryFlag);
        webSettings.setSupportZoom(UrlHostHelper.tertiaryFlag);
        webSettings.setGeolocationEnabled(UrlHostHelper.secondaryFlag);
        // File and content URLs may load, but the two settings below keep scripts in a file URL
        // page from reading other files or other origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setDomStorageEnabled(true);
        // Media on the page may start playing without a tap first.
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);

        // Called for responses the WebView hands off as downloads instead of showing them.
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // DownloadManager only accepts http and https links.
                if (!URLUtil.isNetworkUrl(url)) {
                    return;
                }
                // Request code 11 tags the permission result; when the helper returns false
                // nothing is queued, and the user has to start the download again once permission
                // is granted.
                if (PermissionUtils.requestPermissions(getActivity(), 11, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    DownloadManager.Request request = new DownloadManager.Request(
                            Uri.parse(url));
                    Bundle params = new Bundle();
                    params.putString("url", url);
                    Analytics.logEvent(getContext(), AnalyticsEvent.DownloadingCliphy.toString(), params);
                    request.setMimeType(mimetype);
                    // The page's cookies and the WebView's user agent go with the request, so the
                    // server sees the same session that served the page.
                    String cookies = CookieManager.getInstance().getCookie(url);
                    request.addRequestHeader("cookie", cookies);
                    request.addRequestHeader("User-Agent", userAgent);
                    request.setDescription(getString(R.string.dl_downloading));
                    // Title and file name use the same guessed name. For example, a link ending in
                    // clip.mp4 becomes Download/TalreNixInsta/wT_ig_clip.mp4.
                    request.setTitle("wT_ig_" + URLUtil.guessFileName(url, contentDisposition, mimetype));
                    // Lets the media scanner index the finished file so gallery apps can list it.
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/TalreNixInsta/" + "wT_ig_" + URLUtil.guessFileName(url, contentDisposition, mimetype));
                    DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                    downloadManager.enqueue(request);
                    Toast.makeText(getContext(), getString(R.string.dl_downloading2), Toast.LENGTH_LONG).show();
                }
            }
        });

        // From Lollipop on, the status bar takes the colorPrimaryDark colour, and mixed content
        // runs in compatibility mode, so an https page can still load some http resources such as
        // images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getActivity().getWindow().setStatusBarColor(
                    getResources().getColor(R.color.colorPrimaryDark));
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        webView.setVerticalScrollBarEnabled(false);

        // Set before loading so that links followed inside the loaded page pass through the image
        // check in shouldOverrideUrlLoading.
        webView.setWebViewClient(new MediaDownloadWebViewClient(getContext()));
        webView.loadUrl(pageUrl);
    }

    /**
     * An inner class, so it can reach the fragment's getActivity() for the permission request.
     */
    public class MediaDownloadWebViewClient extends WebViewClient {

        /**
         * Used only to get the download service.
         */
        private Context context;

        public MediaDownloadWebViewClient(Context ctx) {
            context = ctx;
        }

        /**
         * The name is the current time in milliseconds plus .png for a png link and .jpg
         * otherwise, for example 1234.jpg.
         */
        public String generateFileName(String url) {
            // This is a plain substring test, so a.jpg?f=.png also gets .png.
            String fileName = String.valueOf(System.currentTimeMillis() + (url.contains(".png") ? ".png" : ".jpg"));
            return fileName;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Image links are downloaded instead of opened
            if (url.contains(".jpg") || url.contains(".png")) {
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                // Below Android 10 (Q) the permission helper must return true; if it does not, the
                // method still returns true, so the WebView stays on the page and nothing is
                // queued.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !PermissionUtils.requestPermissions(getActivity(), 11,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    return true;
                }
                request.setDescription("Downloading ...");
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, generateFileName(url));
                downloadManager.enqueue(request);
                // Returning true tells the WebView the URL was handled here, so the image itself
                // is never opened in the view.
                return true;
            } else {
                // The default handling returns false, so the WebView loads every other link
                // itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }
}
