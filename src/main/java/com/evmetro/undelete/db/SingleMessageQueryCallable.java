/*
 * Runs a prepared query and maps only its first row to a WaMessage, treating an empty result as an
 * error instead of returning null. It uses the same column mapping as the list callables in this
 * package and keeps the statement until finalize.
 */
package com.evmetro.undelete.db;

import android.database.Cursor;

import androidx.room.d0;

import java.util.concurrent.Callable;

class SingleMessageQueryCallable implements Callable<com.evmetro.undelete.db.WaMessage>
{
  SingleMessageQueryCallable(NotificationMessageDaoImpl dao, d0 _statement) {
    this.dao = dao;
    this.statement = _statement;
  }

  @Override
  public WaMessage call() throws Exception {
    WaMessage _result;
    Cursor _cursor = dao.__db.p(statement);
    try
    {
      int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      int _cursorIndexOfPackagename = _cursor.getColumnIndexOrThrow("packagename");
      int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("isDeleted");

      // Only the first row is read: a query matching three rows returns the first in cursor order
      // and ignores the other two.
      if(_cursor.moveToFirst())
      {
          final int id = _cursor.getInt(_cursorIndexOfId);
          final String name = _cursor.getString(_cursorIndexOfName);
          final String message = _cursor.getString(_cursorIndexOfMessage);
          final String packageName = _cursor.getString(_cursorIndexOfPackagename);
          final long timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          // Any nonzero isDeleted value means true.
          final boolean isDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
          _result = new WaMessage(id, name, message, packageName, timestamp, isDeleted);
      }
      else
      {
          _result = null;
      }
      // An empty cursor leaves _result null, so callers get an androidx.room.b exception with
      // statement.a() appended to its message, never a null message.
      if(_result == null) {
        throw new androidx.room.b((new StringBuilder()).append("Query returned empty result set: ").append(statement.a()).toString());
      }
        return _result;
    }
    finally
    {
      // The cursor closes even when that exception is thrown.
      _cursor.close();
    }
  }

  @Override
  protected void finalize() {
    // Runs at garbage collection, leaving the statement usable for further call() invocations.
    statement.w();
  }

  final NotificationMessageDaoImpl dao;

  final d0 statement;
}
