package com.talrenix.filesharing.storage;

import android.content.IntentFilter;

/** Results of shared-file downloads ("extra_bytes_downloaded", "extra_download_path"), as the selection screen listens for them. */
public final class MyDownloadService {
    private MyDownloadService() {
    }

    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("download_completed");
        filter.addAction("download_error");
        return filter;
    }
}
