/*
 * When called, runs the loader's loadInBackground and returns its result on the thread that
 * invokes the Callable.
 */
package com.evmetro.statussaver;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final StatusSaverActivity.Loader loader;

    public ResultCallable(StatusSaverActivity.Loader loader) {
        this.loader = loader;
    }

    @Override
    public final Object call() {
        return loader.loadInBackground();
    }
}
