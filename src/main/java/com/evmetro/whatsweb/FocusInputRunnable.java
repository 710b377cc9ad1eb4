package com.evmetro.whatsweb;

class FocusInputRunnable implements Runnable {
    final WhatsWebViewActivity.JsInterface outer;

    FocusInputRunnable(WhatsWebViewActivity.JsInterface outer) {
        this.outer = outer;
    }

    /**
     * Moves focus to the web view. If the view is not focusable the request is refused, and the
     * result is ignored.
     */
    @Override // java.lang.Runnable
    public void run() {
        outer.activity.webView.requestFocus();
    }
}
