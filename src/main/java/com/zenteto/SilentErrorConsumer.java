/*
 * RxJava error consumer that drops every Throwable it receives, shared through the static
 * INSTANCE.
 */
package com.zenteto;

import io.reactivex.functions.Consumer;

final class SilentErrorConsumer<T> implements Consumer<Throwable> {
    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    public final void accept(Throwable error) {
    }
}
