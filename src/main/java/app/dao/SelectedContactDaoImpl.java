/*
 * Stores selected contact ids in SELECTED_CONTACTS, one row per selection, on the shared
 * RoomDatabase. The constructor compiles five statements: insert-or-abort, insert-or-replace,
 * delete by id, update by id, and delete all. insertAll uses the insert-or-abort adapter and
 * clearTable the delete-all statement, each running synchronously in its own transaction.
 * getSelectedContactIds wraps its query in an RxJava Single that reads the ids only when
 * subscribed.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenteto.db.Converter;
import com.zenteto.db.SelectedContact;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SelectedContactDaoImpl implements SelectedContactDao {
    private final SharedSQLiteStatement clearStatement;
    private final EntityDeletionOrUpdateAdapter<SelectedContact> deleteAdapter;
    private final RoomDatabase database;
    private final EntityInsertionAdapter<SelectedContact> insertAdapter;
    private final Converter converter = new Converter();
    private final EntityInsertionAdapter<SelectedContact> upsertAdapter;
    private final EntityDeletionOrUpdateAdapter<SelectedContact> updateAdapter;

    public SelectedContactDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<SelectedContact>(database) {
            @Override // androidx.room.SharedSQLiteStatement
            protected String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL and any other id as given, so id 0 with
                // selectedContactId 42 inserts (NULL, 42). OR ABORT makes a conflicting row fail
                // the statement.
                return "INSERT OR ABORT INTO `SELECTED_CONTACTS` (`id`,`selectedContactId`) VALUES (nullif(?, 0),?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement statement, SelectedContact value) {
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getSelectedContactId());
            }
        };
        this.upsertAdapter = new EntityInsertionAdapter<SelectedContact>(database) {
            @Override // androidx.room.SharedSQLiteStatement
            protected String createQuery() {
                // Binding matches insertAdapter, but a conflicting row replaces the stored one
                // instead of aborting.
                return "INSERT OR REPLACE INTO `SELECTED_CONTACTS` (`id`,`selectedContactId`) VALUES (nullif(?, 0),?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement statement, SelectedContact value) {
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getSelectedContactId());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SelectedContact>(database) {
            @Override // androidx.room.SharedSQLiteStatement
            protected String createQuery() {
                return "DELETE FROM `SELECTED_CONTACTS` WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected void bind(SupportSQLiteStatement statement, SelectedContact value) {
                statement.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SelectedContact>(database) {
            @Override // androidx.room.SharedSQLiteStatement
            protected String createQuery() {
                // The id is bound twice: placeholder 1 sets it and placeholder 3 selects the row,
                // so this statement never changes a row's id.
                return "UPDATE OR ABORT `SELECTED_CONTACTS` SET `id` = ?,`selectedContactId` = ? WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected void bind(SupportSQLiteStatement statement, SelectedContact value) {
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getSelectedContactId());
                statement.bindLong(3, value.getId());
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM SELECTED_CONTACTS";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // app.dao.SelectedContactDao
    public void insertAll(List<SelectedContact> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // A conflict makes the insert throw before setTransactionSuccessful, so endTransaction
            // rolls back every row of the list, not just the failing one.
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.dao.SelectedContactDao
    public Single<List<Integer>> getSelectedContactIds() {
        // Only selectedContactId is read, and with no ORDER BY the order of the returned ids is
        // not defined.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT selectedContactId FROM SELECTED_CONTACTS", 0);
        return RxRoom.createSingle(new Callable<List<Integer>>() {
            @Override // java.util.concurrent.Callable
            public List<Integer> call() throws Exception {
                Cursor cursor = DBUtil.query(SelectedContactDaoImpl.this.database, statement, false, null);
                try {
                    List<Integer> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL column becomes a null list element rather than 0.
                        Integer item = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                        result.add(item);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override // app.dao.SelectedContactDao
    public void clearTable() {
        this.database.assertNotSuspendingTransaction();
        // The shared compiled statement is released in the outer finally even if beginTransaction
        // or execute throws, so the next clearTable can acquire it again.
        SupportSQLiteStatement _stmt = this.clearStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                _stmt.execute();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.clearStatement.release(_stmt);
        }
    }
}
