package com.evmetro.whatsweb;

import android.view.View;

class HideSecondaryViewRunnable implements Runnable {
    final WhatsWebViewActivity.JsInterface outer;

    HideSecondaryViewRunnable(WhatsWebViewActivity.JsInterface outer) {
        this.outer = outer;
    }

    /**
     * Hides videoDownloadButton only, and GONE also frees its layout space. This changes a view,
     * so run it on the UI thread.
     */
    @Override // java.lang.Runnable
    public void run() {
        outer.activity.videoDownloadButton.setVisibility(View.GONE);
    }
}
