/*
 * Runs the presence query prepared by JsonFileDaoImpl.observeExists and turns its single value
 * into a Boolean, closing the cursor in finally.
 */
package com.zenteto.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

class JsonFileExistsCallable implements Callable<Boolean> {
    final JsonFileDaoImpl owner;
    final RoomSQLiteQuery query;

    JsonFileExistsCallable(JsonFileDaoImpl dao, RoomSQLiteQuery query) {
        this.owner = dao;
        this.query = query;
    }

    @Override
    protected void finalize() {
        this.query.w();
    }

    @Override
    public Boolean call() throws Exception {
        Cursor cursor = this.owner.database.query(this.query);
        Boolean exists;
        try {
            exists = null;
            if (cursor.moveToFirst()) {
                Integer count;
                if (cursor.isNull(0)) {
                    count = null;
                } else {
                    count = cursor.getInt(0);
                }
                if (count != null) {
                    // Any nonzero value gives true and 0 gives false. With count(*)!=0 the value
                    // is always 1 or 0.
                    exists = count.intValue() != 0;
                }
            }
            // Reached when the cursor has no row or column 0 is NULL. The exception takes the
            // place of a null Boolean.
            if (exists == null) {
                throw new EmptyResultSetException("Query returned empty result set: " + this.query.b());
            }
        } finally {
            cursor.close();
        }
        return exists;
    }
}
