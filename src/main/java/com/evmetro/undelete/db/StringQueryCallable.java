/*
 * Reads a single string, the first column of the first row of a prepared query, and fails when
 * there is none.
 */
package com.evmetro.undelete.db;

import android.database.Cursor;

import androidx.room.d0;

import java.util.concurrent.Callable;

class StringQueryCallable implements Callable<String>
{
  StringQueryCallable(NotificationMessageDaoImpl dao, d0 _statement) {
    this.dao = dao;
    this.statement = _statement;
  }

  @Override
  public String call() throws Exception {
    String _result;
    Cursor _cursor = dao.__db.p(statement);
    try
    {
      if(_cursor.moveToFirst())
        _result = _cursor.getString(0);
      else
        _result = null;
      // Both an empty result and a row whose first column is NULL leave _result null and end in
      // the same exception, so callers cannot tell them apart.
      if(_result == null)
        throw new androidx.room.b((new StringBuilder()).append("Query returned empty result set: ").append(statement.a()).toString());

      return _result;
    }
    finally
    {
      _cursor.close();
    }
  }

  @Override
  protected void finalize() {
    statement.w();
  }

  final NotificationMessageDaoImpl dao;

  final d0 statement;
}
