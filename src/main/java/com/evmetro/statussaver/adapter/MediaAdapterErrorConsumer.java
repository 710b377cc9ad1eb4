/*
 * Stateless singleton Rx consumer that casts each error to Throwable and passes it to the
 * adapter's static handleThrowable.
 */
package com.evmetro.statussaver.adapter;

public final class MediaAdapterErrorConsumer implements io.reactivex.functions.Consumer {
    public static final MediaAdapterErrorConsumer INSTANCE = new MediaAdapterErrorConsumer();

    private MediaAdapterErrorConsumer() {
    }

    @Override
    public final void accept(Object error) throws Exception {
        StatusSaverMediaAdapter.handleThrowable((Throwable) error);
    }
}
