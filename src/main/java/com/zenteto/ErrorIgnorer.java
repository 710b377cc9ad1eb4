package com.zenteto;

/**
 * Error handler for RxJava subscriptions that takes any Throwable and does nothing with it;
 * everyone shares the one instance.
 */
final class ErrorIgnorer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ErrorIgnorer instance = new ErrorIgnorer();

    ErrorIgnorer() {
    }

    @Override
    public final void accept(Throwable throwable) {
    }
}
