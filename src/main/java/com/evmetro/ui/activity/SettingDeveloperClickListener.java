package com.evmetro.ui.activity;

import android.view.View;

import app.util2.AppUtils;

import kotlin.jvm.internal.Ref;

final class SettingDeveloperClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingDeveloperClickListener(SettingActivity settingActivity, Ref.IntRef intRef, Ref.ObjectRef objectRef) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Opens the developer's store page through AppUtils.openLink. The settings screen is the
        // context.
        AppUtils.openLink(this.activity, "https://play.google.com/store/apps/developer?id=ExampleApps");
    }
}
