/*
 * Runs a query and turns its first row into a WaMessage, reading the columns by name. A query with
 * no rows fails with EmptyResultSetException instead of returning null. The cursor is closed after
 * each call, and the query is released only when the callable is finalized, so the same object can
 * run the query again.
 */
package com.evmetro.undelete.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

class MessageByNameAndTimeCallable implements Callable<WaMessage> {
  final RoomSQLiteQuery query;

  final NotificationMessageDaoImpl dao;
  MessageByNameAndTimeCallable(NotificationMessageDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @SuppressWarnings("deprecation")
  public WaMessage call()  throws Exception {
    final Cursor _cursor = dao.__db.query(query);
    try {
      // All indexes are resolved before moveToFirst, so a missing column throws even when no row
      // matches.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packagename");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
      final WaMessage _result;
      // Only the first row is mapped; if the query matches several rows, the rest are ignored.
      if (_cursor.moveToFirst()) {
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
        // isDeleted is an integer column: 0 becomes false and any other value becomes true.
        _tmpIsDeleted = _tmp != 0;
        _result = new WaMessage(_tmpId,_tmpName,_tmpMessage,_tmpPackageName,_tmpTimestamp,_tmpIsDeleted);
      } else {
        _result = null;
      }
      // An RxJava Single cannot emit null, so an empty result is turned into this exception, which
      // subscribers receive as an error.
      if ((_result == null)) {
        throw new androidx.room.EmptyResultSetException("Query returned empty result set: " + query.getSql());
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected void finalize() {
    // Releases the query once the callable is garbage-collected, not after each call.
    query.release();
  }
}
