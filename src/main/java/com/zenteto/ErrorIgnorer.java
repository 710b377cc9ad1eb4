package com.zenteto;

/**
 * Error callback that discards every Throwable, so failures pass unreported.
 */
final class ErrorIgnorer<T> implements g.c.p.c<Throwable> {
    public static final ErrorIgnorer instance = new ErrorIgnorer();

    ErrorIgnorer() {
    }

    @Override
    public final void b(Throwable th) {
    }
}
