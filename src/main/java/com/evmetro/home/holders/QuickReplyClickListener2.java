package com.evmetro.home.holders;

import android.content.Intent;
import android.view.View;

import app.analytics.AnalyticsEvent;
import com.zenteto.QuickReplyActivity;
import com.torletor.basetools.analytics.EventLogger;

/**
 * Opens QuickReplyActivity from the bulk-sending row.
 */
final class QuickReplyClickListener2 implements View.OnClickListener {
    final BulkSendingViewHolder host;

    QuickReplyClickListener2(BulkSendingViewHolder host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view)
    {
        // QuickReplyTools is logged before and after the launch.
        EventLogger.logEvent(BulkSendingAdapter.getActivity(host.adapter), AnalyticsEvent.QuickReplyTools.name());

        Intent intent = new Intent(BulkSendingAdapter.getActivity(host.adapter), QuickReplyActivity.class);
        // 536870912 is Intent.FLAG_ACTIVITY_SINGLE_TOP.
        intent.setFlags(536870912);
        // If startActivity throws, the exception leaves onClick and the second log call does not
        // run.
        BulkSendingAdapter.getActivity(host.adapter).startActivity(intent);

        EventLogger.logEvent(BulkSendingAdapter.getActivity(host.adapter), AnalyticsEvent.QuickReplyTools.name(), null);

    }
}
