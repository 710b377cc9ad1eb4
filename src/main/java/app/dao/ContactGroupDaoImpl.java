/*
 * Maps ContactGroup records to rows of CONTACT_IN_GROUP_TABLE, whose columns are id, contactId and
 * groupId, through Room. The constructor prepares an insert-or-replace adapter and a delete-by-id
 * adapter on the shared database. getAll reads the whole table synchronously into ContactGroup
 * objects built by the three-argument constructor.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContactGroupDaoImpl implements ContactInGroupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContactGroup> __insertionAdapterOfContactGroup;

  private final EntityDeletionOrUpdateAdapter<ContactGroup> __deletionAdapterOfContactGroup;

  public ContactGroupDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Bind slots follow the SQL column order id, contactId, groupId. contactId is bound as a
    // string and groupId as a number, and each null becomes SQL NULL.
    this.__insertionAdapterOfContactGroup = new EntityInsertionAdapter<ContactGroup>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `CONTACT_IN_GROUP_TABLE` (`id`,`contactId`,`groupId`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ContactGroup value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getContactId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContactId());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getGroupId());
        }
      }
    };
    this.__deletionAdapterOfContactGroup = new EntityDeletionOrUpdateAdapter<ContactGroup>(__db) {
      @Override
      protected String createQuery() {
        // A null id binds NULL, and id = NULL never matches, so nothing is deleted for such a
        // record.
        return "DELETE FROM `CONTACT_IN_GROUP_TABLE` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ContactGroup value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  /**
   * Returns an empty list, since every column here is a plain number or string that needs no type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<ContactGroup> getAll() {
    // There is no WHERE or ORDER BY: every row is returned, in whatever order SQLite produces.
    final String _sql = "SELECT * FROM CONTACT_IN_GROUP_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocks the calling thread for the whole read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final List<ContactGroup> _result = new ArrayList<ContactGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ContactGroup _item;
        final Integer _tmpId;
        // Each column is NULL-checked so that missing values reach the constructor as null rather
        // than as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        }
        final Integer _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        }
        // Arguments follow the order id, contactId, groupId.
        _item = new ContactGroup(_tmpId,_tmpContactId,_tmpGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally returns both even when
      // mapping throws; an empty table gives an empty list.
      _cursor.close();
      _statement.release();
    }
  }
}
