/*
 * Stores ContactModel objects in PHONE_CONTACT_TABLE and reads them back through Room. Writes go
 * through three statement adapters built in the constructor (insert-or-replace, delete by id and
 * update by id), and each write runs inside its own transaction. Table-wide clears and resets go
 * through a private helper that compiles and executes raw SQL in the same way. Reads come in two
 * forms: blocking methods that query, map and release the pooled statement before returning, and
 * RxJava Singles that run their query only when subscribed. Selection is stored as an integer
 * column and state as a string, converted in both directions by the shared Converter field.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.zenteto.db.Converter;
import com.zenteto.model.ContactModel;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ContactDaoImpl implements ContactDao {
  /**
   * Turns the model's state into the string written to the state column, and turns that string
   * back into a state; the same instance serves every adapter and query in this DAO.
   */
  private final Converter __converter = new Converter();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContactModel> __insertionAdapterOfContactModel;

  private final EntityDeletionOrUpdateAdapter<ContactModel> __deletionAdapterOfContactModel;

  private final EntityDeletionOrUpdateAdapter<ContactModel> __updateAdapterOfContactModel;

  public ContactDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Slot numbers in each bind follow the column order in its SQL: name, phoneNumber,
    // countryCode, photoUri, contactId, id, key, isSelected, state.
    this.__insertionAdapterOfContactModel = new EntityInsertionAdapter<ContactModel>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `PHONE_CONTACT_TABLE` (`name`,`phoneNumber`,`countryCode`,`photoUri`,`contactId`,`id`,`key`,`isSelected`,`state`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ContactModel value) {
        // Nullable values are bound as SQL NULL instead of being passed to bindString or bindLong.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhoneNumber());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountryCode());
        }
        if (value.getPhotoUri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhotoUri());
        }
        if (value.getContactId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContactId());
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
        if (value.getKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getKey());
        }
        // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null stays
        // NULL. getSelectedContactIds and resetSelection rely on this form.
        final Integer _tmp;
        final Boolean _tmpIsSelected = value.isSelected();
        if (_tmpIsSelected == null) {
          _tmp = null;
        } else {
          _tmp = _tmpIsSelected ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        // The converter's string for the state is bound, or NULL if the converter returns null.
        final String _tmp_1 = __converter.fromContactState(value.getState());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfContactModel = new EntityDeletionOrUpdateAdapter<ContactModel>(__db) {
      @Override
      protected String createQuery() {
        // A null id binds NULL, and id = NULL matches no row, so such a model deletes nothing.
        return "DELETE FROM `PHONE_CONTACT_TABLE` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ContactModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfContactModel = new EntityDeletionOrUpdateAdapter<ContactModel>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE lets the update remove another row whose unique values would clash with the
        // new ones.
        return "UPDATE OR REPLACE `PHONE_CONTACT_TABLE` SET `name` = ?,`phoneNumber` = ?,`countryCode` = ?,`photoUri` = ?,`contactId` = ?,`id` = ?,`key` = ?,`isSelected` = ?,`state` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ContactModel value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhoneNumber());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountryCode());
        }
        if (value.getPhotoUri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhotoUri());
        }
        if (value.getContactId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContactId());
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
        if (value.getKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getKey());
        }
        final Integer _tmp;
        final Boolean _tmpIsSelected = value.isSelected();
        if (_tmpIsSelected == null) {
          _tmp = null;
        } else {
          _tmp = _tmpIsSelected ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        final String _tmp_1 = __converter.fromContactState(value.getState());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        // Slot 10 is the WHERE id, bound from the same getter as slot 6, so the id itself never
        // changes: id 4 gives SET ... id = 4 ... WHERE id = 4.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getId());
        }
      }
    };
  }

  /**
   * Returns an empty list; the Converter used here is created in a field rather than supplied from
   * outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final ContactModel contactModel) {
    // Rejects calls from a suspending transaction, then runs the write in its own transaction. An
    // exception skips setTransactionSuccessful, so endTransaction rolls the write back. delete,
    // update, deleteAll(List) and insertAll follow the same pattern.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactModel.insert(contactModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ContactModel contactModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the model's id and runs the delete; a model whose id has no row changes
      // nothing.
      __deletionAdapterOfContactModel.handle(contactModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ContactModel contactModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfContactModel.handle(contactModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ContactModel findById(final int id) {
    // IN with a single slot acts as id = ?, and only the first matching row is used.
    final String _sql = "SELECT * FROM PHONE_CONTACT_TABLE WHERE id IN (?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Queries on the calling thread and blocks until the model is built.
    __db.assertNotSuspendingTransaction();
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
      final ContactModel _result;
      // Only the first row is mapped. An empty result returns null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new ContactModel();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        _result.setCountryCode(_tmpCountryCode);
        final String _tmpPhotoUri;
        if (_cursor.isNull(_cursorIndexOfPhotoUri)) {
          _tmpPhotoUri = null;
        } else {
          _tmpPhotoUri = _cursor.getString(_cursorIndexOfPhotoUri);
        }
        _result.setPhotoUri(_tmpPhotoUri);
        final String _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        }
        _result.setContactId(_tmpContactId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        }
        _result.setKey(_tmpKey);
        // isSelected is read as an integer: NULL gives null, 0 gives false, and any other value,
        // such as 1 or 5, gives true.
        final Boolean _tmpIsSelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        }
        if (_tmp == null) {
          _tmpIsSelected = null;
        } else {
          _tmpIsSelected = _tmp != 0;
        }
        _result.setSelected(_tmpIsSelected);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfState);
        }
        // A NULL state column is handed to the converter as null; what comes back for that case is
        // up to Converter.
        _result.setState(__converter.toContactState(_tmp_1));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released in finally, so both are returned
      // even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll(final List<ContactModel> contactModelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple deletes each model by id within one transaction, so a failure partway
      // through rolls back the deletions already made.
      __deletionAdapterOfContactModel.handleMultiple(contactModelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<ContactModel>> getAll() {
    // Returns all rows ordered by name ascending; SQLite sorts rows with a NULL name first.
    final String _sql = "SELECT * FROM PHONE_CONTACT_TABLE  ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs when the Single is subscribed and again on each new subscription; there are
    // no arguments to rebind.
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
          // Capacity is set to the row count. An empty table yields an empty list, never null.
          final List<ContactModel> _result = new ArrayList<ContactModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContactModel _item;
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
            if (_tmp == null) {
              _tmpIsSelected = null;
            } else {
              _tmpIsSelected = _tmp != 0;
            }
            _item.setSelected(_tmpIsSelected);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfState);
            }
            _item.setState(__converter.toContactState(_tmp_1));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only once this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getCount() {
    // COUNT(id) counts only rows whose id is not NULL: with rows of ids 1, 2 and NULL, the result
    // is 2.
    final String _sql = "SELECT COUNT(id) FROM PHONE_CONTACT_TABLE  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query always returns one row, so the else branch is only a guard that yields
      // 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<Integer> getCountAsync() {
    final String _sql = "SELECT COUNT(id) FROM PHONE_CONTACT_TABLE  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // A Single cannot emit null, so a missing row or a NULL value is turned into an
          // EmptyResultSetException error. For COUNT on an empty table the row still holds 0, and
          // 0 is emitted.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only once this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertAll(final List<ContactModel> contactModelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every model in the list is inserted or replaced in one transaction: if the third of five
      // fails, the first two are rolled back too.
      __insertionAdapterOfContactModel.insert(contactModelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Removes every row with one statement, without loading any of them.
    execute("DELETE FROM PHONE_CONTACT_TABLE");
  }

  @Override
  public void resetSelection() {
    // Sets isSelected to 0 on every row, including rows where it was NULL, so all of them read
    // back as false afterwards.
    execute("UPDATE PHONE_CONTACT_TABLE SET isSelected = 0");
  }

  /**
   * Runs one SQL statement that takes no arguments. The statement is compiled before the
   * transaction begins, so a compile error leaves no transaction open. It is closed after
   * endTransaction, and an IOException from close is ignored because the change has by then been
   * committed or rolled back.
   */
  private void execute(final String sql) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public Single<List<Integer>> getSelectedContactIds() {
    // Only rows with isSelected exactly 1 match. Insert and update store true as 1, and rows
    // holding NULL or 0 are left out.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM PHONE_CONTACT_TABLE WHERE isSelected = 1", 0);
    return RxRoom.createSingle(new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Reads column 0, the id, of each row in query order.
            _result.add(_cursor.getInt(0));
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
   * Reads the PHONE_CONTACT_TABLE columns of the cursor's current row, for queries that join
   * contacts with another table.
   */
  public static ContactModel readContact(final Cursor _cursor, final Converter converter) {
    // Column indexes are looked up by name for each field, so the cursor's column order does not
    // matter, but a missing column throws.
    final ContactModel _item = new ContactModel();
    // String columns are read without a NULL check; id, key and isSelected go through getIntOrNull
    // so that a NULL stays null.
    _item.setName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")));
    _item.setPhoneNumber(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber")));
    _item.setCountryCode(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode")));
    _item.setPhotoUri(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "photoUri")));
    _item.setContactId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "contactId")));
    _item.setId(getIntOrNull(_cursor, "id"));
    _item.setKey(getIntOrNull(_cursor, "key"));
    final Integer _tmpSelected = getIntOrNull(_cursor, "isSelected");
    // Uses the same mapping as the queries above: NULL to null, 0 to false, any other number to
    // true.
    _item.setSelected(_tmpSelected == null ? null : _tmpSelected != 0);
    // The caller's converter, not this DAO's field, turns the state string into the model's state.
    _item.setState(converter.toContactState(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "state"))));
    return _item;
  }

  /**
   * Looks up the named column, throwing if it is absent, and returns its int value, or null when
   * the cell is NULL.
   */
  private static Integer getIntOrNull(final Cursor _cursor, final String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    return _cursor.isNull(_index) ? null : _cursor.getInt(_index);
  }
}
