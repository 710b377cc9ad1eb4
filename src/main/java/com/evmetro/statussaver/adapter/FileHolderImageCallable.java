/*
 * Callable that returns the adapter's loadImage result for the file and thumbnail view fixed at
 * construction, so the image load can be scheduled as a task.
 */
package com.evmetro.statussaver.adapter;

import android.widget.ImageView;

import androidx.documentfile.provider.DocumentFile;

import java.util.concurrent.Callable;

public final class FileHolderImageCallable implements Callable {
    public final StatusSaverMediaAdapter adapter;
    public final DocumentFile file;
    public final ImageView thumbnail;

    public FileHolderImageCallable(StatusSaverMediaAdapter adapter, DocumentFile documentFile, ImageView imageView) {
        this.adapter = adapter;
        this.file = documentFile;
        this.thumbnail = imageView;
    }

    @Override
    public final Object call() {
        return this.adapter.loadImage(this.file, this.thumbnail);
    }
}
