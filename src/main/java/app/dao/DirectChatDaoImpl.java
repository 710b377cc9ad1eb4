/*
 * Implements DirectChatDao on a Room database: one insert writes a DirectChat into
 * DIRECT_CHAT_TABLE, and two reads map rows back into DirectChat objects. The constructor builds
 * the statement adapters once on the shared database handle, and each write runs in its own
 * transaction. The two reads differ only in their SQL: getRecent stops at ten rows and getAll
 * returns every row, both newest timestamp first. Reads come back as RxJava Singles whose query
 * runs on subscription, and each prepared statement is released only when its Callable is
 * finalized.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.zenteto.db.Converter;
import com.zenteto.db.DirectChat;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The data access object (DAO) for accessing data in the DirectChat table.
 */
public final class DirectChatDaoImpl implements DirectChatDao {
  /**
   * The one database handle shared by the adapters built below and by every query; every
   * transaction in this class opens on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused for each insert; its INSERT OR REPLACE SQL makes a row that
   * conflicts on a key overwrite the stored one instead of failing.
   */
  private final EntityInsertionAdapter<DirectChat> __insertionAdapterOfDirectChat;

  /**
   * Matches rows by directChatId alone, so only the id of the passed entity matters.
   */
  private final EntityDeletionOrUpdateAdapter<DirectChat> __deletionAdapterOfDirectChat;

  private final Converter __converter = new Converter();

  public DirectChatDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDirectChat = new EntityInsertionAdapter<DirectChat>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 8 follow this column list, and bind below must fill them in exactly
        // this order, so adding a column means changing both.
        return "INSERT OR REPLACE INTO `DIRECT_CHAT_TABLE` (`directChatId`,`contactIdForDC`,`phoneNumber`,`countryCode`,`packageName`,`timestamp`,`signature`,`message`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final DirectChat entity) {
        // Each boxed getter is checked first so null becomes SQL NULL; passing it straight to
        // bindLong would unbox it and throw NullPointerException.
        if (entity.getDirectChatId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getDirectChatId());
        }
        if (entity.getContactIdForDC() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getContactIdForDC());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPhoneNumber());
        }
        if (entity.getCountryCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCountryCode());
        }
        if (entity.getPackageName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPackageName());
        }
        if (entity.getTimestamp() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getTimestamp());
        }
        if (entity.getSignature() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSignature());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMessage());
        }
      }
    };
    this.__deletionAdapterOfDirectChat = new EntityDeletionOrUpdateAdapter<DirectChat>(__db) {
      @Override
      protected String createQuery() {
        // With a null id the statement binds NULL, and `directChatId` = NULL is never true in SQL,
        // so no row is deleted.
        return "DELETE FROM `DIRECT_CHAT_TABLE` WHERE `directChatId` = ?";
      }

      @Override
      protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final DirectChat entity) {
        if (entity.getDirectChatId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getDirectChatId());
        }
      }
    };
  }

  @Override
  public void insert(final DirectChat directChat) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The insert gets its own transaction; endTransaction commits only if setTransactionSuccessful
    // was reached, so an exception from the adapter rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDirectChat.insert(directChat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<DirectChat>> getRecent() {
    // Newest first, cut to ten rows: with 15 rows stored, the ten largest timestamps come back.
    // SQLite sorts NULL below every value, so rows with a NULL timestamp fall to the end under
    // DESC.
    final String _sql = "SELECT * FROM DIRECT_CHAT_TABLE ORDER BY timestamp DESC LIMIT 10";
    // Takes a pooled statement with no arguments; it has to outlive this method because the
    // returned Single may run it later, so it is released in finalize rather than after the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query does not run here but each time the Single is subscribed, so every subscription
    // reads the table afresh.
    return RxRoom.createSingle(new Callable<List<DirectChat>>() {
      @Override
      public List<DirectChat> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the row loop; a missing column
          // throws IllegalArgumentException instead of reading the wrong slot.
          final int _cursorIndexOfDirectChatId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "directChatId");
          final int _cursorIndexOfContactIdForDC = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contactIdForDC");
          final int _cursorIndexOfPhoneNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfCountryCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfPackageName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfSignature = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          // Sized from the row count, which the LIMIT keeps at ten or fewer.
          final List<DirectChat> _result = new ArrayList<DirectChat>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DirectChat _item;
            final Long _tmpDirectChatId;
            // Reading a NULL column through getLong or getString gives an implementation-defined
            // value, so each column is tested with isNull first and kept as null.
            if (_cursor.isNull(_cursorIndexOfDirectChatId)) {
              _tmpDirectChatId = null;
            } else {
              _tmpDirectChatId = _cursor.getLong(_cursorIndexOfDirectChatId);
            }
            final Long _tmpContactIdForDC;
            if (_cursor.isNull(_cursorIndexOfContactIdForDC)) {
              _tmpContactIdForDC = null;
            } else {
              _tmpContactIdForDC = _cursor.getLong(_cursorIndexOfContactIdForDC);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            final String _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            // Values pass in the same order as the insert statement's column list.
            _item = new DirectChat(_tmpDirectChatId,_tmpContactIdForDC,_tmpPhoneNumber,_tmpCountryCode,_tmpPackageName,_tmpTimestamp,_tmpSignature,_tmpMessage);
            _result.add(_item);
          }
          // An empty table yields an empty list, which the Single emits as a success, not as an
          // error.
          return _result;
        } finally {
          // The cursor is closed on success and on exception, but the statement is kept for later
          // subscriptions.
          _cursor.close();
        }
      }

      // Returns the statement to Room's pool only when the Callable is garbage-collected, since
      // until then a new subscription may run the query again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<DirectChat>> getAll() {
    // Same row mapping as getRecent but with no LIMIT, so the result grows with the table.
    final String _sql = "SELECT * FROM DIRECT_CHAT_TABLE ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DirectChat>>() {
      @Override
      public List<DirectChat> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDirectChatId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "directChatId");
          final int _cursorIndexOfContactIdForDC = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contactIdForDC");
          final int _cursorIndexOfPhoneNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfCountryCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfPackageName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfSignature = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          // Sized from the full row count, since this query has no limit.
          final List<DirectChat> _result = new ArrayList<DirectChat>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DirectChat _item;
            final Long _tmpDirectChatId;
            if (_cursor.isNull(_cursorIndexOfDirectChatId)) {
              _tmpDirectChatId = null;
            } else {
              _tmpDirectChatId = _cursor.getLong(_cursorIndexOfDirectChatId);
            }
            final Long _tmpContactIdForDC;
            if (_cursor.isNull(_cursorIndexOfContactIdForDC)) {
              _tmpContactIdForDC = null;
            } else {
              _tmpContactIdForDC = _cursor.getLong(_cursorIndexOfContactIdForDC);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            final String _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            _item = new DirectChat(_tmpDirectChatId,_tmpContactIdForDC,_tmpPhoneNumber,_tmpCountryCode,_tmpPackageName,_tmpTimestamp,_tmpSignature,_tmpMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports that this DAO needs no extra type converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
