/*
 * Moves input focus to the fragment's WebView when run, and does nothing while the fragment has no
 * WebView.
 */
package com.evmetro.whatsweb;

import app.home.WhatsWebFragment;

public class FocusInputRunnable implements Runnable {
    final WhatsWebFragment.NativeInterface outer;

    public FocusInputRunnable(WhatsWebFragment.NativeInterface outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.getFragment().getWebView() != null)
            outer.getFragment().getWebView().requestFocus();
    }
}
