/*
 * Click listener that passes a feed item's preview URL, captured when the listener was made, to
 * AppUtils.copyText along with the adapter's activity.
 */
package com.evmetro.ui.adapter;

import android.view.View;

import com.evmetro.model.PixabayMedia;
import app.util2.AppUtils;

class CopyCaptionClickListener implements View.OnClickListener {
    final TrendingFeedAdapter adapter;
    final PixabayMedia item;

    CopyCaptionClickListener(TrendingFeedAdapter adapter, PixabayMedia item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AppUtils.copyText(adapter.activity, item.getPreviewUrl());
    }
}
