/*
 * Room update adapter that rewrites every column of the stored row whose id equals the message's
 * id, with OR REPLACE deciding conflicts.
 */
package com.evmetro.undelete.db;

import androidx.room.y;

class WaMessageUpdateAdapter extends androidx.room.c<WaMessage>
{
  WaMessageUpdateAdapter(NotificationMessageDaoImpl dao, y _db) {
    super(_db);
  }

  @Override
  public String d() {
    return ("UPDATE OR REPLACE `WA_NOTIFICATION_MESSAGE_TABLE` SET `id` = ?,`name` = ?,`message` = ?,`packagename` = ?,`timestamp` = ?,`isDeleted` = ? WHERE `id` = ?");
  }

  @Override
  public void g(androidx.sqlite.db.f_2 stmt, WaMessage value) {
    // Parameter 1 sets id and parameter 7 picks the row; both come from getId(), so the row keeps
    // its id. For example, id 5 gives SET id = 5 WHERE id = 5.
    stmt.X(1, (long)value.getId());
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
    // true is stored as 1 and false as 0.
    byte b2 = value.isDeleted() ? (byte)1 : 0;
    stmt.X(6, (long)b2);
    stmt.X(7, (long)value.getId());
  }
}
