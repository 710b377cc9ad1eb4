/*
 * Hosts a WebView that shows a reseller page and a start button leading to registration. A
 * progress indicator is shown before loading and hidden when the page finishes or an error is
 * reported. The page loads at once when a network connection is found; otherwise a callback dialog
 * is shown whose callback loads it. Pressing start logs an analytics event, opens
 * ReselerRegistrationActivity and finishes this activity.
 */
package com.torletor.basetools.refer

import analytics.AnalyticsLogger
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.JoinResellerBinding
import com.torletor.basetools.ui.activity.BaseActivity
import app.feedback.DialogCallback
import app.util2.AppUtils
import app.util2.DialogHelper

class JoinResellerActivity : BaseActivity() {

    lateinit var binding: JoinResellerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = JoinResellerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.progress.visibility = View.VISIBLE
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webview.settings.builtInZoomControls = true
        binding.webview.settings.setSupportZoom(false)
        binding.webview.webViewClient = WebViewClient()
        // Together with the wide viewport below, the page is laid out at its declared width and
        // zoomed out to fit the screen.
        binding.webview.settings.loadWithOverviewMode = true
        binding.webview.settings.useWideViewPort = true
        binding.webview.isScrollContainer = true
        binding.webview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // This assignment overrides the one above, so the mode in effect is
        // MIXED_CONTENT_NEVER_ALLOW.
        binding.webview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // Replaces the plain WebViewClient set above, so this client receives the page callbacks.
        binding.webview.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                binding.progress.visibility = View.GONE
            }

            // Hiding the indicator here as well keeps it from staying on screen when loading
            // fails.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)

                binding.progress.visibility = View.GONE

            }
        })

        if (AppUtils.isNetworkConnected(applicationContext)) {
            binding.webview.loadUrl("https://tools.example/reseller")
        } else {
            // The callback loads the page without checking the network again.
            DialogHelper
                .showCallbackDialog(applicationContext, object : DialogCallback {
                    override fun onCallback() {
                        binding.webview.loadUrl("https://tools.example/reseller")
                    }
                })
        }


        binding.btnStart.setOnClickListener {
            AnalyticsLogger.logEvent(activity, "ResellerStartBtnClicked")
            val intent = Intent(applicationContext, ReselerRegistrationActivity::class.java)
            // With the single-top flag an instance already on top is reused; finishing this
            // activity keeps back navigation from returning here.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()
        }

        binding.btnBack.setOnClickListener { onBackPressed() }

    }

}
