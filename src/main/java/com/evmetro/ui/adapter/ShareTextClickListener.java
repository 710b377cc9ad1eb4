/*
 * Click listener that passes the caption at a fixed position to AppUtils.shareText; adapter.items
 * is read when clicked, not when the listener is made.
 */
package com.evmetro.ui.adapter;

import android.view.View;

import app.util2.AppUtils;

class ShareTextClickListener implements View.OnClickListener {
    final CaptionAdapter adapter;
    final int position;

    ShareTextClickListener(CaptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppUtils.shareText(adapter.activity, adapter.items.get(position));
    }
}
