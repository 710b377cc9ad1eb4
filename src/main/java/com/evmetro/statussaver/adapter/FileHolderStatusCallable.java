/*
 * Callable that returns the holder's loadStatusInfo result for the file fixed at construction, so
 * the status-info lookup can be scheduled as a task.
 */
package com.evmetro.statussaver.adapter;

import androidx.documentfile.provider.DocumentFile;

import java.util.concurrent.Callable;

public final class FileHolderStatusCallable implements Callable {
    public final StatusSaverMediaAdapter.FileHolder holder;
    public final DocumentFile file;

    public FileHolderStatusCallable(StatusSaverMediaAdapter.FileHolder fileHolder, DocumentFile documentFile) {
        this.holder = fileHolder;
        this.file = documentFile;
    }

    @Override
    public final Object call() {
        return this.holder.loadStatusInfo(this.file);
    }
}
