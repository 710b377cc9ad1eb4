/*
 * Supplies the GroupDatabase: INSTANCE is the single shared provider, and each invoke calls
 * GroupDatabase.getInstance with the context from AppState.
 */
package com.zenteto.campaign2;

import com.zenteto.db.GroupDatabase;

import com.torletor.basetools.AppState;

final class GroupDatabaseProvider extends i.d0.d.o<GroupDatabase> implements i.d0.c.a<GroupDatabase> {
    public static final GroupDatabaseProvider INSTANCE = new GroupDatabaseProvider();

    GroupDatabaseProvider() {
        super(0);
    }

    @Override
    public final GroupDatabase invoke() {
        return GroupDatabase.getInstance(AppState.getContext());
    }
}
