package com.evmetro.statussaver.adapter;

/**
 * Instance-bound error handler, unlike the shared static MediaAdapterErrorConsumer; the value must
 * be a Throwable.
 */
public final class MediaAdapterThrowableConsumer implements f.c.p.c {
    public final StatusSaverMediaAdapter adapter;

    public MediaAdapterThrowableConsumer(StatusSaverMediaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void b(Object error) {
        this.adapter.onError((Throwable) error);
    }
}
