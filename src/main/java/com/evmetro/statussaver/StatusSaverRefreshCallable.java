/*
 * Callable that returns whatever the activity's deleteFiles returns, so the deletion can run
 * wherever the callable is executed.
 */
package com.evmetro.statussaver;

import java.util.concurrent.Callable;

public final class StatusSaverRefreshCallable implements Callable {
    public final StatusSaverActivity activity;

    public StatusSaverRefreshCallable(StatusSaverActivity statusSaverActivity) {
        this.activity = statusSaverActivity;
    }

    @Override
    public final Object call() throws Exception {
        return this.activity.deleteFiles();
    }
}
