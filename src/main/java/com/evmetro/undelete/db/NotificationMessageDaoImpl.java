package com.evmetro.undelete.db;

import androidx.room.d0;
import androidx.room.e0;
import androidx.room.y;

import g.c.k_2;

import java.util.List;

/**
 * Writes run between c() and q(); g() sits in a finally block, so it runs whether or not the write
 * throws, while q() is reached only when the write returned normally. Reads return k_2 values
 * built from callables that query __db.
 */
public final class NotificationMessageDaoImpl implements WaMessageDao {
  // package-private: the query callables run their queries against it
  final y __db;

  private final androidx.room.d_2 __insertionAdapterOfWaMessage;

  private final androidx.room.c __updateAdapterOfWaMessage;

  private final e0 __preparedStmtOfDeleteAll;

  private final e0 __preparedStmtOfDeleteByName;

  public NotificationMessageDaoImpl(y __db) {
    this.__db = __db;
    this.__insertionAdapterOfWaMessage = new WaMessageInsertionAdapter(this, __db);
    this.__updateAdapterOfWaMessage = new WaMessageUpdateAdapter(this, __db);
    this.__preparedStmtOfDeleteAll = new DeleteAllStatement(this, __db);
    this.__preparedStmtOfDeleteByName = new DeleteByNameStatement(this, __db);
  }

  @Override
  public void insertMessage(final WaMessage message) {
    __db.c();
    try {
      __insertionAdapterOfWaMessage.insert(message);
      __db.q();
    } finally {
      __db.g();
    }
  }

  @Override
  public void updateMessage(final WaMessage message) {
    __db.c();
    try {
      __updateAdapterOfWaMessage.handle(message);
      __db.q();
    } finally {
      __db.g();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before the transaction starts and given back in the finally block
    // after g(), so it is returned even when executing it throws.
    final androidx.sqlite.db.f_2 _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.c();
    try {
      _stmt.y();
      __db.q();
    } finally {
      __db.g();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByName(final String name) {
    final androidx.sqlite.db.f_2 _stmt = __preparedStmtOfDeleteByName.acquire();
    __db.c();
    try {
      // A null name takes the L0 branch, so s() never receives null. The read queries below bind
      // their name the same way.
      if (name == null) {
        _stmt.L0(1);
      } else {
        _stmt.s(1, name);
      }
      _stmt.y();
      __db.q();
    } finally {
      __db.g();
      __preparedStmtOfDeleteByName.release(_stmt);
    }
  }

  @Override
  public k_2<List<WaMessage>> getAllMessages() {
    // Yields one row per name. The other columns come from a row that SQLite picks within each
    // group, and the groups are ordered newest timestamp first.
    final String _sql = "SELECT * FROM WA_NOTIFICATION_MESSAGE_TABLE  GROUP BY name ORDER BY timestamp DESC";
    final d0 _statement = d0.p(_sql, 0);
    return k_2.d(new AllMessagesCallable(this, _statement));
  }

  @Override
  public k_2<String> getLastMessage(final String name) {
    // The subquery gives the newest timestamp among this name's rows. The outer query returns the
    // message of the rows at that timestamp.
    final String _sql = "SELECT message  FROM  WA_NOTIFICATION_MESSAGE_TABLE where timestamp=(SELECT max(timestamp)  FROM   WA_NOTIFICATION_MESSAGE_TABLE where name=?)";
    final d0 _statement = d0.p(_sql, 1);
    if (name == null) {
      _statement.L0(1);
    } else {
      _statement.s(1, name);
    }
    return k_2.d(new LastMessageCallable(this, _statement));
  }

  @Override
  public k_2<List<WaMessage>> getMessagesByName(final String name) {
    final String _sql = "SELECT *  FROM WA_NOTIFICATION_MESSAGE_TABLE where name=? ORDER BY timestamp ASC";
    final d0 _statement = d0.p(_sql, 1);
    if (name == null) {
      _statement.L0(1);
    } else {
      _statement.s(1, name);
    }
    return k_2.d(new MessagesByNameCallable(this, _statement));
  }

  @Override
  public k_2<WaMessage> getMessageByNameAndTimestamp(final String name, final long timestamp) {
    final String _sql = "SELECT *  FROM  WA_NOTIFICATION_MESSAGE_TABLE  where name=? AND timestamp=?";
    final d0 _statement = d0.p(_sql, 2);
    if (name == null) {
      _statement.L0(1);
    } else {
      _statement.s(1, name);
    }
    // The timestamp fills the second placeholder, after name.
    _statement.b0(2, timestamp);
    return k_2.d(new MessageByNameAndTimestampCallable(this, _statement));
  }
}
