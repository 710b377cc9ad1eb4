package com.evmetro.whatsweb;

import android.view.View;

class ShowWebViewRunnable implements Runnable {
    final WhatsWebViewActivity.JsInterface outer;

    ShowWebViewRunnable(WhatsWebViewActivity.JsInterface outer) {
        this.outer = outer;
    }

    /**
     * Makes imgDownloadButton visible again; the web view itself is not touched. This changes a
     * view, so it belongs on the UI thread.
     */
    @Override // java.lang.Runnable
    public void run() {
        outer.activity.imgDownloadButton.setVisibility(View.VISIBLE);
    }
}
