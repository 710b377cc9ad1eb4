/*
 * Runs a query and returns the string in column 0 of its first row, failing with
 * EmptyResultSetException when there is none.
 */
package com.evmetro.undelete.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

class LastMessageCallable implements Callable<String> {
  final RoomSQLiteQuery query;

  final NotificationMessageDaoImpl dao;
  LastMessageCallable(NotificationMessageDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @SuppressWarnings("deprecation")
  public String call()  throws Exception {
    final Cursor _cursor = dao.__db.query(query);
    try {
      String _result;
      if(_cursor.moveToFirst()) {
        // Only the first row's first column is read; any further rows are ignored.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      // Both a query with no rows and a NULL value in the first row end here, so callers get an
      // exception rather than null.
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
    query.release();
  }
}
