package com.zenteto;

import com.zenteto.db.GroupDatabase;

import com.torletor.basetools.AppState;

/**
 * Supplies the GroupDatabase for the application context through a no-argument invoke; every call
 * asks GroupDatabase.getInstance again.
 */
final class GroupDatabaseProvider extends i.d0.d.o<GroupDatabase> implements i.d0.c.a<GroupDatabase> {
    public static final GroupDatabaseProvider instance = new GroupDatabaseProvider();

    GroupDatabaseProvider() {
        super(0);
    }

    @Override
    public final GroupDatabase invoke() {
        return GroupDatabase.getInstance(AppState.getAppContext());
    }
}
