package com.evmetro.undelete;

import android.content.Context;

import com.evmetro.undelete.db.WaMessageDatabase;

final class DatabaseProvider extends i.d0.d.o<WaMessageDatabase> implements i.d0.c.a<WaMessageDatabase> {
    final Context context;

    DatabaseProvider(Context context) {
        super(0);
        this.context = context;
    }

    /**
     * Goes through the shared-instance getter, so repeated calls return the same database.
     */
    @Override
    public final WaMessageDatabase invoke() {
        return WaMessageDatabase.Companion.getDatabase(context);
    }
}
