package com.evmetro.whatsweb;

import android.graphics.Bitmap;

import app.util2.PermissionUtils;

class SaveImageRunnable implements Runnable {
    final Bitmap bitmap;
    final WhatsWebViewActivity.JsInterface outer;

    SaveImageRunnable(WhatsWebViewActivity.JsInterface outer, Bitmap bitmap) {
        this.outer = outer;
        this.bitmap = bitmap;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The save dialog opens only when the helper returns true. The value 1234 is the request
        // code passed with the permission request.
        if (PermissionUtils.requestPermissionsIfNeeded(outer.activity.activity, 1234, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            new FileSaveDialog(outer.activity.activity, "Image", bitmap, null, null).show();
        }
    }
}
