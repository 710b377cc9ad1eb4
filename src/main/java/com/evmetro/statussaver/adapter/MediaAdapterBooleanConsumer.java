/*
 * Rx consumer that casts each emitted value to Boolean and passes it to the adapter's
 * onSelectionChanged.
 */
package com.evmetro.statussaver.adapter;

public final class MediaAdapterBooleanConsumer implements io.reactivex.functions.Consumer {
    public final StatusSaverMediaAdapter adapter;

    public MediaAdapterBooleanConsumer(StatusSaverMediaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void accept(Object value) {
        this.adapter.onSelectionChanged((Boolean) value);
    }
}
