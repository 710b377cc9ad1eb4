/*
 * Runnable that hides the split video screen's play button by setting it to GONE, which also
 * releases its layout space.
 */
package com.evmetro.ui.activity;

import android.view.View;

final class SplitVideoHideRunnable implements Runnable {
    final SplitVideoActivity parent;

    SplitVideoHideRunnable(SplitVideoActivity splitVideoActivity) {
        this.parent = splitVideoActivity;
    }

    @Override
    public final void run() {
        // This touches a view, so it has to run on the main thread.
        this.parent.getPlayBtn().setVisibility(View.GONE);
    }
}
