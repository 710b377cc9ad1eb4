/*
 * WhatsApp button for one caption row: on click it passes the caption at the bound position to
 * ShareHelper.shareTextPlain with false as the last argument.
 */
package com.evmetro.ui.adapter;

import android.view.View;

import app.adapters2.CaptionAdapter;
import app.share.ShareHelper;

public class CaptionWhatsappClickListener implements View.OnClickListener {
    final CaptionAdapter adapter;
    final int position;

    public CaptionWhatsappClickListener(CaptionAdapter captionAdapter, int position) {
        this.adapter = captionAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ShareHelper.shareTextPlain(this.adapter.activity, this.adapter.captions.get(this.position), false);
    }
}
