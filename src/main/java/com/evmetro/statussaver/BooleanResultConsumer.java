/*
 * Passes a Boolean emitted by an Rx stream to the loader's onLoaded. Any value that is not a
 * Boolean fails the cast.
 */
package com.evmetro.statussaver;

public final class BooleanResultConsumer implements io.reactivex.functions.Consumer {
    public final StatusSaverActivity.Loader loader;

    public BooleanResultConsumer(StatusSaverActivity.Loader loader) {
        this.loader = loader;
    }

    @Override
    public final void accept(Object o) {
        loader.onLoaded((Boolean) o);
    }
}
