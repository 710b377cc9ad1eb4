/*
 * Click listener that shares the caption at a fixed position through AppUtils.shareTextWithFlag
 * with the flag false, reading adapter.items at click time.
 */
package com.evmetro.ui.adapter;

import android.view.View;

import app.util2.AppUtils;

class ShareFlagTextClickListener implements View.OnClickListener {
    final CaptionAdapter adapter;
    final int position;

    ShareFlagTextClickListener(CaptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppUtils.shareTextWithFlag(adapter.activity, adapter.items.get(position), false);
    }
}
