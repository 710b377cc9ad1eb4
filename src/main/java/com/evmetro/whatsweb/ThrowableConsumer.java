package com.evmetro.whatsweb;

// Hands errors on to the owner's error handler
public final class ThrowableConsumer implements io.reactivex.functions.Consumer {
    public final WhatsWebConfigCallback owner;

    public ThrowableConsumer(WhatsWebConfigCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object error) throws Exception {
        owner.onConfigError((Throwable) error);
    }
}
