package com.evmetro.home.holders

import android.app.Activity
import android.view.View
import com.evmetro.links.SocialLinkOpener
import com.zenteto.analytics.AnalyticsEvent
import com.zenteto.analytics.AnalyticsLogger

internal class TwitterContactClickListener(
    private val parent: FollowUsViewHolder,
    private val view: View
) : View.OnClickListener {
    override fun onClick(view: View?) {
        AnalyticsLogger.logEvent(
            getActivity(parent.adapter),
            AnalyticsEvent.TwitterContactUs.name
        )
        // The view given to the constructor is used, not the click argument; its context must be
        // an Activity or the cast throws.
        SocialLinkOpener.openTwitter(this.view.context as Activity, "SampleAppNews")
    }

}
