/*
 * Implements CampContactDao over a RoomDatabase: the constructor builds three statement adapters
 * (insert-or-replace, delete by key, update by key), and each write method runs one adapter call
 * inside its own transaction. Reads walk a cursor and map each row column by column into
 * CampContact or ContactModel. The state column passes through one shared Converter in both
 * directions. getAll runs on the caller's thread. The three campaign-id queries bind their
 * arguments when the method is called and run the query inside an RxJava Single each time it is
 * subscribed. update and updateContactState share the same update adapter.
 */
package com.zenteto.db.campaign;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.zenteto.db.Converter;
import com.zenteto.model.ContactModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import io.reactivex.Single;

public final class CampContactDao_Impl implements CampContactDao {
  /**
   * Database that every statement runs against; each write method opens and closes its own
   * transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so inserting a row whose campContactId already exists overwrites that
   * row instead of failing on the key.
   */
  private final EntityInsertionAdapter<CampContact> __insertionAdapterOfCampContact;

  /**
   * Matches on campContactId only; the other fields of the passed entity play no part in which row
   * is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<CampContact> __deletionAdapterOfCampContact;

  /**
   * Rewrites all six columns of the row whose campContactId matches, so callers must pass a fully
   * populated entity.
   */
  private final EntityDeletionOrUpdateAdapter<CampContact> __updateAdapterOfCampContact;

  /**
   * One instance serves both the binders and the row readers, so a state written through
   * fromContactState is read back through the matching toContactState.
   */
  private final Converter __converter = new Converter();

