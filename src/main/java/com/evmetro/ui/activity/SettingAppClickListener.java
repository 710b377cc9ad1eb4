/*
 * Settings click handler that calls AppConfig.rateApp with the settings screen's activity field.
 */
package com.evmetro.ui.activity;

import android.view.View;

import com.torletor.basetools.AppConfig;

import kotlin.jvm.internal.Ref;

final class SettingAppClickListener implements View.OnClickListener {
    final SettingActivity activity;

    /**
     * The IntRef and ObjectRef arguments are ignored; only the activity is stored.
     */
    SettingAppClickListener(SettingActivity settingActivity, Ref.IntRef intRef, Ref.ObjectRef objectRef) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        AppConfig.rateApp(this.activity.activity);
    }
}
