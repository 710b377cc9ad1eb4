/*
 * Shared listener for the payment-failed dialog's Retry button, which therefore only closes the
 * dialog.
 */
package com.torletor.basetools.ui.activity;

import android.content.DialogInterface;

final class RetryDialogListener implements DialogInterface.OnClickListener {
    public static final RetryDialogListener INSTANCE = new RetryDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
