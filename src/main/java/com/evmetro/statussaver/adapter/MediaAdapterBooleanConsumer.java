package com.evmetro.statussaver.adapter;

/**
 * Forwards each emitted Boolean to the adapter's onSelectionChanged; other types throw
 * ClassCastException.
 */
public final class MediaAdapterBooleanConsumer implements f.c.p.c {
    public final StatusSaverMediaAdapter adapter;

    public MediaAdapterBooleanConsumer(StatusSaverMediaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void b(Object value) {
        this.adapter.onSelectionChanged((Boolean) value);
    }
}
