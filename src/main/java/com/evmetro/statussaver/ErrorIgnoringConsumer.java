package com.evmetro.statussaver;

/**
 * Stateless, so the single shared instance serves every load.
 */
final class ErrorIgnoringConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ErrorIgnoringConsumer instance = new ErrorIgnoringConsumer<>();

    // Errors while loading statuses are ignored
    @Override
    public final void accept(Throwable e) {
    }
}
