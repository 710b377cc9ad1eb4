package com.evmetro.statussaver;

import io.reactivex.functions.Consumer;

/**
 * Single shared instance. accept does nothing with the Throwable it receives.
 */
final class IgnoreThrowableConsumer<T> implements Consumer<Throwable> {

    public static final IgnoreThrowableConsumer INSTANCE;

    @Override
    public final void accept( Throwable it) {
    }

    static {
        IgnoreThrowableConsumer instance = new IgnoreThrowableConsumer();
        INSTANCE = instance;
    }
}
