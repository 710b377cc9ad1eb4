/*
 * Callable that asks the full screen image activity whether a given path is downloaded, so the
 * check runs on whatever scheduler the caller chooses.
 */
package com.evmetro.ui.activity;

import java.util.concurrent.Callable;

public final class FullScreenImageCallable implements Callable {
    public final FullScreenImageActivity activity;
    public final String path;

    public FullScreenImageCallable(FullScreenImageActivity fullScreenImageActivity, String path) {
        this.activity = fullScreenImageActivity;
        // The path is fixed at construction, so every call checks the same file.
        this.path = path;
    }

    @Override
    public final Object call() {
        return this.activity.isDownloaded(this.path);
    }
}
