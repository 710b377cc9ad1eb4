/*
 * Click listener for an image row's save button. It shows a short toast telling the user to look
 * in the gallery.
 */
package com.evmetro.ui.adapter;

import android.view.View;
import android.widget.Toast;

class DownloadToastClickListener implements View.OnClickListener {
    final TrendingFeedAdapter adapter;

    DownloadToastClickListener(TrendingFeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(this.adapter.activity, "Downloaded! Check in Gallery.", Toast.LENGTH_SHORT).show();
    }
}
