/*
 * Implements JsonFileDao on a Room database, storing JsonFile rows of id, key and value in
 * JSON_FILE_TABLE. insert, update and delete each call a statement adapter built in the
 * constructor, inside their own transaction. Lookups by key come in two forms: exists and
 * findByKey query at once on the calling thread and release the statement before returning, while
 * observeExists, observeByKey and observeCount return Singles that query on each subscription and
 * release their statement at finalization. For a key with no row, exists gives false, findByKey
 * null, observeExists false, observeCount 0, and observeByKey fails with EmptyResultSetException.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The data access object (DAO) for accessing and updating data in the JsonFile table.
 */
public final class JsonFileDaoImpl implements JsonFileDao {
  /**
   * Shared database handle used by all three adapters and by every query in this class.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<JsonFile> __insertionAdapterOfJsonFile;

  private final EntityDeletionOrUpdateAdapter<JsonFile> __deletionAdapterOfJsonFile;

  private final EntityDeletionOrUpdateAdapter<JsonFile> __updateAdapterOfJsonFile;

  public JsonFileDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJsonFile = new EntityInsertionAdapter<JsonFile>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR ABORT: a constraint conflict makes the insert throw, and the transaction
        // around it in insert then rolls back.
        return "INSERT OR ABORT INTO `JSON_FILE_TABLE` (`id`,`key`,`value`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final JsonFile entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKey());
        }
        if (entity.getValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getValue());
        }
      }
    };
    this.__deletionAdapterOfJsonFile = new EntityDeletionOrUpdateAdapter<JsonFile>(__db) {
      @Override
      protected String createQuery() {
        // Deletes by id only; the key and value of the passed JsonFile are ignored, and a null id
        // deletes nothing.
        return "DELETE FROM `JSON_FILE_TABLE` WHERE `id` = ?";
      }

      @Override
      protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final JsonFile entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfJsonFile = new EntityDeletionOrUpdateAdapter<JsonFile>(__db) {
      @Override
      protected String createQuery() {
        // The id is bound at position 1 and again at position 4 for WHERE, so the row keeps its id
        // and only key and value change; an id in no row changes nothing.
        return "UPDATE OR ABORT `JSON_FILE_TABLE` SET `id` = ?,`key` = ?,`value` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final JsonFile entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKey());
        }
        if (entity.getValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getValue());
        }
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getId());
        }
      }
    };
  }

  @Override
  public void delete(final JsonFile jsonFile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handle is dropped, so deleting an absent row passes
      // without notice.
      __deletionAdapterOfJsonFile.handle(jsonFile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean exists(final String key) {
    // The comparison makes SQLite return one row holding 1 or 0: three rows with key "a" give
    // count 3, then 1, then true.
    final String _sql = "SELECT count(*)!=0 FROM JSON_FILE_TABLE WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and `key` = NULL is never true in SQL, so a null key matches no row
    // and exists returns false.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // An aggregate query returns a row even when nothing matches, so the answer comes from the
      // value 0, not from an empty cursor.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement belongs to this call alone, so it goes back to the pool as soon as the
      // cursor is closed.
      _statement.release();
    }
  }

  @Override
  public void insert(final JsonFile jsonFile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Wrapped in its own transaction so a failed insert leaves no partial write.
      __insertionAdapterOfJsonFile.insert(jsonFile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<JsonFile> observeByKey(final String key) {
    // With no ORDER BY, if several rows share the key, which one moveToFirst reads is not fixed by
    // the query.
    final String _sql = "SELECT * FROM JSON_FILE_TABLE WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return RxRoom.createSingle(new Callable<JsonFile>() {
      @Override
      public JsonFile call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final JsonFile _result;
          if (_cursor.moveToFirst()) {
            // Each column is tested with isNull first so a NULL stays null instead of an
            // implementation-defined number or string.
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _result = new JsonFile(_tmpId,_tmpKey,_tmpValue);
          } else {
            _result = null;
          }
          // An RxJava Single cannot emit null, so a key with no row becomes an
          // EmptyResultSetException error carrying the SQL text.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public Single<Boolean> observeExists(final String key) {
    // Same query as exists but run on subscription; its single aggregate row means a missing key
    // emits false rather than an error.
    final String _sql = "SELECT count(*)!=0 FROM JSON_FILE_TABLE WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public Single<Integer> observeCount(final String key) {
    // Counts the rows for one key: two rows with key "k" emit 2, an absent key emits 0, and a null
    // key also emits 0 since `key` = NULL matches nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM JSON_FILE_TABLE WHERE `key` = ?", 1);
    if (key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, key);
    }
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // The fallback 0 keeps the Single from ever emitting null if the cursor has no row.
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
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
   * Blocking counterpart of observeByKey that returns null instead of failing when no row has the
   * key.
   */
  @Override
  public JsonFile findByKey(final String key) {
    final String _sql = "SELECT * FROM JSON_FILE_TABLE WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final JsonFile _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _result = new JsonFile(_tmpId,_tmpKey,_tmpValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final JsonFile jsonFile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the rows changed, ignored here, so updating a JsonFile whose id is in no
      // row has no visible effect.
      __updateAdapterOfJsonFile.handle(jsonFile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No extra type converter classes are declared for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
