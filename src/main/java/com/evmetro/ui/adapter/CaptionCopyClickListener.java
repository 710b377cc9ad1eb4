/*
 * Copy button for one caption row: on click it copies the caption at the bound position of the
 * adapter's current captions list to the clipboard through ShareHelper.
 */
package com.evmetro.ui.adapter;

import android.view.View;

import app.adapters2.CaptionAdapter;
import app.share.ShareHelper;

public class CaptionCopyClickListener implements View.OnClickListener {
    final CaptionAdapter adapter;
    final int position;

    public CaptionCopyClickListener(CaptionAdapter captionAdapter, int position) {
        this.adapter = captionAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ShareHelper.copyToClipboard(this.adapter.activity, this.adapter.captions.get(this.position));
    }
}
