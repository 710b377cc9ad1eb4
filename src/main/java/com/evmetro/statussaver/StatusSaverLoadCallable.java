/*
 * Callable that returns whatever the activity's toggleSpanCount returns, so that call can run
 * wherever the callable is executed.
 */
package com.evmetro.statussaver;

import java.util.concurrent.Callable;

public final class StatusSaverLoadCallable implements Callable {
    public final StatusSaverActivity activity;

    public StatusSaverLoadCallable(StatusSaverActivity statusSaverActivity) {
        this.activity = statusSaverActivity;
    }

    @Override
    public final Object call() throws Exception {
        return this.activity.toggleSpanCount();
    }
}
