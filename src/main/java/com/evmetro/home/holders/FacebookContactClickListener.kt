package com.evmetro.home.holders

import android.app.Activity
import android.view.View
import com.evmetro.links.SocialLinkOpener
import com.zenteto.analytics.AnalyticsEvent
import com.zenteto.analytics.AnalyticsLogger

internal class FacebookContactClickListener(
    private val parent: FollowUsViewHolder,
    private val view: View
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The event is logged before the link opens, so it is recorded even if opening fails.
        AnalyticsLogger.logEvent(
            getActivity(parent.adapter),
            AnalyticsEvent.FacebookContactUs.name
        )
        // The clicked view passed to onClick is ignored; this.view must sit in an Activity context
        // or the cast throws ClassCastException.
        SocialLinkOpener.openFacebook(this.view.context as Activity, "sampleappteam")
    }

}
