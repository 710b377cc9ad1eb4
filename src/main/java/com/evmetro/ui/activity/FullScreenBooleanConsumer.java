/*
 * Rx consumer that casts each emitted value to Boolean and passes it to the full screen image
 * activity's updateDownloadState.
 */
package com.evmetro.ui.activity;

public final class FullScreenBooleanConsumer implements io.reactivex.functions.Consumer {
    public final FullScreenImageActivity activity;

    public FullScreenBooleanConsumer(FullScreenImageActivity fullScreenImageActivity) {
        this.activity = fullScreenImageActivity;
    }

    @Override
    public final void accept(Object downloaded) {
        // A non-Boolean value throws ClassCastException here.
        this.activity.updateDownloadState((Boolean) downloaded);
    }
}
