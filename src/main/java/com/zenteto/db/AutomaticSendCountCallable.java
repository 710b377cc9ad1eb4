/*
 * Runs the owner DAO's one-column count query and returns the integer in the first row. The cursor
 * is closed in finally whether reading succeeds or throws.
 */
package com.zenteto.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

class AutomaticSendCountCallable implements Callable<Integer> {
    final AutomaticSendHistoryDaoImpl owner;
    final RoomSQLiteQuery query;

    AutomaticSendCountCallable(AutomaticSendHistoryDaoImpl dao, RoomSQLiteQuery query) {
        this.owner = dao;
        this.query = query;
    }

    @Override
    protected void finalize() {
        this.query.w();
    }

    @Override
    public Integer call() throws Exception {
        Cursor cursor = this.owner.database.query(this.query);
        Integer count;
        try {
            count = null;
            // An empty cursor or a NULL in column 0 leaves count null, and the next check turns
            // that into EmptyResultSetException.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                count = cursor.getInt(0);
            }
            if (count == null) {
                throw new EmptyResultSetException("Query returned empty result set: " + this.query.b());
            }
        } finally {
            cursor.close();
        }
        return count;
    }
}
