/*
 * Makes the fragment's video download button visible when run, undoing HideSecondaryViewRunnable.
 * Nothing happens while the fragment has no such button.
 */
package com.evmetro.whatsweb;

import app.home.WhatsWebFragment;

import android.view.View;

public class ShowSecondaryViewRunnable implements Runnable {
    final WhatsWebFragment.NativeInterface outer;

    public ShowSecondaryViewRunnable(WhatsWebFragment.NativeInterface outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.getFragment().getVideoDownloadButton() != null)
            outer.getFragment().getVideoDownloadButton().setVisibility(View.VISIBLE);
    }
}
