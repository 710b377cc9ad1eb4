/*
 * Click listener that passes a feed item's preview URL, captured at creation, to
 * AppUtils.shareText along with the adapter's activity.
 */
package com.evmetro.ui.adapter;

import android.view.View;

import com.evmetro.model.PixabayMedia;
import app.util2.AppUtils;

class ShareCaptionClickListener implements View.OnClickListener {
    final TrendingFeedAdapter adapter;
    final PixabayMedia item;

    ShareCaptionClickListener(TrendingFeedAdapter adapter, PixabayMedia item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AppUtils.shareText(adapter.activity, item.getPreviewUrl());
    }
}
