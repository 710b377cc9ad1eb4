/*
 * Builds and shows the file permission dialog from a layout and fills its subtitle with formatted
 * steps. Its two buttons are wired to listeners that share the caller's click listener and the
 * created dialog.
 */
package com.torletor.basetools.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.torletor.basetools.R;

public final class RequestFilePermissionDialog {
    public static final RequestFilePermissionDialog INSTANCE = new RequestFilePermissionDialog();

    private RequestFilePermissionDialog() {
    }

    /**
     * useStorageFlag is only passed on to the allow button's listener, and dialogClickListener
     * receives 1 or 2 depending on which button is pressed.
     */
    public final void showRequestFilePermissionDialog(Activity activity, boolean useStorageFlag, DialogInterface.OnClickListener dialogClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_request_file_permission, null);
        TextView textView = (TextView) inflate.findViewById(R.id.txt_subtitle);
        textView.setText(Html.fromHtml("<normal>1. Next Screen \u2192 Click on</normal> <strong>\"Use this Folder\"</strong><br><normal>2. Click on</normal><strong> Allow</strong>"));
        builder.setView(inflate);
        // The dialog must exist before the button listeners are made, because both hold it so they
        // can dismiss it.
        AlertDialog create = builder.create();
        ((TextView) inflate.findViewById(R.id.closeButton)).setOnClickListener(new DismissDialogClickListener(activity, dialogClickListener, create));
        ((CardView) inflate.findViewById(R.id.allowToViewStatus)).setOnClickListener(new AllowStatusClickListener(dialogClickListener, create, activity, useStorageFlag));
        create.show();
        create.setOnDismissListener(NoOpDismissListener.INSTANCE);
    }
}
