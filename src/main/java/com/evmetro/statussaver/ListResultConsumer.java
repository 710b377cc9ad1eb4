/*
 * Delivers the Boolean from an Rx stream to the activity's onShareReady, together with the list
 * given at construction. The handler sees that list alongside the result.
 */
package com.evmetro.statussaver;

import java.util.ArrayList;

public final class ListResultConsumer implements io.reactivex.functions.Consumer {
    public final StatusSaverActivity activity;
    public final ArrayList items;

    public ListResultConsumer(StatusSaverActivity statusSaverActivity, ArrayList arrayList) {
        this.activity = statusSaverActivity;
        this.items = arrayList;
    }

    @Override
    public final void accept(Object ready) throws Exception {
        this.activity.onShareReady(this.items, (Boolean) ready);
    }
}
