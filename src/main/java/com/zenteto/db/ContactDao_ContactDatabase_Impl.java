/*
 * Stores, deletes and reads ContactModel rows in PHONE_CONTACT_TABLE through a Room database held
 * in __db. The two adapters built in the constructor do all the writes, and each write call runs
 * inside its own transaction. Each read binds its arguments into a pooled RoomSQLiteQuery and
 * walks the cursor, copying every column into a new ContactModel by looked-up column index. The
 * synchronous reads release the statement in finally. The Single-returning reads bind up front,
 * run the query on each subscription, and release the statement only when the callable is
 * finalized.
 */
package com.zenteto.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenteto.model.ContactModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ContactDao_ContactDatabase_Impl implements ContactDao {
  /**
   * Shared by both adapters and every query; all transactions are begun and ended on this one
   * instance.
   */
  private final RoomDatabase __db;

  /**
   * Writes rows with INSERT OR REPLACE, so a row that collides on a unique or primary key replaces
   * the stored one instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfContactModel;

  /**
   * Deletes by id alone; the other fields of the model passed in play no part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfContactModel;

  public ContactDao_ContactDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactModel = new EntityInsertionAdapter<ContactModel>(__db) {
      public String createQuery() {
        // The eight placeholders line up with bind indexes 1 to 8. nullif turns an id of 0 into
        // NULL: id 0 inserts NULL in that column, while id 7 inserts 7.
        return "INSERT OR REPLACE INTO `PHONE_CONTACT_TABLE`(`name`,`phoneNumber`,`countryCode`,`photoUri`,`contactId`,`id`,`key`,`isSelected`) VALUES (?,?,?,?,?,nullif(?, 0),?,?)";
      }

      // The String fields need the null checks because bindString does not accept null; a null
      // field is written as SQL NULL instead.
      public void bind(SupportSQLiteStatement stmt, ContactModel value) {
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
        // The int fields are bound through bindLong. isSelected is stored as 1 or 0, and the read
        // methods turn it back into a boolean with != 0.
        stmt.bindLong(6, value.getId());
        stmt.bindLong(7, value.getKey());
        stmt.bindLong(8, value.isSelected() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfContactModel = new EntityDeletionOrUpdateAdapter<ContactModel>(__db) {
      public String createQuery() {
        return "DELETE FROM `PHONE_CONTACT_TABLE` WHERE `id` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, ContactModel value) {
        // A model whose id matches no row deletes nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insertAll(final List<? extends ContactModel> contactModelList) {
    // Without setTransactionSuccessful, endTransaction rolls back, so a failure on any row undoes
    // the whole list rather than leaving part of it written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactModel.insert(contactModelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ContactModel contactModel) {
    __db.beginTransaction();
    try {
      // Removes the single row whose id equals the model's id.
      __deletionAdapterOfContactModel.handle(contactModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends ContactModel> contactModelList) {
    __db.beginTransaction();
    try {
      // Every id in the list is deleted inside the same transaction, so the batch succeeds or
      // fails as one.
      __deletionAdapterOfContactModel.handleMultiple(contactModelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ContactModel findByName(String name) {
    // The name is used as a LIKE pattern, so % and _ in it act as wildcards. With no ORDER BY, the
    // row returned when several match is whatever SQLite yields first. A null name binds NULL,
    // LIKE NULL matches no row, and the method returns null.
    final String _sql = "SELECT * FROM PHONE_CONTACT_TABLE WHERE name LIKE ? ";
    // The statement is borrowed from a pool and must go back through release, which the finally
    // block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each lookup throws if the table lacks that column, so a schema without all eight columns
      // fails here before any row is read.
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("countryCode");
      final int _cursorIndexOfPhotoUri = _cursor.getColumnIndexOrThrow("photoUri");
      final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contactId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      final ContactModel _result;
      // Only the first row is read; an empty result returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new ContactModel();
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
        _result.setCountryCode(_cursor.getString(_cursorIndexOfCountryCode));
        _result.setPhotoUri(_cursor.getString(_cursorIndexOfPhotoUri));
        _result.setContactId(_cursor.getString(_cursorIndexOfContactId));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setKey(_cursor.getInt(_cursorIndexOfKey));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _result.setSelected(_tmp != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, and only then is the borrowed statement returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContactModel> loadAllByIds(int[] userIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PHONE_CONTACT_TABLE WHERE id IN (");
    // One placeholder per id: for {3, 5, 9} the SQL becomes IN (?,?,?), bound as 1→3, 2→5 and 3→9.
    // A null array throws at .length, and an empty one gives IN (), which matches nothing and
    // yields an empty list.
    final int _inputSize = userIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : userIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("countryCode");
      final int _cursorIndexOfPhotoUri = _cursor.getColumnIndexOrThrow("photoUri");
      final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contactId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      // The list is presized to the row count.
      final List<ContactModel> _result = new ArrayList<ContactModel>(_cursor.getCount());
      // One new ContactModel is built per row, and the list keeps cursor order.
      while(_cursor.moveToNext()) {
        final ContactModel _item_1;
        _item_1 = new ContactModel();
        _item_1.setName(_cursor.getString(_cursorIndexOfName));
        _item_1.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
        _item_1.setCountryCode(_cursor.getString(_cursorIndexOfCountryCode));
        _item_1.setPhotoUri(_cursor.getString(_cursorIndexOfPhotoUri));
        _item_1.setContactId(_cursor.getString(_cursorIndexOfContactId));
        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
        _item_1.setKey(_cursor.getInt(_cursorIndexOfKey));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _item_1.setSelected(_tmp != 0);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<ContactModel>> loadAllByContactIds(List<String> userIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PHONE_CONTACT_TABLE WHERE contactId IN (");
    final int _inputSize = userIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // LIMIT 300 caps the rows returned however many ids are passed. With no ORDER BY, which 300
    // rows come back when more match is up to SQLite.
    _stringBuilder.append(") LIMIT 300");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null element binds NULL. contactId IN (NULL) is never true, so a null id matches no row.
    for (String _item : userIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Arguments are bound now, at call time, but the query runs only inside call when the Single
    // is subscribed. Each subscription reruns the same bound statement on the subscriber's thread.
    return Single.fromCallable(new Callable<List<ContactModel>>() {
      @Override
      public List<ContactModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
          final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("countryCode");
          final int _cursorIndexOfPhotoUri = _cursor.getColumnIndexOrThrow("photoUri");
          final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contactId");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
          final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
          final List<ContactModel> _result = new ArrayList<ContactModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactModel _item_1;
            _item_1 = new ContactModel();
            _item_1.setName(_cursor.getString(_cursorIndexOfName));
            _item_1.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
            _item_1.setCountryCode(_cursor.getString(_cursorIndexOfCountryCode));
            _item_1.setPhotoUri(_cursor.getString(_cursorIndexOfPhotoUri));
            _item_1.setContactId(_cursor.getString(_cursorIndexOfContactId));
            _item_1.setId(_cursor.getInt(_cursorIndexOfId));
            _item_1.setKey(_cursor.getInt(_cursorIndexOfKey));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _item_1.setSelected(_tmp != 0);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays bound so that later subscriptions
          // can run it again.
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
  public Single<List<ContactModel>> getAll() {
    final String _sql = "SELECT * FROM PHONE_CONTACT_TABLE";
    // Takes no arguments, so the statement is acquired with a count of 0 and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<ContactModel>>() {
      @Override
      public List<ContactModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
          final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("countryCode");
          final int _cursorIndexOfPhotoUri = _cursor.getColumnIndexOrThrow("photoUri");
          final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contactId");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
          final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
          final List<ContactModel> _result = new ArrayList<ContactModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactModel _item;
            _item = new ContactModel();
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
            _item.setCountryCode(_cursor.getString(_cursorIndexOfCountryCode));
            _item.setPhotoUri(_cursor.getString(_cursorIndexOfPhotoUri));
            _item.setContactId(_cursor.getString(_cursorIndexOfContactId));
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setKey(_cursor.getInt(_cursorIndexOfKey));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _item.setSelected(_tmp != 0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released here, when the callable is collected, the same as in
        // loadAllByContactIds.
        _statement.release();
      }
    });
  }

  @Override
  public Single<ContactModel> getContactIds(String contactId) {
    // A single placeholder inside IN (?) behaves like contactId = ?. A null contactId binds NULL
    // and never matches.
    final String _sql = "SELECT * FROM PHONE_CONTACT_TABLE WHERE contactId IN (?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    return Single.fromCallable(new Callable<ContactModel>() {
      @Override
      public ContactModel call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
          final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("countryCode");
          final int _cursorIndexOfPhotoUri = _cursor.getColumnIndexOrThrow("photoUri");
          final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contactId");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
          final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
          final ContactModel _result;
          if(_cursor.moveToFirst()) {
            _result = new ContactModel();
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
            _result.setCountryCode(_cursor.getString(_cursorIndexOfCountryCode));
            _result.setPhotoUri(_cursor.getString(_cursorIndexOfPhotoUri));
            _result.setContactId(_cursor.getString(_cursorIndexOfContactId));
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setKey(_cursor.getInt(_cursorIndexOfKey));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _result.setSelected(_tmp != 0);
          } else {
            _result = null;
          }
          // An empty result makes the Single fail with EmptyResultSetException, whose message
          // carries the SQL text, because a Single cannot emit null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to the pool once this callable is finalized, as in the other
        // Single-returning reads.
        _statement.release();
      }
    });
  }
}
