package com.evmetro.statussaver;

import g.c.p.c;

/**
 * Single shared instance. b does nothing with the Throwable it receives.
 */
final class IgnoreThrowableConsumer2<T> implements c<Throwable> {

    public static final IgnoreThrowableConsumer2 INSTANCE;

    @Override
    public final void b( Throwable it) {
    }


   static {
       IgnoreThrowableConsumer2 instance = new IgnoreThrowableConsumer2();
       INSTANCE = instance;
    }
}
