package com.evmetro.ui.activity;

/**
 * Forwards each emitted Boolean to updateDownloadState. A non-Boolean value fails the cast.
 */
public final class FullScreenBooleanConsumer implements f.c.p.c {
    public final FullScreenImageActivity activity;

    public FullScreenBooleanConsumer(FullScreenImageActivity fullScreenImageActivity) {
        this.activity = fullScreenImageActivity;
    }

    @Override // f.c.p.c
    public final void b(Object obj) {
        this.activity.updateDownloadState((Boolean) obj);
    }
}
