/*
 * Builds a JsonFile from the first row of the key lookup prepared by JsonFileDaoImpl.observeByKey,
 * closing the cursor in finally. Where getByKey returns null for a missing key, this throws
 * EmptyResultSetException.
 */
package com.zenteto.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

class JsonFileQueryCallable implements Callable<JsonFile> {
    final JsonFileDaoImpl owner;
    final RoomSQLiteQuery query;

    JsonFileQueryCallable(JsonFileDaoImpl dao, RoomSQLiteQuery query) {
        this.owner = dao;
        this.query = query;
    }

    @Override
    protected void finalize() {
        this.query.w();
    }

    @Override
    public JsonFile call() throws Exception {
        Cursor cursor = this.owner.database.query(this.query);
        JsonFile file;
        try {
            // A missing column name throws IllegalArgumentException before any row is read.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int keyIndex = cursor.getColumnIndexOrThrow("key");
            int valueIndex = cursor.getColumnIndexOrThrow("value");
            file = null;
            // Only the first row is used. If several rows share the key, the rest are ignored.
            if (cursor.moveToFirst()) {
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                String key = cursor.getString(keyIndex);
                String value = cursor.getString(valueIndex);
                file = new JsonFile(id, key, value);
            }
            if (file == null) {
                throw new EmptyResultSetException("Query returned empty result set: " + this.query.b());
            }
        } finally {
            cursor.close();
        }
        return file;
    }
}
