/*
 * Handles taps in the dialog that DownloadTask shows after a good download, using the task's
 * activity as the context and acting on the downloaded file.
 */
package com.evmetro.download;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.evmetro.ui.activity.FullScreenVideoActivity;
import app.util2.AppUtils;

import java.io.File;

class FileActionListener implements DialogInterface.OnClickListener {
    final DownloadTask task;
    final File file;

    FileActionListener(DownloadTask task, File file) {
        this.task = task;
        this.file = file;
    }

    // Item order matches the dialog: Play, Share, WhatsApp, Delete, Close
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            case 0:
                Intent intent = new Intent(this.task.activity, FullScreenVideoActivity.class);
                // The player receives the local absolute path under the "url" extra.
                intent.putExtra("url", this.file.getAbsolutePath());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // setFlags replaces the whole flag set, so only FLAG_ACTIVITY_NEW_TASK remains.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.task.activity.startActivity(intent);
                return;
            case 1:
                AppUtils.shareFile(this.task.activity, "", Uri.fromFile(this.file));
                return;
            case 2:
                AppUtils.shareOnWhatsApp(this.task.activity, Uri.fromFile(this.file), false);
                return;
            case 3:
                // Deletes only if the file is still there, e.g. after an earlier Delete tap.
                if (!this.file.exists()) {
                    return;
                }
                this.file.delete();
                return;
            case 4:
                dialogInterface.dismiss();
                return;
            // Any other index is ignored.
            default:
        }
    }
}
