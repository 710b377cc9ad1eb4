/*
 * Room insert adapter that writes a WaMessage into WA_NOTIFICATION_MESSAGE_TABLE, replacing any
 * row it conflicts with.
 */
package com.evmetro.undelete.db;

import androidx.room.y;

class WaMessageInsertAdapter extends androidx.room.d_2<WaMessage>
{
  WaMessageInsertAdapter(NotificationMessageDaoImpl dao, y __db) {
    super(__db);
  }

  @Override
  public String d() {
    // nullif(?, 0) stores a NULL id when the message's id is 0, so an unsaved message does not
    // insert the literal id 0.
    return ("INSERT OR REPLACE INTO `WA_NOTIFICATION_MESSAGE_TABLE`(`id`,`name`,`message`,`packagename`,`timestamp`,`isDeleted`) VALUES (nullif(?, 0),?,?,?,?,?)");
  }

  @Override
  public void g(androidx.sqlite.db.f_2 stmt, WaMessage value) {
    stmt.X(1, (long)value.getId());
    // Null strings go through E0 rather than t; columns 2 to 4 each take one such branch.
    if(value.getName() == null)
      stmt.E0(2);
    else
      stmt.t(2, value.getName());
    if(value.getMessage() == null)
      stmt.E0(3);
    else
      stmt.t(3, value.getMessage());
    if(value.getPackageName() == null)
      stmt.E0(4);
    else
      stmt.t(4, value.getPackageName());
    stmt.X(5, value.getTimestamp());
    // isDeleted becomes 1 or 0, the integer form the read callables turn back into a boolean.
    byte b2 = value.isDeleted() ? (byte)1 : 0;
    stmt.X(6, (long)b2);
  }
}
