/*
 * Dialog click listener whose onClick does nothing for any button; it is the listener for the
 * non-business folder-permission dialog.
 */
package com.evmetro.statussaver;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
    final StatusListLoadedConsumer owner;

    NoOpDialogListener(StatusListLoadedConsumer statusListLoadedConsumer) {
        this.owner = statusListLoadedConsumer;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
