/*
 * WhatsApp button for a text feed row: on click it passes the item's text to
 * AppUtils.shareTextToWhatsapp, with false as the last argument.
 */
package com.evmetro.ui.adapter;

import android.view.View;

import app.util2.AppUtils;
import com.evmetro.model.FeedItem;

class FeedItemWhatsappClickListener implements View.OnClickListener {
    final TrendingFeedAdapter adapter;
    final FeedItem item;

    FeedItemWhatsappClickListener(TrendingFeedAdapter adapter, FeedItem item) {

        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        AppUtils.shareTextToWhatsapp(this.adapter.activity, this.item.getText(), false);
    }
}
