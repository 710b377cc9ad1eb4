/*
 * Stores rows in NEW_CONTACT_IN_GROUP_TABLE that tie a phone contact (groupPhoneContactId) to a
 * group (groupId), keyed for deletion by contactGroupId. insertAll and deleteAll run
 * synchronously, each wrapping its whole list in one transaction. getAll also queries at once on
 * the caller's thread. observeByGroupId and getContactsByGroupId return Singles that query when
 * subscribed. getContactsByGroupId joins to PHONE_CONTACT_TABLE through groupPhoneContactId and
 * turns each row into a ContactModel with ContactDaoImpl.readContact and this DAO's Converter.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenteto.db.Converter;
import com.zenteto.model.ContactModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class NewContactGroupDaoImpl implements NewContactGroupDao {
    private final EntityDeletionOrUpdateAdapter<NewContactGroup> __deletionAdapterOfNewContactGroup;
    private final EntityInsertionAdapter<NewContactGroup> __insertionAdapterOfNewContactGroup;
    private final RoomDatabase __db;
    /**
     * One Converter per DAO instance, passed to ContactDaoImpl.readContact for every joined row.
     */
    private final Converter converter = new Converter();

    public NewContactGroupDaoImpl(final RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfNewContactGroup = new EntityInsertionAdapter<NewContactGroup>(database) {
            @Override // androidx.room.SharedSQLiteStatement
            protected String createQuery() {
                // OR REPLACE means a row that conflicts with a stored one replaces it instead of
                // aborting the batch.
                return "INSERT OR REPLACE INTO `NEW_CONTACT_IN_GROUP_TABLE` (`contactGroupId`,`contactId`,`groupPhoneContactId`,`groupId`) VALUES (?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement statement, NewContactGroup value) {
                // Placeholders 1 to 4 follow the column list. The Integer ids are narrowed with
                // intValue and bound as longs, contactId is the only text column, and any null
                // field binds SQL NULL.
                if (value.getContactGroupId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getContactGroupId().intValue());
                }
                if (value.getContactId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getContactId());
                }
                if (value.getGroupPhoneContactId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getGroupPhoneContactId().intValue());
                }
                if (value.getGroupId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getGroupId().intValue());
                }
            }
        };
        this.__deletionAdapterOfNewContactGroup = new EntityDeletionOrUpdateAdapter<NewContactGroup>(database) {
            @Override // androidx.room.SharedSQLiteStatement
            protected String createQuery() {
                // Rows are matched on contactGroupId alone, so the other fields of the passed
                // object play no part in deletion.
                return "DELETE FROM `NEW_CONTACT_IN_GROUP_TABLE` WHERE `contactGroupId` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected void bind(SupportSQLiteStatement statement, NewContactGroup value) {
                // A null contactGroupId binds NULL, and `= NULL` matches no row in SQL, so such an
                // object deletes nothing.
                if (value.getContactGroupId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getContactGroupId().intValue());
                }
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // app.dao.NewContactGroupDao
    public void insertAll(List<NewContactGroup> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfNewContactGroup.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.dao.NewContactGroupDao
    public void deleteAll(List<NewContactGroup> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the delete once per element in this transaction. An element with
            // no matching row changes nothing and raises no error.
            this.__deletionAdapterOfNewContactGroup.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.dao.NewContactGroupDao
    public Single<List<NewContactGroup>> observeByGroupId(int groupId) {
        // `IN (?)` with a single bound value acts as `groupId = ?`. The statement is released only
        // in the Callable's finalize, so each subscription reuses it.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM NEW_CONTACT_IN_GROUP_TABLE WHERE groupId IN (?)", 1);
        // groupId is bound once when the Single is built, so every subscription re-reads the same
        // group. The Single emits one list per subscription and does not push later table changes.
        statement.bindLong(1, groupId);
        return RxRoom.createSingle(new Callable<List<NewContactGroup>>() {
            @Override // java.util.concurrent.Callable
            public List<NewContactGroup> call() throws Exception {
                Cursor _cursor = DBUtil.query(NewContactGroupDaoImpl.this.__db, statement, false, null);
                try {
                    // Column indexes are resolved once before the loop, and a missing column
                    // throws IllegalArgumentException.
                    int _cursorIndexOfContactGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactGroupId");
                    int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
                    int _cursorIndexOfGroupPhoneContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupPhoneContactId");
                    int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    List<NewContactGroup> result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Each column is checked with isNull first, so SQL NULL stays null in the
                        // model instead of becoming 0.
                        Integer itemContactGroupId = null;
                        if (!_cursor.isNull(_cursorIndexOfContactGroupId)) {
                            itemContactGroupId = Integer.valueOf(_cursor.getInt(_cursorIndexOfContactGroupId));
                        }
                        String itemContactId = null;
                        if (!_cursor.isNull(_cursorIndexOfContactId)) {
                            itemContactId = _cursor.getString(_cursorIndexOfContactId);
                        }
                        Integer itemGroupPhoneContactId = null;
                        if (!_cursor.isNull(_cursorIndexOfGroupPhoneContactId)) {
                            itemGroupPhoneContactId = Integer.valueOf(_cursor.getInt(_cursorIndexOfGroupPhoneContactId));
                        }
                        Integer itemGroupId = null;
                        if (!_cursor.isNull(_cursorIndexOfGroupId)) {
                            itemGroupId = Integer.valueOf(_cursor.getInt(_cursorIndexOfGroupId));
                        }
                        result.add(new NewContactGroup(itemContactGroupId, itemContactId, itemGroupPhoneContactId, itemGroupId));
                    }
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

    @Override // app.dao.NewContactGroupDao
    public List<NewContactGroup> getAll() {
        // Runs synchronously on the calling thread, unlike observeByGroupId.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM NEW_CONTACT_IN_GROUP_TABLE", 0);
        // Room refuses this blocking read from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            int _cursorIndexOfContactGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactGroupId");
            int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
            int _cursorIndexOfGroupPhoneContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupPhoneContactId");
            int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            List<NewContactGroup> result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Integer itemContactGroupId = null;
                if (!_cursor.isNull(_cursorIndexOfContactGroupId)) {
                    itemContactGroupId = Integer.valueOf(_cursor.getInt(_cursorIndexOfContactGroupId));
                }
                String itemContactId = null;
                if (!_cursor.isNull(_cursorIndexOfContactId)) {
                    itemContactId = _cursor.getString(_cursorIndexOfContactId);
                }
                Integer itemGroupPhoneContactId = null;
                if (!_cursor.isNull(_cursorIndexOfGroupPhoneContactId)) {
                    itemGroupPhoneContactId = Integer.valueOf(_cursor.getInt(_cursorIndexOfGroupPhoneContactId));
                }
                Integer itemGroupId = null;
                if (!_cursor.isNull(_cursorIndexOfGroupId)) {
                    itemGroupId = Integer.valueOf(_cursor.getInt(_cursorIndexOfGroupId));
                }
                result.add(new NewContactGroup(itemContactGroupId, itemContactId, itemGroupPhoneContactId, itemGroupId));
            }
            return result;
        } finally {
            _cursor.close();
            // Nothing outlives this call, so the statement is released right after the cursor is
            // closed.
            statement.release();
        }
    }

    @Override // app.dao.NewContactGroupDao
    public Single<List<ContactModel>> getContactsByGroupId(int groupId) {
        // The inner join returns only contacts that have at least one link row for the group,
        // sorted by name. A contact linked twice to the same group appears twice in the result.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT PHONE_CONTACT_TABLE.* FROM PHONE_CONTACT_TABLE INNER JOIN NEW_CONTACT_IN_GROUP_TABLE ON PHONE_CONTACT_TABLE.id = NEW_CONTACT_IN_GROUP_TABLE.groupPhoneContactId WHERE NEW_CONTACT_IN_GROUP_TABLE.groupId = ? ORDER BY PHONE_CONTACT_TABLE.name ASC", 1);
        statement.bindLong(1, groupId);
        return RxRoom.createSingle(new Callable<List<ContactModel>>() {
            @Override
            public List<ContactModel> call() throws Exception {
                Cursor _cursor = DBUtil.query(NewContactGroupDaoImpl.this.__db, statement, false, null);
                try {
                    List<ContactModel> result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Reading each row is delegated to ContactDaoImpl.readContact, so that
                        // method decides which PHONE_CONTACT_TABLE columns become ContactModel
                        // fields.
                        result.add(ContactDaoImpl.readContact(_cursor, converter));
                    }
                    return result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is released only when the Callable is finalized, not after each
                // query.
                statement.release();
            }
        });
    }
}