  /**
   * Only wires the adapters to the database; no SQL runs until a DAO method is called.
   */
  public CampContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCampContact = new EntityInsertionAdapter<CampContact>(__db) {
      @Override
      protected String createQuery() {
        // This column order fixes the bind indexes 1 to 6 in bind below, so a column added here
        // needs a matching bind call at the same position.
        return "INSERT OR REPLACE INTO `CAMPAIGN_CONTACTS_TABLE` (`campContactId`,`campToCampContactId`,`contactIdForCamp`,`state`,`sendTo`,`senderName`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CampContact value) {
        // Boxed fields are null-checked and bound as SQL NULL, because unboxing a null Long for
        // bindLong would throw NullPointerException.
        if (value.getCampContactId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCampContactId());
        }
        if (value.getCampToCampContactId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCampToCampContactId());
        }
        if (value.getContactIdForCamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getContactIdForCamp());
        }
        // State is stored as the String from the converter; a null result is bound as NULL rather
        // than passed to bindString.
        final String _tmp = __converter.fromContactState(value.getState());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getSendTo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSendTo());
        }
        if (value.getSenderName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSenderName());
        }
      }
    };
    this.__deletionAdapterOfCampContact = new EntityDeletionOrUpdateAdapter<CampContact>(__db) {
      @Override
      protected String createQuery() {
        // An entity with a null campContactId binds NULL here, and in SQL `= NULL` never matches,
        // so such a delete removes nothing.
        return "DELETE FROM `CAMPAIGN_CONTACTS_TABLE` WHERE `campContactId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CampContact value) {
        if (value.getCampContactId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCampContactId());
        }
      }
    };
    this.__updateAdapterOfCampContact = new EntityDeletionOrUpdateAdapter<CampContact>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint violation; the key appears both in
        // SET and in WHERE, so the update rewrites a row in place and cannot move it to another
        // id.
        return "UPDATE OR ABORT `CAMPAIGN_CONTACTS_TABLE` SET `campContactId` = ?,`campToCampContactId` = ?,`contactIdForCamp` = ?,`state` = ?,`sendTo` = ?,`senderName` = ? WHERE `campContactId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CampContact value) {
        if (value.getCampContactId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCampContactId());
        }
        if (value.getCampToCampContactId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCampToCampContactId());
        }
        if (value.getContactIdForCamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getContactIdForCamp());
        }
        final String _tmp = __converter.fromContactState(value.getState());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getSendTo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSendTo());
        }
        if (value.getSenderName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSenderName());
        }
        // Parameter 7 is the WHERE key and carries the same value as parameter 1; with a null id
        // the WHERE matches no row and nothing changes.
        if (value.getCampContactId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCampContactId());
        }
      }
    };
  }

  /**
   * Returns an empty list because the Converter is created directly in this class rather than
   * supplied by the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(List<CampContact> phoneContactTables) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // a list of three whose second insert fails leaves none of the three written.
    __db.beginTransaction();
    try {
      // Runs the insert-or-replace statement once per list element, all inside the one transaction
      // opened above.
      __insertionAdapterOfCampContact.insert(phoneContactTables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CampContact phoneContactTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is not returned, so deleting a row that does not exist passes
      // silently.
      __deletionAdapterOfCampContact.handle(phoneContactTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<CampContact> phoneContactTables) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each list element by key within the single transaction, so the batch is
      // all-or-nothing.
      __deletionAdapterOfCampContact.handleMultiple(phoneContactTables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CampContact entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose key matches no row updates nothing and raises no error.
      __updateAdapterOfCampContact.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CampContact> getAll() {
    // Runs synchronously on the calling thread, unlike the Single-returning queries below.
    final String _sql = "SELECT * FROM CAMPAIGN_CONTACTS_TABLE";
    // The query takes zero bind arguments; the statement is acquired here and released in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow fails
      // fast if a column is renamed or missing instead of reading the wrong column.
      final int _cursorIndexOfCampContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "campContactId");
      final int _cursorIndexOfCampToCampContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "campToCampContactId");
      final int _cursorIndexOfContactIdForCamp = CursorUtil.getColumnIndexOrThrow(_cursor, "contactIdForCamp");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfSendTo = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTo");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      // The list is presized to the row count, so an empty table yields an empty list, never null.
      final List<CampContact> _result = new ArrayList<CampContact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CampContact _item;
        final Long _tmpCampContactId;
        // Each column is tested with isNull first, so a NULL id stays null instead of being read
        // through getLong, which could turn it into 0.
        if (_cursor.isNull(_cursorIndexOfCampContactId)) {
          _tmpCampContactId = null;
        } else {
          _tmpCampContactId = _cursor.getLong(_cursorIndexOfCampContactId);
        }
        final Long _tmpCampToCampContactId;
        if (_cursor.isNull(_cursorIndexOfCampToCampContactId)) {
          _tmpCampToCampContactId = null;
        } else {
          _tmpCampToCampContactId = _cursor.getLong(_cursorIndexOfCampToCampContactId);
        }
        final Long _tmpContactIdForCamp;
        if (_cursor.isNull(_cursorIndexOfContactIdForCamp)) {
          _tmpContactIdForCamp = null;
        } else {
          _tmpContactIdForCamp = _cursor.getLong(_cursorIndexOfContactIdForCamp);
        }
        final ContactState _tmpState;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfState);
        }
        // A NULL state column reaches toContactState as null; what that yields depends on
        // Converter.
        _tmpState = __converter.toContactState(_tmp);
        final String _tmpSendTo;
        if (_cursor.isNull(_cursorIndexOfSendTo)) {
          _tmpSendTo = null;
        } else {
          _tmpSendTo = _cursor.getString(_cursorIndexOfSendTo);
        }
        final String _tmpSenderName;
        if (_cursor.isNull(_cursorIndexOfSenderName)) {
          _tmpSenderName = null;
        } else {
          _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        }
        // Constructor arguments follow the table's column order: key, campaign id, contact id,
        // state, sendTo, senderName.
        _item = new CampContact(_tmpCampContactId,_tmpCampToCampContactId,_tmpContactIdForCamp,_tmpState,_tmpSendTo,_tmpSenderName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before _statement.release() runs, on success or exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<CampContact>> getCampContactFromCampId(final long campId) {
    // Selects only rows whose campToCampContactId equals the given campaign id.
    final String _sql = "SELECT * FROM CAMPAIGN_CONTACTS_TABLE WHERE campToCampContactId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // campId is bound now, when the method is called, so every subscription to the returned Single
    // queries that same id.
    _statement.bindLong(_argIndex, campId);
    // Nothing is queried until subscription, and each subscription reruns the query; the Single
    // emits the list, which is empty when no rows match.
    return RxRoom.createSingle(new Callable<List<CampContact>>() {
      @Override
      public List<CampContact> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCampContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "campContactId");
          final int _cursorIndexOfCampToCampContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "campToCampContactId");
          final int _cursorIndexOfContactIdForCamp = CursorUtil.getColumnIndexOrThrow(_cursor, "contactIdForCamp");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfSendTo = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTo");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
          final List<CampContact> _result = new ArrayList<CampContact>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CampContact _item;
            final Long _tmpCampContactId;
            if (_cursor.isNull(_cursorIndexOfCampContactId)) {
              _tmpCampContactId = null;
            } else {
              _tmpCampContactId = _cursor.getLong(_cursorIndexOfCampContactId);
            }
            final Long _tmpCampToCampContactId;
            if (_cursor.isNull(_cursorIndexOfCampToCampContactId)) {
              _tmpCampToCampContactId = null;
            } else {
              _tmpCampToCampContactId = _cursor.getLong(_cursorIndexOfCampToCampContactId);
            }
            final Long _tmpContactIdForCamp;
            if (_cursor.isNull(_cursorIndexOfContactIdForCamp)) {
              _tmpContactIdForCamp = null;
            } else {
              _tmpContactIdForCamp = _cursor.getLong(_cursorIndexOfContactIdForCamp);
            }
            final ContactState _tmpState;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfState);
            }
            _tmpState = __converter.toContactState(_tmp);
            final String _tmpSendTo;
            if (_cursor.isNull(_cursorIndexOfSendTo)) {
              _tmpSendTo = null;
            } else {
              _tmpSendTo = _cursor.getString(_cursorIndexOfSendTo);
            }
            final String _tmpSenderName;
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSenderName = null;
            } else {
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            }
            _item = new CampContact(_tmpCampContactId,_tmpCampToCampContactId,_tmpContactIdForCamp,_tmpState,_tmpSendTo,_tmpSenderName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays bound so a later subscription can
          // reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // _statement.release() runs only when this Callable is garbage-collected, so resubscriptions can
        // keep reusing the bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ContactModel>> getContactsFromCampId(final long campId) {
    // Each campaign-contact row whose contactIdForCamp matches a phone contact id yields one
    // ContactModel; rows with no matching phone contact are dropped by the inner join, and a
    // contact linked twice in the campaign appears twice.
    final String _sql = "SELECT * FROM PHONE_CONTACT_TABLE INNER JOIN CAMPAIGN_CONTACTS_TABLE ON PHONE_CONTACT_TABLE.id=CAMPAIGN_CONTACTS_TABLE.contactIdForCamp WHERE CAMPAIGN_CONTACTS_TABLE.campToCampContactId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, campId);
    return RxRoom.createSingle(new Callable<List<ContactModel>>() {
      @Override
      public List<ContactModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUri");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final List<ContactModel> _result = new ArrayList<ContactModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContactModel _item;
            // Unlike CampContact, ContactModel is built empty and filled through setters, one
            // column at a time.
            _item = new ContactModel();
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            _item.setPhoneNumber(_tmpPhoneNumber);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            _item.setCountryCode(_tmpCountryCode);
            final String _tmpPhotoUri;
            if (_cursor.isNull(_cursorIndexOfPhotoUri)) {
              _tmpPhotoUri = null;
            } else {
              _tmpPhotoUri = _cursor.getString(_cursorIndexOfPhotoUri);
            }
            _item.setPhotoUri(_tmpPhotoUri);
            final String _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContactId = null;
            } else {
              _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            }
            _item.setContactId(_tmpContactId);
            // id and key are read with getInt into Integer, not Long as the campaign-contact ids
            // are.
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Integer _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getInt(_cursorIndexOfKey);
            }
            _item.setKey(_tmpKey);
            final Boolean _tmpIsSelected;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            }
            // isSelected is stored as an integer: NULL becomes null, 0 becomes false, and any
            // other value becomes true, e.g. 2 gives true.
            _tmpIsSelected = _tmp == null ? null : _tmp != 0;
            _item.setSelected(_tmpIsSelected);
            final ContactState _tmpState;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfState);
            }
            // The state value is decoded with the same converter that writes state into
            // CAMPAIGN_CONTACTS_TABLE.
            _tmpState = __converter.toContactState(_tmp_1);
            _item.setState(_tmpState);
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

  @Override
  public void updateContactState(CampContact campContact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the full-row update adapter, so all six columns are overwritten from the passed
      // object, not just state; a stale sendTo or senderName on the object would be written back
      // too.
      __updateAdapterOfCampContact.handle(campContact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<CampContact>> getFailedCampContactFromCampId(final long campId,
      final ContactState contactState) {
    // Both conditions must hold: the campaign id and the exact stored state string.
    final String _sql = "SELECT * FROM CAMPAIGN_CONTACTS_TABLE WHERE campToCampContactId=? AND state=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, campId);
    _argIndex = 2;
    // The filter state goes through the same converter used on write, so it compares equal to the
    // stored string; a null conversion binds NULL, and `state = NULL` matches no row, so the
    // Single emits an empty list.
    final String _tmp = __converter.fromContactState(contactState);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return RxRoom.createSingle(new Callable<List<CampContact>>() {
      @Override
      public List<CampContact> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCampContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "campContactId");
          final int _cursorIndexOfCampToCampContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "campToCampContactId");
          final int _cursorIndexOfContactIdForCamp = CursorUtil.getColumnIndexOrThrow(_cursor, "contactIdForCamp");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfSendTo = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTo");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
          final List<CampContact> _result = new ArrayList<CampContact>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CampContact _item;
            final Long _tmpCampContactId;
            if (_cursor.isNull(_cursorIndexOfCampContactId)) {
              _tmpCampContactId = null;
            } else {
              _tmpCampContactId = _cursor.getLong(_cursorIndexOfCampContactId);
            }
            final Long _tmpCampToCampContactId;
            if (_cursor.isNull(_cursorIndexOfCampToCampContactId)) {
              _tmpCampToCampContactId = null;
            } else {
              _tmpCampToCampContactId = _cursor.getLong(_cursorIndexOfCampToCampContactId);
            }
            final Long _tmpContactIdForCamp;
            if (_cursor.isNull(_cursorIndexOfContactIdForCamp)) {
              _tmpContactIdForCamp = null;
            } else {
              _tmpContactIdForCamp = _cursor.getLong(_cursorIndexOfContactIdForCamp);
            }
            final ContactState _tmpState;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfState);
            }
            _tmpState = __converter.toContactState(_tmp_1);
            final String _tmpSendTo;
            if (_cursor.isNull(_cursorIndexOfSendTo)) {
              _tmpSendTo = null;
            } else {
              _tmpSendTo = _cursor.getString(_cursorIndexOfSendTo);
            }
            final String _tmpSenderName;
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSenderName = null;
            } else {
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            }
            _item = new CampContact(_tmpCampContactId,_tmpCampToCampContactId,_tmpContactIdForCamp,_tmpState,_tmpSendTo,_tmpSenderName);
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
}
