/*
 * Runnable that does nothing; its constructor argument is neither used nor stored.
 */
package com.evmetro.whatsweb;

import app.home.WhatsWebFragment;

public class NoOpRunnable implements Runnable {
    public NoOpRunnable(WhatsWebFragment.WebViewHandler pageWebViewClient) {
    }

    @Override
    public void run() {
    }
}
