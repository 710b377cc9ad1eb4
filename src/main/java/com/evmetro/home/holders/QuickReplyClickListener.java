/*
 * Opens QuickReplyActivity when the quick-reply tool is tapped, logging an analytics event through
 * EventLogger around the launch. The host's Activity serves as the context for logging, the intent
 * and the launch.
 */
package com.evmetro.home.holders;

import android.content.Intent;
import android.view.View;

import app.analytics.AnalyticsEvent;
import app.home.tools.ChatToolsAdapter;
import com.zenteto.QuickReplyActivity;
import com.torletor.basetools.analytics.EventLogger;

public final class QuickReplyClickListener implements View.OnClickListener {
    final ChatToolsAdapter host;

    public QuickReplyClickListener(ChatToolsAdapter host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view)
    {
        EventLogger.logEvent(host.getActivity(), AnalyticsEvent.QuickReplyTools.name());

        Intent intent = new Intent(host.getActivity(), QuickReplyActivity.class);
        // SINGLE_TOP reuses the activity if it already sits on top of the task instead of stacking
        // a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        host.getActivity().startActivity(intent);

        EventLogger.logEvent(host.getActivity(), AnalyticsEvent.QuickReplyTools.name(), null);

    }
}
