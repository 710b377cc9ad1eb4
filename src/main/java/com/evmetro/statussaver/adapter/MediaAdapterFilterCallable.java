/*
 * Callable that passes the file list stored at construction to the adapter's collectFileUris and
 * returns the result, so the collection can run as a task.
 */
package com.evmetro.statussaver.adapter;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MediaAdapterFilterCallable implements Callable {
    public final StatusSaverMediaAdapter adapter;
    public final ArrayList files;

    public MediaAdapterFilterCallable(StatusSaverMediaAdapter adapter, ArrayList files) {
        this.adapter = adapter;
        this.files = files;
    }

    @Override
    public final Object call() throws Exception {
        return this.adapter.collectFileUris(this.files);
    }
}
