/*
 * Rx consumer bound to one item position; each emitted value is cast to Boolean and sets that
 * item's checked state through the adapter.
 */
package com.evmetro.statussaver.adapter;

public final class MediaAdapterCheckedConsumer implements io.reactivex.functions.Consumer {
    public final StatusSaverMediaAdapter adapter;
    public final int position;

    public MediaAdapterCheckedConsumer(StatusSaverMediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void accept(Object value) {
        this.adapter.setItemChecked(this.position, (Boolean) value);
    }
}
