package com.evmetro.whatsweb;

import app.util2.PermissionUtils;

class SaveVideoRunnable implements Runnable {
    final WhatsWebViewActivity.JsInterface outer;
    final byte[] videoBytes;

    SaveVideoRunnable(WhatsWebViewActivity.JsInterface outer, byte[] videoBytes) {
        this.outer = outer;
        this.videoBytes = videoBytes;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The save dialog opens only when the helper returns true. The value 1234 is the request
        // code passed with the permission request.
        if (PermissionUtils.requestPermissionsIfNeeded(outer.activity.activity, 1234, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            new FileSaveDialog(outer.activity.activity, "Video", null, videoBytes, null).show();
        }
    }
}
