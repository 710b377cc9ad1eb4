/*
 * Callable that returns the holder's loadThumbnail result for the file fixed at construction, so
 * the thumbnail load can be scheduled as a task.
 */
package com.evmetro.statussaver.adapter;

import androidx.documentfile.provider.DocumentFile;

import java.util.concurrent.Callable;

public final class FileHolderThumbnailCallable implements Callable {
    public final StatusSaverMediaAdapter.FileHolder holder;
    public final DocumentFile file;

    public FileHolderThumbnailCallable(StatusSaverMediaAdapter.FileHolder fileHolder, DocumentFile documentFile) {
        this.holder = fileHolder;
        this.file = documentFile;
    }

    @Override
    public final Object call() {
        return this.holder.loadThumbnail(this.file);
    }
}
