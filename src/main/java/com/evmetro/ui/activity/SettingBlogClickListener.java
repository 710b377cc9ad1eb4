/*
 * Settings click handler that logs a BlogClicked analytics event, then opens the blog page with an
 * ACTION_VIEW intent.
 */
package com.evmetro.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenteto.analytics.AnalyticsEvent;
import com.zenteto.analytics.AnalyticsHelper;

import kotlin.jvm.internal.Ref;

final class SettingBlogClickListener implements View.OnClickListener {
    final SettingActivity activity;

    /**
     * The IntRef and ObjectRef arguments are ignored; only the activity is stored.
     */
    SettingBlogClickListener(SettingActivity settingActivity, Ref.IntRef intRef, Ref.ObjectRef objectRef) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        // The event is logged before the intent launches, so it is recorded even if opening the
        // page fails.
        AnalyticsHelper.logEvent(this.activity.activity, AnalyticsEvent.BlogClicked.name(), null);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://blog.exampleapps.example/"));
        this.activity.startActivity(intent);
    }
}
