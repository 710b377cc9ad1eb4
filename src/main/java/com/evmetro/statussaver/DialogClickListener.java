/*
 * Forwards a dialog button click to the activity's file-permission dialog handler. It passes along
 * the dialog and the `which` code of the pressed button, so the activity decides what each button
 * does.
 */
package com.evmetro.statussaver;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final StatusSaverActivity activity;

    public DialogClickListener(StatusSaverActivity statusSaverActivity) {
        this.activity = statusSaverActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.onFilePermissionDialogResult(dialogInterface, which);
    }
}
