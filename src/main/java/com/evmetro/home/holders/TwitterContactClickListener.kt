/*
 * Click listener that logs a Twitter contact analytics event against the adapter's activity, then
 * opens a fixed Twitter profile through SocialAppLauncher.
 */
package com.evmetro.home.holders

import android.app.Activity
import android.view.View
import app.home.tools.SocialLinksAdapter
import app.share.SocialAppLauncher
import com.zenteto.analytics.AnalyticsEvent
import com.zenteto.analytics.AnalyticsLogger

internal class TwitterContactClickListener(
    private val parent: SocialLinksAdapter,
    private val view: View
) : View.OnClickListener {
    override fun onClick(view: View?) {
        AnalyticsLogger.logEvent(
            parent.activity,
            AnalyticsEvent.TwitterContactUs.name
        )
        // Uses the view given at construction instead of the clicked one, and its context must be
        // an Activity or the cast throws.
        SocialAppLauncher.openTwitterProfile(this.view.context as Activity, "ExampleAppHQ")
    }

}
