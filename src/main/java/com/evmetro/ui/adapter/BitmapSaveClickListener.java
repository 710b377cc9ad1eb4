/*
 * Click listener that saves the bitmap in slot 0 of a shared array through AppUtils.
 */
package com.evmetro.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;

import app.util2.AppUtils;

class BitmapSaveClickListener implements View.OnClickListener {
    final TrendingFeedAdapter adapter;
    final Bitmap[] bitmaps;

    BitmapSaveClickListener(TrendingFeedAdapter adapter, Bitmap[] bitmaps) {
        this.adapter = adapter;
        this.bitmaps = bitmaps;
    }

    @Override
    public void onClick(View v) {
        // Slot 0 is read at click time, so the most recently stored bitmap is the one that gets
        // saved.
        AppUtils.saveImage(adapter.activity, AppUtils.saveBitmapToUri(adapter.activity, bitmaps[0]), false);
    }
}
