package com.evmetro.whatsweb;

/**
 * Does nothing when run, and the constructor argument is not stored.
 */
class NoOpRunnable implements Runnable {
    NoOpRunnable(WhatsWebViewActivity.PageWebViewClient pageWebViewClient) {
    }

    @Override // java.lang.Runnable
    public void run() {
    }
}
