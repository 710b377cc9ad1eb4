/*
 * Reads and writes JSON_FILE_TABLE rows by key through Room. Writes pass a JsonFile to the insert,
 * update or delete adapter. The lookups either query synchronously and return at once, or bind
 * their query immediately and pass it to JsonFileQueryCallable or JsonFileExistsCallable, wrapped
 * by k_2.d.
 */
package com.zenteto.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import g.c.k_2;

public final class JsonFileDaoImpl implements DirectChatDao {
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    final RoomDatabase database;
    private final EntityInsertionAdapter insertAdapter;
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    public JsonFileDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new JsonFileInsertAdapter(this, database);
        this.deleteAdapter = new JsonFileDeleteAdapter(this, database);
        this.updateAdapter = new JsonFileUpdateAdapter(this, database);
    }

    @Override
    public boolean hasKey(String key) {
        // count(*)!=0 yields one row holding 1 or 0 even when no row has the key, so moveToFirst
        // succeeds and the value is plain presence.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(*)!=0 FROM JSON_FILE_TABLE WHERE `key` = ?", 1);
        // A null key binds NULL, and `key` = NULL is never true, so hasKey(null) is false.
        if (key == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, key);
        }

        Cursor cursor = this.database.query(query);
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            // Runs in finally after the cursor closes, so it happens even when reading throws.
            query.w();
        }
    }

    @Override
    public void insert(JsonFile file) {
        // The adapter write sits between c() and q(). If insert throws, q() is skipped while g()
        // still runs in finally.
        this.database.c();

        try {
            this.insertAdapter.insert(file);
            this.database.q();
        } finally {
            this.database.g();
        }

    }

    @Override
    public k_2<JsonFile> observeByKey(String key) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM JSON_FILE_TABLE WHERE `key` = ?", 1);
        if (key == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, key);
        }

        return k_2.d(new JsonFileQueryCallable(this, query));
    }

    @Override
    public void update(JsonFile file) {
        this.database.c();

        try {
            this.updateAdapter.handle(file);
            this.database.q();
        } finally {
            this.database.g();
        }

    }

    @Override
    public k_2<Boolean> observeExists(String key) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(*)!=0 FROM JSON_FILE_TABLE WHERE `key` = ?", 1);
        if (key == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, key);
        }

        // Same query as hasKey, but it is evaluated by JsonFileExistsCallable rather than here.
        return k_2.d(new JsonFileExistsCallable(this, query));
    }

    @Override
    public JsonFile getByKey(String key) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM JSON_FILE_TABLE WHERE `key` = ?", 1);
        if (key == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, key);
        }

        Cursor cursor = this.database.query(query);
        JsonFile file;
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int keyIndex = cursor.getColumnIndexOrThrow("key");
            int valueIndex = cursor.getColumnIndexOrThrow("value");
            file = null;
            // Only the first matching row is read, and when there is no match the method returns
            // null rather than throwing.
            if (cursor.moveToFirst()) {
                // isNull keeps a NULL id as null instead of a primitive from getInt.
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                String fileKey = cursor.getString(keyIndex);
                String value = cursor.getString(valueIndex);
                file = new JsonFile(id, fileKey, value);
            }
        } finally {
            cursor.close();
            query.w();
        }

        return file;
    }

    @Override
    public void delete(JsonFile file) {
        this.database.c();

        try {
            // Deletion matches on id alone, so a JsonFile with a null id deletes nothing.
            this.deleteAdapter.handle(file);
            this.database.q();
        } finally {
            this.database.g();
        }

    }
}
