package com.evmetro.ui.activity;

import android.view.View;

import app.util2.AppUtils;

import h.b0.d.u;
import h.b0.d.w;

final class SettingDeveloperClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingDeveloperClickListener(SettingActivity settingActivity, u intRef, w objectRef) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Opens the developer's store page through AppUtils.openLink. The settings screen is the
        // context.
        AppUtils.openLink(this.activity, "https://play.google.com/store/apps/developer?id=ExampleApps");
    }
}
