/*
 * Click listener for the WA Business permission dialog that is shown when the saved grant covers
 * the wrong folder. A click with button code 2 tells the owner's loader callback that the status
 * card was dismissed.
 */
package com.evmetro.statussaver;

import android.content.DialogInterface;
import android.util.Log;

final class StatusNotFoundCloseAlternateListener implements DialogInterface.OnClickListener {
    final StatusListLoadedConsumer owner;

    StatusNotFoundCloseAlternateListener(StatusListLoadedConsumer statusListLoadedConsumer) {
        this.owner = statusListLoadedConsumer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any other button code is ignored; a null callback also means nothing is reported.
        if (which == 2) {
            Log.d("StatusRepository", "onCloseClicked: updateStatusNotFoundInStatusCard");
            StatusCallback callback = StatusLoader.getCallback(this.owner.statusRepository);
            if (callback != null) {
                callback.onStatusCardDismissed();
            }
        }
    }
}
