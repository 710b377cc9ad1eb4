/*
 * Reusable Room statement that removes every stored notification message whose name equals the
 * value bound to its single placeholder.
 */
package com.evmetro.undelete.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

class DeleteByNameQuery extends SharedSQLiteStatement
{
  DeleteByNameQuery(NotificationMessageDaoImpl dao, RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return ("DELETE  FROM WA_NOTIFICATION_MESSAGE_TABLE where name=? ");
  }
}
