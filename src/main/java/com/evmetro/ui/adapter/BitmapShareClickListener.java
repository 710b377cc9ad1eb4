/*
 * Share button for an image feed row: on click it saves the row's bitmap through
 * AppUtils.saveBitmap and passes the result to AppUtils.shareImage with an empty text argument.
 */
package com.evmetro.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;

import app.util2.AppUtils;

class BitmapShareClickListener implements View.OnClickListener {
    final TrendingFeedAdapter adapter;
    final Bitmap[] bitmaps;

    BitmapShareClickListener(TrendingFeedAdapter adapter, Bitmap[] bitmap) {
        this.adapter = adapter;
        this.bitmaps = bitmap;
    }

    @Override
    public void onClick(View view) {
        // Slot 0 is read at click time, so it holds whatever BitmapTarget last stored, or null if
        // no bitmap has arrived yet.
        AppUtils.shareImage(this.adapter.activity, "", AppUtils.saveBitmap(this.adapter.activity, this.bitmaps[0]));
    }
}
