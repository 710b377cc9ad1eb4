package com.evmetro.statussaver;

import io.reactivex.functions.Consumer;

/**
 * Single shared instance. accept ignores the value it receives.
 */
final class IgnoreResultConsumer<T> implements Consumer<kotlin.Unit> {

    public static final IgnoreResultConsumer INSTANCE;

    @Override
    public final void accept( kotlin.Unit it) {
    }


    static {
        IgnoreResultConsumer instance = new IgnoreResultConsumer();
        INSTANCE = instance;
    }
}
