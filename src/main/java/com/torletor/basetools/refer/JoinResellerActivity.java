/*
 * Shows a reseller sign-up page in a WebView with a loading spinner, then sends the user on to
 * ReselerRegistrationActivity. onCreate configures the WebView settings and installs a client that
 * hides the spinner when a load finishes or fails. It loads the page only when AppUtils reports a
 * network, and otherwise shows a no-internet dialog with a retry. Every view is fetched through
 * findCachedView, which keeps findViewById results in viewCache, keyed by layout id.
 */
package com.torletor.basetools.refer;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import com.torletor.basetools.R;
import com.torletor.basetools.SimpleCallback;
import com.torletor.basetools.analytics.Analytics;
import analytics.AnalyticsEvent;
import com.torletor.basetools.ui.activity.BaseActivity;
import app.util2.AppUtils;

import i.d0.d.n;

import java.util.HashMap;

public final class JoinResellerActivity extends BaseActivity
{
  /**
   * Maps each view id to the View found for it; the map is created on the first findCachedView
   * call, not at construction.
   */
  private HashMap viewCache;

  /**
   * Returns the cached view for an id and calls findViewById only on a miss. A lookup that finds
   * nothing is stored as null, which reads the same as a miss, so that id is searched again on
   * every later call.
   */
  public View findCachedView(int paramInt)
  {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View localView1 = (View)this.viewCache.get(Integer.valueOf(paramInt));
    View localView2 = localView1;
    if (localView1 == null)
    {
      localView2 = findViewById(paramInt);
      this.viewCache.put(Integer.valueOf(paramInt), localView2);
    }
    return localView2;
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_join_reseller);
    ProgressBar localProgressBar = (ProgressBar)findCachedView(R.id.webViewPb);
    n.b(localProgressBar, "webViewPb");
    // The spinner is shown before any load starts; only the client installed further down hides it
    // again.
    localProgressBar.setVisibility(0);
    WebView localWebView1 = (WebView)findCachedView(R.id.ResellerWebView);
    n.b(localWebView1, "ResellerWebView");
    WebSettings localWebSettings1 = localWebView1.getSettings();
    n.b(localWebSettings1, "ResellerWebView.settings");
    // Page scripts may run and, with the next setting, may open windows on their own.
    localWebSettings1.setJavaScriptEnabled(true);
    WebView localWebView2 = (WebView)findCachedView(R.id.ResellerWebView);
    n.b(localWebView2, "ResellerWebView");
    WebSettings localWebSettings2 = localWebView2.getSettings();
    n.b(localWebSettings2, "ResellerWebView.settings");
    localWebSettings2.setJavaScriptCanOpenWindowsAutomatically(true);
    WebView localWebView3 = (WebView)findCachedView(R.id.ResellerWebView);
    n.b(localWebView3, "ResellerWebView");
    WebSettings localWebSettings3 = localWebView3.getSettings();
    n.b(localWebSettings3, "ResellerWebView.settings");
    // Built-in zoom controls are turned on here, but zoom support is switched off just below.
    localWebSettings3.setBuiltInZoomControls(true);
    WebView localWebView4 = (WebView)findCachedView(R.id.ResellerWebView);
    n.b(localWebView4, "ResellerWebView");
    localWebView4.getSettings().setSupportZoom(false);
    WebView localWebView5 = (WebView)findCachedView(R.id.ResellerWebView);
    n.b(localWebView5, "ResellerWebView");
    // A plain client keeps link navigation inside the WebView; it is replaced further down by the
    // client that also hides the spinner.
    localWebView5.setWebViewClient(new WebViewClient());
    WebView localWebView6 = (WebView)findCachedView(R.id.ResellerWebView);
    n.b(localWebView6, "ResellerWebView");
    WebSettings localWebSettings4 = localWebView6.getSettings();
    n.b(localWebSettings4, "ResellerWebView.settings");
    // Overview mode combined with a wide viewport lays the page out at full width and scales it
    // down to fit the screen.
    localWebSettings4.setLoadWithOverviewMode(true);
    WebView localWebView7 = (WebView)findCachedView(R.id.ResellerWebView);
    n.b(localWebView7, "ResellerWebView");
    WebSettings localWebSettings5 = localWebView7.getSettings();
    n.b(localWebSettings5, "ResellerWebView.settings");
    localWebSettings5.setUseWideViewPort(true);
    WebView localWebView8 = (WebView)findCachedView(R.id.ResellerWebView);
    n.b(localWebView8, "ResellerWebView");
    localWebView8.setScrollContainer(true);
    // Mixed-content modes exist only from API 21.
    if (Build.VERSION.SDK_INT >= 21)
    {
      WebView localWebView12 = (WebView)findCachedView(R.id.ResellerWebView);
      n.b(localWebView12, "ResellerWebView");
      WebSettings localWebSettings9 = localWebView12.getSettings();
      n.b(localWebSettings9, "ResellerWebView.settings");
      localWebSettings9.setMixedContentMode(2);
      WebView localWebView13 = (WebView)findCachedView(R.id.ResellerWebView);
      n.b(localWebView13, "ResellerWebView");
      WebSettings localWebSettings10 = localWebView13.getSettings();
      n.b(localWebSettings10, "ResellerWebView.settings");
      // This second call overwrites the mode set just above, so a page served over HTTPS cannot
      // load HTTP resources.
      localWebSettings10.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }
    WebView localWebView9 = (WebView)findCachedView(R.id.ResellerWebView);
    n.b(localWebView9, "ResellerWebView");
    // Each callback calls the superclass first and then hides the spinner, so the spinner goes
    // away on both success and failure.
    localWebView9.setWebViewClient(new WebViewClient()
    {
      @Override
      public void onPageFinished(WebView paramWebView, String paramString)
      {
        super.onPageFinished(paramWebView, paramString);
        ProgressBar localProgressBar = (ProgressBar)JoinResellerActivity.this.findCachedView(R.id.webViewPb);
        n.b(localProgressBar, "webViewPb");
        localProgressBar.setVisibility(8);
      }

      @Override
      public void onReceivedError(WebView paramWebView, WebResourceRequest paramWebResourceRequest, WebResourceError paramWebResourceError)
      {
        super.onReceivedError(paramWebView, paramWebResourceRequest, paramWebResourceError);
        // The platform delivers this three-argument onReceivedError only from API 23 onward.
        ProgressBar localProgressBar = (ProgressBar)JoinResellerActivity.this.findCachedView(R.id.webViewPb);
        n.b(localProgressBar, "webViewPb");
        localProgressBar.setVisibility(8);
      }
    });
    // The page is requested only when a network is reported; otherwise nothing loads until the
    // dialog's retry.
    if (AppUtils.isNetworkAvailable(getApplicationContext()))
    {
      WebView localWebView11 = (WebView)findCachedView(R.id.ResellerWebView);
      localWebView11.loadUrl("https://reseller.example/reseller");
    }
    else
    {
      // Offline: load the page once the user retries
      AppUtils.Helper localHelper = AppUtils.helper;
      Context localContext = getApplicationContext();
      n.b(localContext, "applicationContext");
      // onRetry loads the URL directly and does not check the network again; the dialog receives
      // the application context, not the activity.
      localHelper.showNoInternetDialog(localContext, new SimpleCallback()
      {
        @Override
        public void onRetry()
        {
          ((WebView)JoinResellerActivity.this.findCachedView(R.id.ResellerWebView)).loadUrl("https://reseller.example/reseller");
        }
      });
    }
    ((CardView)findCachedView(R.id.startBtn)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramView)
      {
        // The click is logged under the event's enum name before the next screen starts.
        Analytics.logEvent(JoinResellerActivity.this.activity, AnalyticsEvent.ResellerStartBtnClicked.name());
        Intent localIntent = new Intent(JoinResellerActivity.this.getApplicationContext(), ReselerRegistrationActivity.class);
        localIntent.setFlags(536870912);
        JoinResellerActivity.this.startActivity(localIntent);
        // finish() removes this screen, so Back from registration does not return to it.
        JoinResellerActivity.this.finish();
      }
    });
    ((ImageView)findCachedView(R.id.joinResellerBackBtn)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramView)
      {
        // The back icon behaves exactly like the system Back button.
        JoinResellerActivity.this.onBackPressed();
      }
    });
  }
}
