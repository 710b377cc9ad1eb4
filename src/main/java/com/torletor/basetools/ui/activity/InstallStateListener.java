/*
 * Receives install state objects, casts each one to InstallState and forwards it to the activity's
 * onInstallStateUpdated together with the context stored at construction.
 */
package com.torletor.basetools.ui.activity;

import android.content.Context;

import com.google.android.play.core.install.InstallState;

public final class InstallStateListener implements com.google.android.play.core.install.b {
    public final BaseActivity activity;
    public final Context context;

    public InstallStateListener(BaseActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void a(Object state) {
        activity.onInstallStateUpdated(context, ((InstallState) state));
    }
}
