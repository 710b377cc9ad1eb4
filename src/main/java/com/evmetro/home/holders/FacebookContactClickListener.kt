/*
 * Click listener that logs a Facebook contact analytics event against the adapter's activity, then
 * opens a fixed Facebook profile through SocialAppLauncher.
 */
package com.evmetro.home.holders

import android.app.Activity
import android.view.View
import app.home.tools.SocialLinksAdapter
import app.share.SocialAppLauncher
import com.zenteto.analytics.AnalyticsEvent
import com.zenteto.analytics.AnalyticsLogger

internal class FacebookContactClickListener(
    private val parent: SocialLinksAdapter,
    private val view: View
) : View.OnClickListener {
    override fun onClick(view: View?) {
        AnalyticsLogger.logEvent(
            parent.activity,
            AnalyticsEvent.FacebookContactUs.name
        )
        // Uses the view given at construction rather than the clicked one, and its context must be
        // an Activity or this cast throws.
        SocialAppLauncher.openFacebookProfile(this.view.context as Activity, "exampleappteam")
    }

}
