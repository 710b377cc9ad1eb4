/*
 * Rx consumer that casts each emitted value to Boolean and passes it to the row holder's
 * updateDownloadState.
 */
package com.evmetro.statussaver.adapter;

public final class FileHolderBooleanConsumer implements io.reactivex.functions.Consumer {
    public final StatusSaverMediaAdapter.FileHolder holder;

    public FileHolderBooleanConsumer(StatusSaverMediaAdapter.FileHolder fileHolder) {
        this.holder = fileHolder;
    }

    @Override
    public final void accept(Object value) {
        this.holder.updateDownloadState((Boolean) value);
    }
}
