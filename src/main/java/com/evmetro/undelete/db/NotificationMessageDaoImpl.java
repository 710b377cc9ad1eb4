package com.evmetro.undelete.db;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import io.reactivex.Single;

import java.util.List;

/**
 * Writes run between beginTransaction() and setTransactionSuccessful(); endTransaction() sits in a
 * finally block, so it runs whether or not the write throws, while setTransactionSuccessful() is
 * reached only when the write returned normally. Reads return Single values built from callables
 * that query __db.
 */
public final class NotificationMessageDaoImpl implements WaMessageDao {
  // package-private: the query callables run their queries against it
  final RoomDatabase __db;

  private final androidx.room.EntityInsertionAdapter<WaMessage> __insertionAdapterOfWaMessage;

  private final androidx.room.EntityDeletionOrUpdateAdapter<WaMessage> __updateAdapterOfWaMessage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByName;

  public NotificationMessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWaMessage = new MessageInsertAdapter(this, __db);
    this.__updateAdapterOfWaMessage = new MessageUpdateAdapter(this, __db);
    this.__preparedStmtOfDeleteAll = new DeleteAllMessagesQuery(this, __db);
    this.__preparedStmtOfDeleteByName = new DeleteByNameQuery(this, __db);
  }

  @Override
  public void insertMessage(final WaMessage message) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfWaMessage.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMessage(final WaMessage message) {
    __db.beginTransaction();
    try {
      __updateAdapterOfWaMessage.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before the transaction starts and given back in the finally block
    // after endTransaction(), so it is returned even when executing it throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByName(final String name) {
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByName.acquire();
    __db.beginTransaction();
    try {
      // A null name takes the bindNull branch, so bindString never receives null. The read queries below bind
      // their name the same way.
      if (name == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, name);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByName.release(_stmt);
    }
  }

  @Override
  public Single<List<WaMessage>> getAllMessages() {
    // Yields one row per name. The other columns come from a row that SQLite picks within each
    // group, and the groups are ordered newest timestamp first.
    final String _sql = "SELECT * FROM WA_NOTIFICATION_MESSAGE_TABLE  GROUP BY name ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new AllMessagesCallable(this, _statement));
  }

  @Override
  public Single<String> getLastMessage(final String name) {
    // The subquery gives the newest timestamp among this name's rows. The outer query returns the
    // message of this name's rows at that timestamp.
    final String _sql = "SELECT message  FROM  WA_NOTIFICATION_MESSAGE_TABLE where name=?1 AND timestamp=(SELECT max(timestamp)  FROM   WA_NOTIFICATION_MESSAGE_TABLE where name=?1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    return Single.fromCallable(new LastMessageCallable(this, _statement));
  }

  @Override
  public Single<List<WaMessage>> getMessagesByName(final String name) {
    final String _sql = "SELECT *  FROM WA_NOTIFICATION_MESSAGE_TABLE where name=? ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    return Single.fromCallable(new MessagesByNameCallable(this, _statement));
  }

  @Override
  public Single<WaMessage> getMessageByNameAndTimestamp(final String name, final long timestamp) {
    final String _sql = "SELECT *  FROM  WA_NOTIFICATION_MESSAGE_TABLE  where name=? AND timestamp=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    // The timestamp fills the second placeholder, after name.
    _statement.bindLong(2, timestamp);
    return Single.fromCallable(new MessageByNameAndTimeCallable(this, _statement));
  }
}
