/*
 * Deferred read of all rows of a prepared query, each mapped to a WaMessage in cursor order. The
 * query runs each time call() is invoked, and the statement stays attached to this object until
 * finalize hands it to w().
 */
package com.evmetro.undelete.db;

import android.database.Cursor;

import androidx.room.d0;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class MessageListQueryCallable implements Callable<List<com.evmetro.undelete.db.WaMessage>>
{
  MessageListQueryCallable(NotificationMessageDaoImpl dao, d0 _statement) {
    this.dao = dao;
    this.statement = _statement;
  }

  @Override
  public List<com.evmetro.undelete.db.WaMessage> call() throws Exception {
    List<WaMessage> list;
    Cursor _cursor = dao.__db.p(statement);
    try
    {
      // Each column index is looked up once by name; getColumnIndexOrThrow fails fast if the
      // result lacks a column.
      int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      int _cursorIndexOfPackagename = _cursor.getColumnIndexOrThrow("packagename");
      int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
      int count = _cursor.getCount();

      // The capacity comes from the cursor's count, and an empty result still returns an empty
      // list.
      list = new ArrayList<>(count);
      while(_cursor.moveToNext())
      {
        WaMessage _item;
        final int id = _cursor.getInt(_cursorIndexOfId);
        final String name = _cursor.getString(_cursorIndexOfName);
        final String message = _cursor.getString(_cursorIndexOfMessage);
        final String packageName = _cursor.getString(_cursorIndexOfPackagename);
        final long timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        // The stored integer maps to a boolean: 1 gives true, 0 gives false.
        final boolean isDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
        _item = new WaMessage(id, name, message, packageName, timestamp, isDeleted);
        list.add(_item);
      }
    }
    finally
    {
      // The finally block closes the cursor on both the normal and the exception path.
      _cursor.close();
    }
    return list;
  }

  @Override
  protected void finalize() {
    // Tied to garbage collection, so repeated call() invocations share one statement.
    statement.w();
  }

  final NotificationMessageDaoImpl dao;

  final d0 statement;
}
