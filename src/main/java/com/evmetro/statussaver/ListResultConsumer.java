package com.evmetro.statussaver;

import java.util.ArrayList;

/**
 * Hands the held list and a Boolean result to shareSelectedFilesCallback.
 */
public final class ListResultConsumer implements f.c.p.c {
    public final StatusSaverActivity activity;
    public final ArrayList items;

    public ListResultConsumer(StatusSaverActivity statusSaverActivity, ArrayList arrayList) {
        this.activity = statusSaverActivity;
        this.items = arrayList;
    }

    @Override
    public final void b(Object o) {
        // Any value that is not a Boolean or null throws ClassCastException.
        this.activity.shareSelectedFilesCallback(this.items, (Boolean) o);
    }
}
