/*
 * Hands out the shared message database as a Kotlin function with no arguments, so callers can
 * defer building it until first use, using the stored context.
 */
package com.evmetro.undelete;

import android.content.Context;

import com.evmetro.undelete.db.WaMessageDatabase;

public final class DatabaseProvider extends kotlin.jvm.internal.Lambda<WaMessageDatabase> implements kotlin.jvm.functions.Function0<WaMessageDatabase> {
    final Context context;

    public DatabaseProvider(Context context) {
        // Arity 0 is passed because invoke takes no arguments.
        super(0);
        this.context = context;
    }

    @Override
    public final WaMessageDatabase invoke() {
        return WaMessageDatabase.Companion.getDatabase(context);
    }
}
