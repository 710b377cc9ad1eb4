/*
 * Rx consumer that casts each emitted error to Throwable and passes it to the adapter's instance
 * onError handler.
 */
package com.evmetro.statussaver.adapter;

public final class MediaAdapterThrowableConsumer implements io.reactivex.functions.Consumer {
    public final StatusSaverMediaAdapter adapter;

    public MediaAdapterThrowableConsumer(StatusSaverMediaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void accept(Object error) {
        this.adapter.onError((Throwable) error);
    }
}
