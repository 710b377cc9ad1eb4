/*
 * Maps BusinessNumber objects to rows of BUSINESS_PHONE_CONTACT_TABLE through Room, and maps rows
 * back to objects. The constructor prepares three statement adapters on the shared database:
 * insert-or-replace of all eight columns, delete by id, and update by id. Each adapter binds
 * getters to numbered ? slots and writes SQL NULL for null values. insert runs its adapter inside
 * a transaction and returns when it is done. findByName defers its work to an RxJava Single, which
 * queries when subscribed and builds one BusinessNumber per row through the eight-argument
 * constructor.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class BusinessPhoneContactDaoImpl implements ContactQueryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BusinessNumber> __insertionAdapterOfBusinessNumber;

  private final EntityDeletionOrUpdateAdapter<BusinessNumber> __deletionAdapterOfBusinessNumber;

  private final EntityDeletionOrUpdateAdapter<BusinessNumber> __updateAdapterOfBusinessNumber;

  public BusinessPhoneContactDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter returns its SQL from createQuery and fills its ? slots in bind. The slot
    // numbers must follow the column order written in that SQL, so adding or moving a column means
    // renumbering every later bind call.
    this.__insertionAdapterOfBusinessNumber = new EntityInsertionAdapter<BusinessNumber>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `BUSINESS_PHONE_CONTACT_TABLE` (`id`,`email`,`name`,`website`,`number`,`anotherDetails`,`isSelected`,`key`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BusinessNumber value) {
        // Every nullable getter is tested first, and a null is bound as SQL NULL rather than
        // passed to bindLong or bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWebsite());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNumber());
        }
        if (value.getAnotherDetails() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAnotherDetails());
        }
        // isSelected() yields an Integer here, which is stored as its number unchanged; only a
        // null value becomes NULL.
        if (value.isSelected() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.isSelected());
        }
        if (value.getKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getKey());
        }
      }
    };
    this.__deletionAdapterOfBusinessNumber = new EntityDeletionOrUpdateAdapter<BusinessNumber>(__db) {
      @Override
      protected String createQuery() {
        // Only the id slot is bound. A null id binds NULL, and since id = NULL is never true in
        // SQL, no row is deleted.
        return "DELETE FROM `BUSINESS_PHONE_CONTACT_TABLE` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BusinessNumber value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfBusinessNumber = new EntityDeletionOrUpdateAdapter<BusinessNumber>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means that if the new values break a uniqueness constraint held by another
        // row, that row is deleted and the update goes ahead.
        return "UPDATE OR REPLACE `BUSINESS_PHONE_CONTACT_TABLE` SET `id` = ?,`email` = ?,`name` = ?,`website` = ?,`number` = ?,`anotherDetails` = ?,`isSelected` = ?,`key` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BusinessNumber value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWebsite());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNumber());
        }
        if (value.getAnotherDetails() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAnotherDetails());
        }
        if (value.isSelected() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.isSelected());
        }
        if (value.getKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getKey());
        }
        // Slot 9 is the WHERE id, bound from the same getter as slot 1, so the row keeps its id:
        // for id 12 the statement runs SET id = 12, ... WHERE id = 12. A null id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getId());
        }
      }
    };
  }

  /**
   * Returns an empty list: this DAO needs no type converter classes, since every column is bound
   * as a plain string or number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final BusinessNumber number) {
    // The assert rejects a call made from inside a suspending transaction. The insert then runs in
    // its own transaction, and if it throws, setTransactionSuccessful is skipped, so
    // endTransaction rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBusinessNumber.insert(number);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<BusinessNumber>> findByName(final String name) {
    // Matches rows whose key column equals the argument, whatever the method name says, and
    // returns at most 500 of them; IN with one slot behaves as key = ?.
    final String _sql = "SELECT * FROM BUSINESS_PHONE_CONTACT_TABLE WHERE `key` IN (?) LIMIT 500";
    // Takes a pooled query object with room for one argument; it stays bound across every run of
    // the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and key IN (NULL) is never true, so in that case the Single
    // emits an empty list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Nothing touches the database until the Single is subscribed; each subscription calls call()
    // again and runs the query afresh.
    return RxRoom.createSingle(new Callable<List<BusinessNumber>>() {
      @Override
      public List<BusinessNumber> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, and a missing column throws
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfAnotherDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "anotherDetails");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          // Sized to the row count so the list does not have to grow while rows are added.
          final List<BusinessNumber> _result = new ArrayList<BusinessNumber>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BusinessNumber _item;
            final Integer _tmpId;
            // Each column is checked for NULL first, so that a NULL stays null in the object
            // instead of being read as a number.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            final String _tmpAnotherDetails;
            if (_cursor.isNull(_cursorIndexOfAnotherDetails)) {
              _tmpAnotherDetails = null;
            } else {
              _tmpAnotherDetails = _cursor.getString(_cursorIndexOfAnotherDetails);
            }
            final Integer _tmpIsSelected;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmpIsSelected = null;
            } else {
              _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            // Builds the item in the order id, email, name, website, number, anotherDetails,
            // isSelected, key; this call must keep that order.
            _item = new BusinessNumber(_tmpId,_tmpEmail,_tmpName,_tmpWebsite,_tmpNumber,_tmpAnotherDetails,_tmpIsSelected,_tmpKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws. The statement is not released here, so
          // a later subscription can run it again.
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
}
