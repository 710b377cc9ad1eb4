package com.evmetro.statussaver;

import g.c.p.c;

/**
 * Single shared instance. b does nothing with the Throwable it receives.
 */
final class IgnoreThrowableConsumer<T> implements c<Throwable> {

    public static final IgnoreThrowableConsumer INSTANCE;

    @Override
    public final void b( Throwable it) {
    }

    static {
        IgnoreThrowableConsumer instance = new IgnoreThrowableConsumer();
        INSTANCE = instance;
    }
}
