/*
 * Runs one database write as a Runnable so the write can be handed to whatever executes it; the
 * insert flag picks between the DAO's insert and update.
 */
package com.evmetro.undelete;

import com.evmetro.undelete.db.WaMessage;
import com.evmetro.undelete.db.WaMessageDatabase;

final class MessageStateUpdater implements Runnable
{
  MessageStateUpdater(boolean insert, WaMessageDatabase database, WaMessage message) {
    this.insert = insert;
    this.database = database;
    this.message = message;
  }

  @Override
  public final void run() {
    // The flag is fixed at construction, so a given instance always performs the same kind of
    // write.
    if(insert)
      database.getMessageDao().insertMessage(message);
    else
      database.getMessageDao().updateMessage(message);
  }

  final boolean insert;

  final WaMessageDatabase database;

  final WaMessage message;
}
