package com.evmetro.whatsweb;

import android.view.View;

class HideWebViewRunnable implements Runnable {
    final WhatsWebViewActivity.JsInterface outer;

    HideWebViewRunnable(WhatsWebViewActivity.JsInterface outer) {
        this.outer = outer;
    }

    /**
     * Hides imgDownloadButton only; the web view itself is not touched. GONE also frees the
     * button's layout space.
     */
    @Override // java.lang.Runnable
    public void run() {
        outer.activity.imgDownloadButton.setVisibility(View.GONE);
    }
}
