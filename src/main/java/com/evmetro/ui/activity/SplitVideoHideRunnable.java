package com.evmetro.ui.activity;

import android.view.View;

/**
 * Hides the play button of the parent's SplitVideoActivity. GONE also frees the button's layout
 * space.
 */
final class SplitVideoHideRunnable implements Runnable {
    final SplitVideoViewHider parent;

    SplitVideoHideRunnable(SplitVideoViewHider splitVideoViewHider) {
        this.parent = splitVideoViewHider;
    }

    @Override
    public final void run() {
        SplitVideoActivity.getPlayButton(this.parent.activity).setVisibility(View.GONE);
    }
}
