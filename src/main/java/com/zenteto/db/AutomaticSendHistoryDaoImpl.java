/*
 * Counts the rows of AUTOMATIC_SENT_HISTORY. getCountAsync builds a query with no arguments and
 * hands it to AutomaticSendCountCallable, which reads the result through this class's database
 * field.
 */
package com.zenteto.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import g.c.k_2;

public final class AutomaticSendHistoryDaoImpl implements SentHistoryCounter {
    final RoomDatabase database;

    public AutomaticSendHistoryDaoImpl(RoomDatabase database) {
        this.database = database;
        // The adapters are built but never kept.
        new AutomaticSendRecordInsertAdapter(this, database);
        new AutomaticSendRecordDeleteAdapter(this, database);
    }

    @Override
    public k_2<Integer> getCountAsync() {
        // COUNT(id) returns one row even for an empty table, holding 0, and it skips rows whose id
        // is NULL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM AUTOMATIC_SENT_HISTORY  ", 0);
        return k_2.d(new AutomaticSendCountCallable(this, query));
    }
}
