/*
 * Dialog click listener that passes the dialog and button code unchanged to the activity's
 * WhatsApp permission-result handler, adding no logic of its own.
 */
package com.evmetro.statussaver;

import android.content.DialogInterface;

public final class StatusSaverOkListener implements DialogInterface.OnClickListener {
    public final StatusSaverActivity owner;

    public StatusSaverOkListener(StatusSaverActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.onWhatsAppPermissionResult(dialog, which);
    }
}
