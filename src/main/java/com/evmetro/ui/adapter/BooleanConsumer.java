/*
 * RxJava consumer that passes each received value, cast to Boolean, to
 * ImageGridAdapter.doOnPermissionsGranted; a non-Boolean value throws ClassCastException.
 */
package com.evmetro.ui.adapter;

public final class BooleanConsumer implements io.reactivex.functions.Consumer {
    public static final BooleanConsumer INSTANCE = new BooleanConsumer();

    private BooleanConsumer() {
    }

    @Override
    public final void accept(Object isGranted) throws Exception {
        ImageGridAdapter.doOnPermissionsGranted((Boolean) isGranted);
    }
}
