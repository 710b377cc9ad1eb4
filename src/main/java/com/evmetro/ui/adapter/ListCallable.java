/*
 * Callable that defers adapter.collectUris on a stored list until call() runs, so the work happens
 * on whichever thread invokes it.
 */
package com.evmetro.ui.adapter;

import java.util.List;
import java.util.concurrent.Callable;

public final class ListCallable implements Callable<Object> {
    public final ImageGridAdapter adapter;

    public final List items;

    public ListCallable(ImageGridAdapter adapter, List items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public final Object call() {
        return this.adapter.collectUris(this.items);
    }
}
