package com.evmetro.ui.activity;

import android.app.Activity;
import android.view.View;

import com.evmetro.share.SharingLauncher;

import h.b0.d.u;
import h.b0.d.w;

/**
 * Starts sharing through the single SharingLauncher instance, using the settings screen's Activity
 * as host. The ref arguments are unused.
 */
final class SettingPermissionClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingPermissionClickListener(SettingActivity settingActivity, u intRef, w objectRef) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SharingLauncher sharingLauncher = SharingLauncher.instance;
        Activity hostActivity = this.activity.activity;
        sharingLauncher.startSharing(hostActivity);
    }
}
