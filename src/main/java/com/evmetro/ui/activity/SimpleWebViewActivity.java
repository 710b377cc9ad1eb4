/*
 * Shows a web page in a WebView with a toolbar and a progress bar. It opens a default address
 * unless the "notification_data" extra carries an http or https URL. ProgressWebViewClient, built
 * on the inner UrlLoadingWebViewClient, drives the progress bar, and Back steps through the
 * WebView history before the activity closes.
 */
package com.evmetro.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.evmetro.R;

public class SimpleWebViewActivity extends BaseToolsActivity {

    WebView webView;
    ProgressBar progressBar;


    @Override
    public void onBackPressed() {
        // Back goes to earlier pages in the WebView first; the activity only closes when there is
        // no history left.
        if (webView.canGoBack())
            webView.goBack();
        else
            super.onBackPressed();
    }

    String url = "https://blog.whatsapp.com/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        setStatusBarColor(R.color.colorPrimaryDark);

        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.webview);
        Toolbar toolbar = findViewById(R.id.toolbar);

        String notificationUrl = getIntent().getStringExtra("notification_data");
        // URLUtil.isNetworkUrl accepts only http and https addresses, so any other scheme keeps
        // the default address.
        if (!TextUtils.isEmpty(notificationUrl) && URLUtil.isNetworkUrl(notificationUrl)) {
            url = notificationUrl;
        }
        webView.loadUrl(url);

        webView.setWebViewClient(new ProgressWebViewClient(this));
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
    }

    /**
     * This is a non-static inner class so it can reach the activity and its webView field;
     * ProgressWebViewClient extends it.
     */
    public abstract class UrlLoadingWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each link is both passed to AppUtils.openLink and loaded in this WebView. Returning
            // true tells the WebView the load has already been handled.
            app.util2.AppUtils.openLink(SimpleWebViewActivity.this, url);
            webView.loadUrl(url);
            return true;
        }

    }

}
