package com.evmetro.statussaver.adapter;

/**
 * Passes each emitted Boolean to the holder's updateDownloadState; other types throw
 * ClassCastException.
 */
public final class FileHolderBooleanConsumer implements f.c.p.c {
    public final StatusSaverMediaAdapter.FileHolder holder;

    public FileHolderBooleanConsumer(StatusSaverMediaAdapter.FileHolder fileHolder) {
        this.holder = fileHolder;
    }

    @Override
    public final void b(Object value) {
        this.holder.updateDownloadState((Boolean) value);
    }
}
