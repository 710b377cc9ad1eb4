/*
 * RxJava error consumer that discards every Throwable, shared through the static INSTANCE.
 */
package com.zenteto;

import io.reactivex.functions.Consumer;

final class ErrorIgnoringConsumer<T> implements Consumer<Throwable> {
   public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

   public final void accept(Throwable error) {
   }
}
