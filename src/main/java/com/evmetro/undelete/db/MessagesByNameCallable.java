/*
 * Runs a prepared query and collects each matching row into a WaMessage list, reading the six
 * columns by name. The dao provides the database to query. The cursor lives only for one call,
 * while the query is kept until the callable is finalized.
 */
package com.evmetro.undelete.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class MessagesByNameCallable implements Callable<List<WaMessage>> {
  final RoomSQLiteQuery query;

  final NotificationMessageDaoImpl dao;
  MessagesByNameCallable(NotificationMessageDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @SuppressWarnings("deprecation")
  public List<WaMessage> call() throws Exception {
    // The query runs synchronously on the thread that calls call.
    final Cursor _cursor = dao.__db.query(query);
    try {
      // Looking the columns up by name makes the mapping independent of column order, but an
      // absent column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packagename");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
      // Capacity comes from the row count; a name with no rows gives an empty list rather than
      // null.
      final List<WaMessage> _result = new ArrayList<WaMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WaMessage _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        // The stored integer maps to the flag: 0 is false, and 1 or any other nonzero value is
        // true.
        _tmpIsDeleted = _tmp != 0;
        _item = new WaMessage(_tmpId,_tmpName,_tmpMessage,_tmpPackageName,_tmpTimestamp,_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor whether mapping succeeds or throws.
      _cursor.close();
    }
  }

  @Override
  protected void finalize() {
    // The query's resources are given back only at garbage collection, since call can run it
    // again.
    query.release();
  }
}
