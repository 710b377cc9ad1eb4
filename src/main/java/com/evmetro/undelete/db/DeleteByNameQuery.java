package com.evmetro.undelete.db;

import androidx.room.e0;
import androidx.room.y;

class DeleteByNameQuery extends e0
{
  DeleteByNameQuery(NotificationMessageDaoImpl dao, y __db) {
    super(__db);
  }

  @Override
  public String d() {
    // Removes every row with that name. A NULL name never matches.
    return ("DELETE  FROM WA_NOTIFICATION_MESSAGE_TABLE where name=? ");
  }
}
