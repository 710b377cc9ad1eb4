/*
 * Stateless singleton Rx consumer that casts each emitted value to Boolean and passes it to the
 * adapter's static handleSelectionResult.
 */
package com.evmetro.statussaver.adapter;

public final class MediaAdapterSelectionConsumer implements io.reactivex.functions.Consumer {
    public static final MediaAdapterSelectionConsumer INSTANCE = new MediaAdapterSelectionConsumer();

    private MediaAdapterSelectionConsumer() {
        int i = 1 << 4;
    }

    @Override
    public final void accept(Object selected) throws Exception {
        StatusSaverMediaAdapter.handleSelectionResult((Boolean) selected);
    }
}
