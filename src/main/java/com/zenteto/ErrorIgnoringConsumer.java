package com.zenteto;

import g.c.p.c;

/**
 * Shared instance; any error passed in is dropped without logging.
 */
final class ErrorIgnoringConsumer<T> implements c<Throwable> {
   public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

   public final void b(Throwable error) {
   }
}
