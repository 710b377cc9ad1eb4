package com.evmetro.whatsweb;

// Hands errors on to the owner's error handler
public final class ThrowableConsumer implements io.reactivex.functions.Consumer {
    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    public static final ThrowableConsumer INSTANCE = new ThrowableConsumer();

    private ThrowableConsumer() {
    }

    @Override
    public final void accept(Object error) throws Exception {
        WhatsWebViewActivity.ConfigCallback.access$1200((Throwable) error);
    }
}
