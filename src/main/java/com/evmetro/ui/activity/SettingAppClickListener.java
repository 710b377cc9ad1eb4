package com.evmetro.ui.activity;

import android.view.View;

import com.torletor.basetools.AppConfig;

import h.b0.d.u;
import h.b0.d.w;

final class SettingAppClickListener implements View.OnClickListener {
    final SettingActivity activity;

    /**
     * The two ref arguments are accepted but never stored or used.
     */
    SettingAppClickListener(SettingActivity settingActivity, u intRef, w objectRef) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Opens app rating from the settings screen's Activity.
        AppConfig.rateApp(this.activity.activity);
    }
}
