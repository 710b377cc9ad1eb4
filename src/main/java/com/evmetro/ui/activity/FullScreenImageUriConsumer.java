/*
 * Rx consumer that calls the full screen image activity's performAction with each received Uri and
 * an action code fixed at construction.
 */
package com.evmetro.ui.activity;

import android.net.Uri;

public final class FullScreenImageUriConsumer implements io.reactivex.functions.Consumer {
    public final FullScreenImageActivity activity;
    /**
     * Each instance carries one action, so the same kind of Uri result can drive different
     * actions.
     */
    public final int action;

    public FullScreenImageUriConsumer(FullScreenImageActivity fullScreenImageActivity, int action) {
        this.activity = fullScreenImageActivity;
        this.action = action;
    }

    @Override
    public final void accept(Object uri) {
        this.activity.performAction(this.action, (Uri) uri);
    }
}
