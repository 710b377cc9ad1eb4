/*
 * On click, saves the bitmap in slot 0 of the array that BitmapTarget fills and passes the result
 * to AppUtils.shareImageToWhatsapp with false as the last argument; the slot is read at click time
 * and is null until a bitmap has arrived.
 */
package com.evmetro.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;

import app.util2.AppUtils;

class BitmapWhatsappClickListener implements View.OnClickListener {
    final TrendingFeedAdapter adapter;
    final Bitmap[] bitmaps;

    BitmapWhatsappClickListener(TrendingFeedAdapter adapter, Bitmap[] bitmap) {
        this.adapter = adapter;
        this.bitmaps = bitmap;
    }

    @Override
    public void onClick(View view) {
        AppUtils.shareImageToWhatsapp(this.adapter.activity, AppUtils.saveBitmap(this.adapter.activity, this.bitmaps[0]), false);
    }
}
