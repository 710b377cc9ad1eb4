/*
 * Reads and writes AUTOMATIC_SENT_HISTORY through the shared RoomDatabase. The constructor
 * compiles the write statements once. insert then runs synchronously on the caller's thread inside
 * its own transaction. getCountAsync and getAllRecords build their query up front but return
 * RxJava Singles, which run it only when subscribed and emit a single result each time.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenteto.db.AutomaticSendRecord;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the automatic-send history: insert, all records and their count.
 */
public final class AutomaticSendRecordDaoImpl implements AutomaticSendCountDao {
    private final EntityDeletionOrUpdateAdapter<AutomaticSendRecord> __deletionAdapterOfAutomaticSendRecord;
    private final EntityInsertionAdapter<AutomaticSendRecord> __insertionAdapterOfAutomaticSendRecord;
    private final RoomDatabase __db;

    public AutomaticSendRecordDaoImpl(final RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfAutomaticSendRecord = new EntityInsertionAdapter<AutomaticSendRecord>(database) {
            @Override // androidx.room.SharedSQLiteStatement
            protected String createQuery() {
                // OR REPLACE means a record whose id matches a stored row overwrites that row
                // instead of failing with a conflict.
                String sQLString = "INSERT OR REPLACE INTO `AUTOMATIC_SENT_HISTORY` (`id`,`phoneNumber`,`message`,`sendThrough`,`sendMode`,`userPlan`,`timestamp`) VALUES (?,?,?,?,?,?,?)";
                return sQLString;
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement statement, AutomaticSendRecord value) {
                // Placeholders 1 to 7 follow the column list in createQuery. Each nullable field
                // binds SQL NULL when absent, and the Integer id is narrowed with intValue before
                // it is bound as a long.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId().intValue());
                }
                if (value.getPhoneNumber() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPhoneNumber());
                }
                if (value.getMessage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getMessage());
                }
                if (value.getSendThrough() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getSendThrough());
                }
                if (value.getSendMode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getSendMode());
                }
                if (value.getUserPlan() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getUserPlan());
                }
                // timestamp has no null branch and is bound directly as a long.
                statement.bindLong(7, value.getTimestamp());
            }
        };
        this.__deletionAdapterOfAutomaticSendRecord = new EntityDeletionOrUpdateAdapter<AutomaticSendRecord>(database) {
            @Override // androidx.room.SharedSQLiteStatement
            protected String createQuery() {
                String sQLString = "DELETE FROM `AUTOMATIC_SENT_HISTORY` WHERE `id` = ?";
                return sQLString;
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected void bind(SupportSQLiteStatement statement, AutomaticSendRecord value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId().intValue());
                }
            }
        };
    }

    /**
     * An empty list means this DAO needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // app.dao.AutomaticSendCountDao
    public Single<Integer> getCountAsync() {
        // The statement is acquired once per returned Single and released only in the Callable's
        // finalize, so every subscription to that Single reuses it.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM AUTOMATIC_SENT_HISTORY  ", 0);
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                RoomDatabase roomDatabase;
                roomDatabase = AutomaticSendRecordDaoImpl.this.__db;
                // RxRoom.createSingle defers this call until subscription, so the query runs on
                // whatever scheduler the subscriber uses.
                Cursor _cursor = DBUtil.query(roomDatabase, statement, false, null);
                try {
                    Integer num = (Integer) null;
                    // COUNT always returns one row, so an empty table yields 0, not an error. The
                    // exception below fires only if that row or its value is missing.
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            num = Integer.valueOf(_cursor.getInt(0));
                        }
                    }
                    if (num != null) {
                        return num;
                    }
                    // RxJava Singles cannot emit null, so a missing value is reported as an error
                    // signal instead.
                    throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
                } finally {
                    // The cursor is closed on every path, including the exception above.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override // app.dao.AutomaticSendCountDao
    public void insert(AutomaticSendRecord record) {
        // Room refuses a blocking write from inside a suspending transaction, so this check fails
        // fast.
        this.__db.assertNotSuspendingTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfAutomaticSendRecord.insert(record);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.dao.AutomaticSendCountDao
    public Single<List<AutomaticSendRecord>> getAllRecords() {
        // Sorting is by id, not by timestamp, so the list follows id order even if the timestamps
        // disagree with it.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM AUTOMATIC_SENT_HISTORY ORDER BY id ASC", 0);
        return RxRoom.createSingle(new Callable<List<AutomaticSendRecord>>() {
            @Override
            public List<AutomaticSendRecord> call() throws Exception {
                Cursor _cursor = DBUtil.query(AutomaticSendRecordDaoImpl.this.__db, statement, false, null);
                try {
                    // The list is pre-sized to the row count, so filling it never grows the
                    // backing array.
                    List<AutomaticSendRecord> result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Columns are looked up by name on every row, and getColumnIndexOrThrow
                        // throws IllegalArgumentException if a column is missing from the result.
                        result.add(new AutomaticSendRecord(
                                _cursor.getInt(_cursor.getColumnIndexOrThrow("id")),
                                _cursor.getString(_cursor.getColumnIndexOrThrow("phoneNumber")),
                                _cursor.getString(_cursor.getColumnIndexOrThrow("message")),
                                _cursor.getString(_cursor.getColumnIndexOrThrow("sendThrough")),
                                _cursor.getString(_cursor.getColumnIndexOrThrow("sendMode")),
                                _cursor.getString(_cursor.getColumnIndexOrThrow("userPlan")),
                                _cursor.getLong(_cursor.getColumnIndexOrThrow("timestamp"))));
                    }
                    // An empty table yields an empty list rather than the error path used by
                    // getCountAsync.
                    return result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }
}
