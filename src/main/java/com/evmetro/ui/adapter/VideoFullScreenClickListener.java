/*
 * Opens FullScreenVideoActivity for a video row and passes the tiny rendition's URL under the
 * extra key "url", which the receiving activity must read by the same name.
 */
package com.evmetro.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.evmetro.ui.activity.FullScreenVideoActivity;
import com.torletor.basetools.model.VideoPixaBay;

class VideoFullScreenClickListener implements View.OnClickListener {
    final TrendingFeedAdapter adapter;
    final VideoPixaBay videoPixaBay;

    VideoFullScreenClickListener(TrendingFeedAdapter adapter, VideoPixaBay bay) {
        this.adapter = adapter;
        this.videoPixaBay = bay;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, FullScreenVideoActivity.class);
        intent.putExtra("url", this.videoPixaBay.getVideos().getTiny().getUrl());
        this.adapter.activity.startActivity(intent);
    }
}
