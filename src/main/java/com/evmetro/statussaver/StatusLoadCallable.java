/*
 * When called, runs the activity's saveSelectedFiles and returns its result, so the save runs on
 * the thread that invokes the Callable.
 */
package com.evmetro.statussaver;

import java.util.concurrent.Callable;

public final class StatusLoadCallable implements Callable {
    public final StatusSaverActivity activity;

    public StatusLoadCallable(StatusSaverActivity statusSaverActivity) {
        this.activity = statusSaverActivity;
    }

    @Override
    public final Object call() throws Exception {
        return this.activity.saveSelectedFiles();
    }
}
