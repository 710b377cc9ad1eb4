/*
 * Hides the fragment's video download button when run, using GONE so it also gives up its layout
 * space. Nothing happens if the fragment has no button.
 */
package com.evmetro.whatsweb;

import app.home.WhatsWebFragment;

import android.view.View;

public class HideSecondaryViewRunnable implements Runnable {
    final WhatsWebFragment.NativeInterface outer;

    public HideSecondaryViewRunnable(WhatsWebFragment.NativeInterface outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.getFragment().getVideoDownloadButton() != null)
            outer.getFragment().getVideoDownloadButton().setVisibility(View.GONE);
    }
}
