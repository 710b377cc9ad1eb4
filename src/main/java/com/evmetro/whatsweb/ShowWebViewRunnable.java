/*
 * Makes the fragment's image download button visible when run, undoing HideWebViewRunnable.
 * Nothing happens while the fragment has no such button.
 */
package com.evmetro.whatsweb;

import app.home.WhatsWebFragment;

import android.view.View;

public class ShowWebViewRunnable implements Runnable {
    final WhatsWebFragment.NativeInterface outer;

    public ShowWebViewRunnable(WhatsWebFragment.NativeInterface outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.getFragment().getImageDownloadButton() != null)
            outer.getFragment().getImageDownloadButton().setVisibility(View.VISIBLE);
    }
}
