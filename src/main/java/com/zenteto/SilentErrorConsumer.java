package com.zenteto;

import g.c.p.c;

/**
 * Shared instance; any error passed in is dropped without logging.
 */
final class SilentErrorConsumer<T> implements c<Throwable> {
    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    public final void b(Throwable error) {
    }
}
