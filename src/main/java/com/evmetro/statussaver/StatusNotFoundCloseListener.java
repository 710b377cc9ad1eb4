/*
 * Click listener for the permission dialog shown when no folder grant is saved yet. A click with
 * button code 2 reports the status card as dismissed through the owner's loader callback.
 */
package com.evmetro.statussaver;

import android.content.DialogInterface;
import android.util.Log;

final class StatusNotFoundCloseListener implements DialogInterface.OnClickListener {
    final StatusListLoadedConsumer owner;

    StatusNotFoundCloseListener(StatusListLoadedConsumer statusListLoadedConsumer) {
        this.owner = statusListLoadedConsumer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Other button codes do nothing; the callback may be null, in which case the click is only
        // logged.
        if (which == 2) {
            Log.d("StatusRepository", "onCloseClicked: updateStatusNotFoundInStatusCard");
            StatusCallback callback = StatusLoader.getCallback(this.owner.statusRepository);
            if (callback != null) {
                callback.onStatusCardDismissed();
            }
        }
    }
}
