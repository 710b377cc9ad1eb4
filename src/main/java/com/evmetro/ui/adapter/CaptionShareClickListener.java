package com.evmetro.ui.adapter;

import android.view.View;

import app.util2.AppUtils;

/**
 * Shares the caption at the captured position. The index is read against whatever list captions
 * holds at click time.
 */
class CaptionShareClickListener implements View.OnClickListener {
    final CaptionAdapter adapter;
    final int position;

    CaptionShareClickListener(CaptionAdapter captionAdapter, int position) {
        this.adapter = captionAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AppUtils.shareText(this.adapter.activity, (String) this.adapter.captions.get(this.position));
    }
}
