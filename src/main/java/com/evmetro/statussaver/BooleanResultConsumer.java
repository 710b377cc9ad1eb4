package com.evmetro.statussaver;

/**
 * Forwards a Boolean result to loader.onLoaded.
 */
public final class BooleanResultConsumer implements f.c.p.c {
    public final StatusSaverActivity.Loader loader;

    public BooleanResultConsumer(StatusSaverActivity.Loader loader) {
        this.loader = loader;
    }

    @Override
    public final void b(Object o) {
        // Any value that is not a Boolean or null throws ClassCastException.
        loader.onLoaded((Boolean) o);
    }
}
