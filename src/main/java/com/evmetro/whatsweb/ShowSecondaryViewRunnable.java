package com.evmetro.whatsweb;

import android.view.View;

class ShowSecondaryViewRunnable implements Runnable {
    final WhatsWebViewActivity.JsInterface outer;

    ShowSecondaryViewRunnable(WhatsWebViewActivity.JsInterface outer) {
        this.outer = outer;
    }

    /**
     * Makes videoDownloadButton visible again. This changes a view, so it belongs on the UI
     * thread.
     */
    @Override // java.lang.Runnable
    public void run() {
        outer.activity.videoDownloadButton.setVisibility(View.VISIBLE);
    }
}
