/*
 * Handles the allow card in the file permission dialog: it reports the choice to the caller's
 * listener, shows a hint toast, requests folder access and closes the dialog.
 */
package com.torletor.basetools.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import app.util2.AppUtils;
import app.util2.ScopedFileUtils;

final class AllowStatusClickListener implements View.OnClickListener {
    final DialogInterface.OnClickListener dialogClickListener;
    final AlertDialog alertDialog;
    final Activity activity;
    final boolean useStorageFlag;

    AllowStatusClickListener(DialogInterface.OnClickListener onClickListener, AlertDialog alertDialog, Activity activity, boolean useStorageFlag) {
        this.dialogClickListener = onClickListener;
        this.alertDialog = alertDialog;
        this.activity = activity;
        this.useStorageFlag = useStorageFlag;
    }

    @Override
    public final void onClick(View view) {
        // The caller's listener is told first, with 1 as the which value; the close button passes
        // 2 instead.
        this.dialogClickListener.onClick(this.alertDialog, 1);
        Log.d("RequestFilePermissionD", "onCloseButtonClick: 1");
        AppUtils.showToast(this.activity, "Tap on 'Use this Folder' to get Status");
        ScopedFileUtils.INSTANCE.requestFolderAccess(this.activity, 123, this.useStorageFlag);
        // Dismissal comes last, after the folder request has started.
        this.alertDialog.dismiss();
    }
}
