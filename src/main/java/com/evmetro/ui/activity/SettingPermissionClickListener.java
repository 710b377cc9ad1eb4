/*
 * Settings click handler that starts sharing through the SharingLauncher singleton, with the
 * settings screen's activity field as the host.
 */
package com.evmetro.ui.activity;

import android.app.Activity;
import android.view.View;

import app.share.SharingLauncher;

import kotlin.jvm.internal.Ref;

final class SettingPermissionClickListener implements View.OnClickListener {
    final SettingActivity activity;

    /**
     * The IntRef and ObjectRef arguments are ignored; only the activity is stored.
     */
    SettingPermissionClickListener(SettingActivity settingActivity, Ref.IntRef intRef, Ref.ObjectRef objectRef) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SharingLauncher sharingLauncher = SharingLauncher.INSTANCE;
        Activity hostActivity = this.activity.activity;
        sharingLauncher.startSharing(hostActivity);
    }
}
