/*
 * Copy button for a text feed row: on click it copies the item's text through AppUtils.copyText,
 * with the adapter's activity as context.
 */
package com.evmetro.ui.adapter;

import android.view.View;

import app.util2.AppUtils;
import com.evmetro.model.FeedItem;

class FeedItemCopyClickListener implements View.OnClickListener {
    final TrendingFeedAdapter adapter;
    final FeedItem item;

    FeedItemCopyClickListener(TrendingFeedAdapter adapter, FeedItem item) {

        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        AppUtils.copyText(this.adapter.activity, this.item.getText());
    }
}
