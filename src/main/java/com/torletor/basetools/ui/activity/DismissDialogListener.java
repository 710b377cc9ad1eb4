/*
 * Shared no-op listener for dialog buttons; an AlertDialog closes itself after any button click,
 * so nothing more is needed.
 */
package com.torletor.basetools.ui.activity;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
