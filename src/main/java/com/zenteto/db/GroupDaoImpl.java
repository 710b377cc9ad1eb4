/*
 * Reads and writes GROUP_TABLE through Room. Each write goes through one adapter inside a
 * transaction. The two Single-returning reads bind their query at once and leave the cursor work
 * to GroupQueryCallable or GroupListCallable, which run when the Single is subscribed.
 * countByNameLike runs synchronously and releases its query itself.
 */
package com.zenteto.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import io.reactivex.Single;

import java.util.List;

public final class GroupDaoImpl implements GroupDao {
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    final RoomDatabase database;
    /**
     * Backs insert(). Because this is the OR REPLACE adapter, a conflicting row is overwritten
     * rather than making the insert fail.
     */
    private final EntityInsertionAdapter insertAdapter;
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    public GroupDaoImpl(RoomDatabase database) {
        this.database = database;
        // The insert-or-abort adapter is built but never kept.
        new GroupInsertAbortAdapter(this, database);
        this.insertAdapter = new GroupInsertReplaceAdapter(this, database);
        this.deleteAdapter = new GroupDeleteAdapter(this, database);
        this.updateAdapter = new GroupUpdateAdapter(this, database);
    }

    @Override
    public int countByNameLike(String name) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM GROUP_TABLE WHERE name LIKE ? ", 1);
        // A null name binds NULL, and LIKE NULL matches no row, so the result is then 0.
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }

        Cursor cursor = this.database.query(query);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // Closing the cursor and releasing the query both run in finally, so they happen even
            // if reading throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(Group group) {
        // setTransactionSuccessful runs only when the insert returns without throwing; endTransaction
        // runs in finally either way.
        this.database.beginTransaction();

        try {
            this.insertAdapter.insert(group);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void delete(Group group) {
        // Same transaction guard as insert: if handle throws, setTransactionSuccessful is skipped
        // and endTransaction rolls the delete back.
        this.database.beginTransaction();

        try {
            this.deleteAdapter.handle(group);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public Single<Group> observeById(int id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM GROUP_TABLE WHERE id LIKE ? ", 1);
        query.bindLong(1, id);
        // The query is bound here, but Single.fromCallable runs GroupQueryCallable only on
        // subscription, and it runs again with the same query on each later subscription.
        return Single.fromCallable(new GroupQueryCallable(this, query));
    }

    @Override
    public void update(Group group) {
        this.database.beginTransaction();

        try {
            this.updateAdapter.handle(group);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public Single<List<Group>> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM GROUP_TABLE", 0);
        // An empty table yields an empty list rather than an error.
        return Single.fromCallable(new GroupListCallable(this, query));
    }
}
