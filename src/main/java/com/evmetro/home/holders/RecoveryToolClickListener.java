/*
 * Starts WaUsersChatActivity when the deleted-message recovery tool is tapped, after logging its
 * analytics event. The host's Activity is used for logging and for launching.
 */
package com.evmetro.home.holders;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import app.analytics.AnalyticsEvent;
import app.home.tools.ChatToolsAdapter;
import com.evmetro.undelete.WaUsersChatActivity;
import com.torletor.basetools.analytics.EventLogger;

public final class RecoveryToolClickListener implements View.OnClickListener {
    final ChatToolsAdapter host;

    public RecoveryToolClickListener(ChatToolsAdapter host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // The event is logged before the launch, so it is recorded even when the launch fails.
        EventLogger.logEvent(host.getActivity(), AnalyticsEvent.RecoveryDeleteMessagesTools.name(), null);

        Intent intent = new Intent(host.getActivity(), WaUsersChatActivity.class);
        // setFlags replaces any flags already set.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // If no activity can handle the intent, the exception is caught and ignored, and the tap
        // has no visible effect.
        try {
            host.getActivity().startActivity(intent);
        } catch (ActivityNotFoundException unused) {
        }

    }
}
