/*
 * Opens one URL, passed under BundleKey.file, in a WebView and routes downloads to the system
 * DownloadManager. onViewCreated configures the settings, attaches a DownloadListener for
 * downloads the WebView reports and a DownloadWebViewClient that intercepts image links, then
 * loads the URL last. Of the two download paths, only the listener asks for storage permission,
 * copies cookies and the user agent, and logs an analytics event.
 */
package app.status.preview;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import browser.BrowserSettings;
import app.analytics.AnalyticsEvent;
import app.feedback.BaseFragment;
import app.util2.PermissionUtils;
import analytics.AnalyticsLogger;
import com.evmetro.constant.BundleKey;

import java.io.File;

public class WebViewFragment extends BaseFragment {
    /**
     * Catches navigations whose URL contains .jpg or .png and saves them to the root of external
     * storage under a time-based name instead of loading them.
     */
    public class DownloadWebViewClient extends WebViewClient {
        private Context context;

        public DownloadWebViewClient(Context paramContext) {
            this.context = paramContext;
        }

        /**
         * Ignores its argument and uses only the clock; at 98765 ms the name is 98765.jpg,
         * whatever the link's own suffix.
         */
        public String generateFileName(String paramString) {
            return String.valueOf(System.currentTimeMillis() + ".jpg");
        }

        public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
            if (paramString.contains(".jpg") || paramString.contains(".png")) {
                DownloadManager downloadManager = (DownloadManager)this.context.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(paramString));
                File file = new File(Environment.getExternalStorageDirectory(), generateFileName(paramString));
                request.setDescription("Downloading ...");
                request.setNotificationVisibility(1);
                request.setDestinationUri(Uri.fromFile(file));
                downloadManager.enqueue(request);
                return true;
            }
            return super.shouldOverrideUrlLoading(paramWebView, paramString);
        }
    }

    /**
     * URL read from the arguments in onViewCreated and loaded as its last step.
     */
    String fileUrl;

    WebView webView;

    /**
     * The key is written with name() and read with toString(); these agree for an enum that
     * doesn't override toString.
     */
    public static WebViewFragment newInstance(String paramString) {
        Bundle bundle = new Bundle();
        bundle.putString(BundleKey.file.name(), paramString);
        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        return paramLayoutInflater.inflate(R.layout.fragment_webview_video_image, paramViewGroup, false);
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    public void onViewCreated(View paramView, Bundle paramBundle) {
        super.onViewCreated(paramView, paramBundle);
        final ProgressBar progressBar = paramView.findViewById(R.id.progress_bar);
        this.webView = paramView.findViewById(R.id.webview);
        this.fileUrl = getArguments().getString(BundleKey.file.toString());
        this.webView.setVisibility(View.VISIBLE);
        this.webView.setInitialScale(1);
        WebSettings webSettings = this.webView.getSettings();
        // Only JavaScript, form saving, zoom and geolocation come from BrowserSettings. File and
        // content access are on, cross-file access is off, DOM storage is on, and autoplay needs
        // no gesture.
        webSettings.setJavaScriptEnabled(BrowserSettings.javaScriptEnabled);
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setSaveFormData(BrowserSettings.saveFormData);
        webSettings.setSupportZoom(BrowserSettings.supportZoom);
        webSettings.setGeolocationEnabled(BrowserSettings.geolocationEnabled);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        this.webView.setDownloadListener(new DownloadListener() {
            // The arguments are url, user agent, content disposition, MIME type and content
            // length; the disposition and MIME type feed guessFileName, and the length is unused.
            public void onDownloadStart(String param1String1, String param1String2, String param1String3, String param1String4, long param1Long) {

                // A true result from requestPermissions is the only way into the download;
                // otherwise the request is dropped silently.
                if (PermissionUtils.requestPermissions(getActivity(),11, Manifest.permission.WRITE_EXTERNAL_STORAGE)){

                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(param1String1));
                    Bundle bundle = new Bundle();
                    bundle.putString("url", param1String1);
                    AnalyticsLogger.logEvent(WebViewFragment.this.getContext(), AnalyticsEvent.DownloadingCliphy.toString(), bundle);
                    request.setMimeType(param1String4);
                    // Reuses the WebView's cookies and user agent so the download carries the same
                    // session as the page.
                    request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(param1String1));
                    request.addRequestHeader("User-Agent", param1String2);
                    request.setDescription(WebViewFragment.this.getString(R.string.dl_downloading));
                    request.setTitle("wT_ig_" + URLUtil.guessFileName(param1String1, param1String3, param1String4));
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(1);
                    // Title and file name come from the same guessFileName call, so they match.
                    // For example, ".../clip.mp4" with type video/mp4 lands as
                    // Downloads/TalreNixInsta/wT_ig_clip.mp4.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/TalreNixInsta/wT_ig_" + URLUtil.guessFileName(param1String1, param1String3, param1String4));
                    ((DownloadManager) WebViewFragment.this.getActivity().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                    // Appears once the request is queued, not when it completes.
                    Toast.makeText(WebViewFragment.this.getContext(), WebViewFragment.this.getString(R.string.dl_downloading2), 1).show();
                }
            }
        });
        // draw system bar backgrounds so the status bar colour applies
        getActivity().getWindow().addFlags(-2147483648);
        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        this.webView.setLayerType(2, null);
        // Blocks HTTP content inside HTTPS pages.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        this.webView.setVerticalScrollBarEnabled(false);
        // Set before loadUrl so navigations from the loaded page go through the image-link check.
        this.webView.setWebViewClient(new DownloadWebViewClient(getContext()));

        this.webView.loadUrl(this.fileUrl);
    }
}
