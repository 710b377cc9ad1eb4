package com.evmetro.ui.activity;

import android.net.Uri;

/**
 * Passes each emitted Uri to performAction, using the action fixed when the consumer was created.
 */
public final class FullScreenImageUriConsumer implements f.c.p.c {
    public final FullScreenImageActivity activity;
    public final int action;

    public FullScreenImageUriConsumer(FullScreenImageActivity fullScreenImageActivity, int action) {
        this.activity = fullScreenImageActivity;
        this.action = action;
    }

    @Override // f.c.p.c
    public final void b(Object obj) {
        this.activity.performAction(this.action, (Uri) obj);
    }
}
