/*
 * Handles the close button of the file permission dialog: it tells the user status cannot be
 * shown, records the closing in preferences, reports 2 to the caller's listener and dismisses the
 * dialog.
 */
package com.torletor.basetools.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import app.util2.AppUtils;
import com.torletor.basetools.utils.PreferenceHelper;

final class DismissDialogClickListener implements View.OnClickListener {
    final Activity activity;
    final DialogInterface.OnClickListener dialogClickListener;
    final AlertDialog alertDialog;

    DismissDialogClickListener(Activity activity, DialogInterface.OnClickListener onClickListener, AlertDialog alertDialog) {
        this.activity = activity;
        this.dialogClickListener = onClickListener;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.showToast(this.activity, "Sorry! We will not be able to show status.");
        // Stores true under the file_req_dialog_closed key before the caller's listener is called.
        PreferenceHelper.putBoolean(this.activity, PreferenceHelper.PrefKey.file_req_dialog_closed.name(), true);
        this.dialogClickListener.onClick(this.alertDialog, 2);
        Log.d("RequestFilePermissionD", "onCloseButtonClick: 2");
        // The dialog is closed only after the listener returns.
        this.alertDialog.dismiss();
    }
}
