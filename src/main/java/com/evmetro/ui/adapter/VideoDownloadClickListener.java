/*
 * Save button for a video row: when PermissionUtils reports write-storage permission (request code
 * 11), it starts a DownloadTask for the small rendition's URL with the uploader's name and 0 as
 * the last argument.
 */
package com.evmetro.ui.adapter;

import android.view.View;

import com.evmetro.download.DownloadTask;
import com.torletor.basetools.model.VideoPixaBay;
import app.util2.PermissionUtils;

class VideoDownloadClickListener implements View.OnClickListener {
    final TrendingFeedAdapter adapter;
    final VideoPixaBay videoPixaBay;

    VideoDownloadClickListener(TrendingFeedAdapter adapter, VideoPixaBay bay) {
        this.adapter = adapter;
        this.videoPixaBay = bay;
    }

    @Override
    public void onClick(View view) {
        // A false result starts nothing, and nothing here retries, so the user must tap again once
        // permission is granted.
        if (PermissionUtils.checkAndRequestPermissions(this.adapter.activity, 11, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            new DownloadTask(this.adapter.activity, this.videoPixaBay.getVideos().getSmall().getUrl(), this.videoPixaBay.getUser(), 0).execute(new Void[0]);
        }
    }
}
