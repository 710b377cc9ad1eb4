package com.evmetro.ui.adapter;

import android.view.View;

import app.util2.AppUtils;

/**
 * Sends the caption at the captured position to WhatsApp. The index is read against the list
 * captions holds at click time.
 */
class CaptionWhatsappClickListener implements View.OnClickListener {
    final CaptionAdapter adapter;
    final int position;

    CaptionWhatsappClickListener(CaptionAdapter captionAdapter, int position) {
        this.adapter = captionAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AppUtils.shareTextToWhatsapp(this.adapter.activity, (String) this.adapter.captions.get(this.position), false);
    }
}
