/*
 * Share button for one caption row: on click it passes the caption at the bound position of the
 * adapter's current list to ShareHelper.shareTextChooser.
 */
package com.evmetro.ui.adapter;

import android.view.View;

import app.adapters2.CaptionAdapter;
import app.share.ShareHelper;

public class CaptionShareClickListener implements View.OnClickListener {
    final CaptionAdapter adapter;
    final int position;

    public CaptionShareClickListener(CaptionAdapter captionAdapter, int position) {
        this.adapter = captionAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ShareHelper.shareTextChooser(this.adapter.activity, this.adapter.captions.get(this.position));
    }
}
