/*
 * Callable that returns the adapter's loadFiles result, so file loading can run as a scheduled
 * task.
 */
package com.evmetro.statussaver.adapter;

import java.util.concurrent.Callable;

public final class MediaAdapterLoadCallable implements Callable {
    public final StatusSaverMediaAdapter adapter;

    public MediaAdapterLoadCallable(StatusSaverMediaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object call() {
        return this.adapter.loadFiles();
    }
}
