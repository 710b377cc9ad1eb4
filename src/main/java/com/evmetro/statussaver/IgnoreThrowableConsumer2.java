package com.evmetro.statussaver;

import io.reactivex.functions.Consumer;

/**
 * Single shared instance. accept does nothing with the Throwable it receives.
 */
final class IgnoreThrowableConsumer2<T> implements Consumer<Throwable> {

    public static final IgnoreThrowableConsumer2 INSTANCE;

    @Override
    public final void accept( Throwable it) {
    }


   static {
       IgnoreThrowableConsumer2 instance = new IgnoreThrowableConsumer2();
       INSTANCE = instance;
    }
}
