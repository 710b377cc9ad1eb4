/*
 * Dismiss listener that does nothing; its single shared INSTANCE is set on the file permission
 * dialog.
 */
package com.torletor.basetools.ui.view;

import android.content.DialogInterface;

final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    public static final NoOpDismissListener INSTANCE = new NoOpDismissListener();

    NoOpDismissListener() {
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
