/*
 * Dialog click listener that passes the dialog and button code unchanged to the activity's WA
 * Business permission-result handler, adding no logic of its own.
 */
package com.evmetro.statussaver;

import android.content.DialogInterface;

public final class StatusSaverCancelListener implements DialogInterface.OnClickListener {
    public final StatusSaverActivity owner;

    public StatusSaverCancelListener(StatusSaverActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.onWaBusinessPermissionResult(dialog, which);
    }
}
