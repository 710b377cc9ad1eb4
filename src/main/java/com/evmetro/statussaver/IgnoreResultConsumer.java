package com.evmetro.statussaver;

import g.c.p.c;

/**
 * Single shared instance. b ignores the value it receives.
 */
final class IgnoreResultConsumer<T> implements c<i.x> {

    public static final IgnoreResultConsumer INSTANCE;

    @Override
    public final void b( i.x it) {
    }


    static {
        IgnoreResultConsumer instance = new IgnoreResultConsumer();
        INSTANCE = instance;
    }
}
