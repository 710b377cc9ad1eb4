/*
 * Share button for a video row: when PermissionUtils reports write-storage permission (request
 * code 11), it starts a DownloadTask for the small rendition's URL with the uploader's name.
 */
package com.evmetro.ui.adapter;

import android.view.View;

import com.evmetro.download.DownloadTask;
import com.torletor.basetools.model.VideoPixaBay;
import app.util2.PermissionUtils;

class VideoShareClickListener implements View.OnClickListener {
    final TrendingFeedAdapter adapter;
    final VideoPixaBay videoPixaBay;

    VideoShareClickListener(TrendingFeedAdapter adapter, VideoPixaBay bay) {
        this.adapter = adapter;
        this.videoPixaBay = bay;
    }

    @Override
    public void onClick(View view) {
        if (PermissionUtils.checkAndRequestPermissions(this.adapter.activity, 11, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // Same call as in VideoDownloadClickListener except for the last argument, which is 1
            // here; a false permission result starts nothing.
            new DownloadTask(this.adapter.activity, this.videoPixaBay.getVideos().getSmall().getUrl(), this.videoPixaBay.getUser(), 1).execute(new Void[0]);
        }
    }
}
