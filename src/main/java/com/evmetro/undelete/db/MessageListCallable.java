/*
 * Runs a prepared query and turns every result row into a WaMessage list, deferring the read until
 * call() runs. The statement is kept across calls and is only passed to w() in finalize, so the
 * same callable can run its query again.
 */
package com.evmetro.undelete.db;

import android.database.Cursor;

import androidx.room.d0;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class MessageListCallable implements Callable<List<com.evmetro.undelete.db.WaMessage>>
{
  @Override
  public List<com.evmetro.undelete.db.WaMessage> call() throws Exception {
    List<WaMessage> list;
    Cursor _cursor = dao.__db.p(statement);
    try
    {
      // Column positions are resolved by name once, before the loop; a missing column throws
      // before any row is read.
      int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      int _cursorIndexOfPackagename = _cursor.getColumnIndexOrThrow("packagename");
      int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
      int count = _cursor.getCount();

      // The row count sizes the list up front; no rows gives an empty list, not null.
      list = new ArrayList<>(count);
      while(_cursor.moveToNext())
      {
        WaMessage _item;
        final int id = _cursor.getInt(_cursorIndexOfId);
        final String name = _cursor.getString(_cursorIndexOfName);
        final String message = _cursor.getString(_cursorIndexOfMessage);
        final String packageName = _cursor.getString(_cursorIndexOfPackagename);
        final long timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        // isDeleted is stored as an integer: any nonzero value reads as true, and 0 reads as
        // false.
        final boolean isDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
        _item = new WaMessage(id, name, message, packageName, timestamp, isDeleted);
        list.add(_item);
      }
    }
    finally
    {
      // Closing in finally releases the cursor even when a column lookup or a row read throws.
      _cursor.close();
    }
    return list;
  }

  @Override
  protected void finalize() {
    // This runs only when the callable is garbage collected, not after each call().
    statement.w();
  }

  final NotificationMessageDaoImpl dao;

  final d0 statement;

  MessageListCallable(NotificationMessageDaoImpl dao, d0 _statement) {
    super();
    this.dao = dao;
    this.statement = _statement;
  }

}
