/*
 * Opens a demo video's URL with a VIEW intent when its row is tapped.
 */
package com.evmetro.home.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evmetro.home.model.Video;

final class VideoClickListener implements View.OnClickListener {
    final DemoVideoAdapter adapter;
    final Video video;

    VideoClickListener(DemoVideoAdapter adapter, Video video) {
        super();
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        // If no installed app can handle the URL, the exception is swallowed and the tap does
        // nothing.
        try {
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(this.video.getOn_yt_url()));
            this.adapter.getContext().startActivity(viewIntent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
