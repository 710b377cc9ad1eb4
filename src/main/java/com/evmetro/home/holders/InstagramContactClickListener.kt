/*
 * Click listener that logs an Instagram contact analytics event against the adapter's activity,
 * then opens a fixed Instagram profile through SocialAppLauncher.
 */
package com.evmetro.home.holders

import android.app.Activity
import android.view.View
import app.home.tools.SocialLinksAdapter
import app.share.SocialAppLauncher
import com.zenteto.analytics.AnalyticsEvent
import com.zenteto.analytics.AnalyticsLogger

internal class InstagramContactClickListener(
    private val parent: SocialLinksAdapter,
    private val view: View
) : View.OnClickListener {
    override fun onClick(view: View?) {
        AnalyticsLogger.logEvent(
            parent.activity,
            AnalyticsEvent.InstagramContactUs.name,
            null
        )
        // Relies on the constructor's view, not the clicked one, and the cast throws
        // ClassCastException if that view's context is not an Activity.
        SocialAppLauncher.openInstagramProfile(this.view.context as Activity, "exampleapp")
    }
}
