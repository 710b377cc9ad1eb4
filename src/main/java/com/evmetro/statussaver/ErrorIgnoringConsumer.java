package com.evmetro.statussaver;

/**
 * Stateless, so the single shared instance serves every load.
 */
final class ErrorIgnoringConsumer<T> implements f.c.p.c<Throwable> {
    public static final ErrorIgnoringConsumer instance = new ErrorIgnoringConsumer<>();

    // Errors while loading statuses are ignored
    @Override
    public final void b(Throwable e) {
    }
}
