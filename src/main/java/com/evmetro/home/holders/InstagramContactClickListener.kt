package com.evmetro.home.holders

import android.app.Activity
import android.view.View
import com.evmetro.links.SocialLinkOpener
import com.zenteto.analytics.AnalyticsEvent
import com.zenteto.analytics.AnalyticsLogger

internal class InstagramContactClickListener(
    private val parent: FollowUsViewHolder,
    private val view: View
) : View.OnClickListener {
    override fun onClick(view: View?) {
        AnalyticsLogger.logEvent(
            getActivity(parent.adapter),
            AnalyticsEvent.InstagramContactUs.name,
            null
        )
        // The constructor's view is used, not the click argument; a non-Activity context makes
        // this cast throw.
        SocialLinkOpener.openInstagram(this.view.context as Activity, "sampleapp")
    }
}
