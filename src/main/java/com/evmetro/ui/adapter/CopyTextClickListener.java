/*
 * Click listener that copies the caption at a fixed position. The list is read at click time, so
 * later changes to adapter.items change what is copied.
 */
package com.evmetro.ui.adapter;

import android.view.View;

import app.util2.AppUtils;

class CopyTextClickListener implements View.OnClickListener {
    final CaptionAdapter adapter;
    final int position;

    CopyTextClickListener(CaptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppUtils.copyText(adapter.activity, adapter.items.get(position));
    }
}
