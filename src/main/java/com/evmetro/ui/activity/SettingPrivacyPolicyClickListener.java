/*
 * Settings click handler that logs a PrivacyPolicy analytics event, then opens the privacy policy
 * page with an ACTION_VIEW intent.
 */
package com.evmetro.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenteto.analytics.AnalyticsEvent;
import com.zenteto.analytics.AnalyticsHelper;

import kotlin.jvm.internal.Ref;

final class SettingPrivacyPolicyClickListener implements View.OnClickListener {
    final SettingActivity activity;

    /**
     * The IntRef and ObjectRef arguments are ignored; only the activity is stored.
     */
    SettingPrivacyPolicyClickListener(SettingActivity settingActivity, Ref.IntRef intRef, Ref.ObjectRef objectRef) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        // The event is logged first, so it is recorded even if launching the page fails.
        AnalyticsHelper.logEvent(this.activity.activity, AnalyticsEvent.PrivacyPolicy.name(), null);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://exampleapps.example/privacy-policy/"));
        this.activity.startActivity(intent);
    }
}
