package com.evmetro.whatsweb;

import app.home.WhatsWebFragment;

import android.os.Build;

import app.util2.PermissionUtils;

public class SaveVideoRunnable implements Runnable {
    final WhatsWebFragment.NativeInterface outer;
    final byte[] videoBytes;

    public SaveVideoRunnable(WhatsWebFragment.NativeInterface outer, byte[] videoBytes) {
        this.outer = outer;
        this.videoBytes = videoBytes;
    }

    @Override
    public void run() {
        // The save dialog opens only when the permissions are granted (below Android 13 the storage write,
        // from 13 the media reads). The value 1234 is the request code passed with the permission request.
        String[] needed = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                ? new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"} : outer.getPermissions();
        if (PermissionUtils.requestPermissionsIfNeeded(outer.getHostActivity(), 1234, needed)) {
            new FileSaveDialog(outer.getHostActivity(), "Video", null, videoBytes, null).show();
        }
    }
}
