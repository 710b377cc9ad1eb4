/*
 * When called, runs collectSelectedUris on the list given at construction and returns its result.
 * The work runs on whatever thread invokes the Callable, and any exception propagates to that
 * caller.
 */
package com.evmetro.statussaver;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ListLoadCallable implements Callable {
    public final StatusSaverActivity activity;
    public final ArrayList items;

    public ListLoadCallable(StatusSaverActivity statusSaverActivity, ArrayList arrayList) {
        this.activity = statusSaverActivity;
        this.items = arrayList;
    }

    @Override
    public final Object call() throws Exception {
        return this.activity.collectSelectedUris(this.items);
    }
}
