/*
 * Hides the fragment's image download button when run, using GONE so it also gives up its layout
 * space. Nothing happens if the fragment has no button.
 */
package com.evmetro.whatsweb;

import app.home.WhatsWebFragment;

import android.view.View;

public class HideWebViewRunnable implements Runnable {
    final WhatsWebFragment.NativeInterface outer;

    public HideWebViewRunnable(WhatsWebFragment.NativeInterface outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.getFragment().getImageDownloadButton() != null)
            outer.getFragment().getImageDownloadButton().setVisibility(View.GONE);
    }
}
