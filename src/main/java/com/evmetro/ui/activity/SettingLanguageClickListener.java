/*
 * Settings click handler that logs a language change event and shows LanguageDialogFragment
 * through the settings screen's support fragment manager.
 */
package com.evmetro.ui.activity;

import android.view.View;

import app.analytics.AnalyticsEvent;
import com.torletor.basetools.analytics.AnalyticsLogger;
import com.torletor.basetools.language.LanguageDialogFragment;

import kotlin.jvm.internal.Ref;

final class SettingLanguageClickListener implements View.OnClickListener {
    final SettingActivity activity;

    /**
     * The IntRef and ObjectRef arguments are ignored; only the activity is stored.
     */
    SettingLanguageClickListener(SettingActivity settingActivity, Ref.IntRef intRef, Ref.ObjectRef objectRef) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsLogger.logEvent(this.activity.activity, AnalyticsEvent.changeLanguageFromSetting.name(), null);
        // A new dialog fragment is built on every tap, tagged "language" in the fragment manager.
        new LanguageDialogFragment().show(this.activity.getSupportFragmentManager(), "language");
    }
}
