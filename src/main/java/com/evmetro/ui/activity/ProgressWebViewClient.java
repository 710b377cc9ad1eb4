/*
 * WebViewClient for SimpleWebViewActivity that shows the activity's progress bar when a page
 * starts loading and hides it when loading finishes, then passes each event on to the parent
 * client.
 */
package com.evmetro.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

class ProgressWebViewClient extends SimpleWebViewActivity.UrlLoadingWebViewClient {
    final  SimpleWebViewActivity activity;
   ProgressWebViewClient(SimpleWebViewActivity activity) {
        // UrlLoadingWebViewClient is an inner class, so its constructor needs an enclosing
        // activity instance, given through activity.super().
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressBar.setVisibility(View.GONE);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressBar.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);

    }
}
