/*
 * Rx consumer that casts each emitted value to Boolean and passes it to the row holder's
 * setChecked.
 */
package com.evmetro.statussaver.adapter;

public final class FileHolderCheckedConsumer implements io.reactivex.functions.Consumer {
    public final StatusSaverMediaAdapter.FileHolder holder;

    public FileHolderCheckedConsumer(StatusSaverMediaAdapter.FileHolder fileHolder) {
        this.holder = fileHolder;
    }

    @Override
    public final void accept(Object value) {
        this.holder.setChecked((Boolean) value);
    }
}
