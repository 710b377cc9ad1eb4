/*
 * A dialog button listener that only dismisses its dialog; the delete dialog uses its single
 * shared INSTANCE for Cancel.
 */
package com.zenteto.campaign;

import android.content.DialogInterface;

final class DismissOnClickListener implements DialogInterface.OnClickListener {
    public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();

    DismissOnClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
