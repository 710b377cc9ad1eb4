package com.evmetro.statussaver.adapter;

/**
 * Stateless, so one shared INSTANCE serves every subscription; errors go to the adapter's static
 * handler.
 */
public final class MediaAdapterErrorConsumer implements f.c.p.c {
    public static final MediaAdapterErrorConsumer INSTANCE = new MediaAdapterErrorConsumer();

    private MediaAdapterErrorConsumer() {
    }

    @Override
    public final void b(Object e) throws Exception {
        StatusSaverMediaAdapter.handleThrowable((Throwable) e);
    }
}
