/*
 * Decides whether a notification message gets stored, based on a looked-up string. It saves
 * through NotificationMessageHelper when that string is null or not equal to the message, and does
 * nothing otherwise.
 */
package com.evmetro.undelete;

import com.evmetro.undelete.db.WaMessage;
import com.evmetro.undelete.db.WaMessageDatabase;

final class DeleteMessageConsumer<T> implements io.reactivex.functions.Consumer<String>
{
  DeleteMessageConsumer(WaMessage $message, h.g_2 databaseLazy, h.f0.i_2 chatInfo) {
    this.message = $message;
    this.databaseLazy = databaseLazy;
    this.chatInfo = chatInfo;
  }

  @Override
  public final void accept(String targetNameTimestamp) {
    // Both branches make the same save call, and the database is taken from the lazy holder only
    // at this point.
    if(targetNameTimestamp != null && !targetNameTimestamp.equals(message))
      NotificationMessageHelper.saveMessage$default(NotificationMessageHelper.INSTANCE, (WaMessageDatabase)databaseLazy.getValue(), message, false, 4, null);
    else if(targetNameTimestamp == null) {
      NotificationMessageHelper.saveMessage$default(NotificationMessageHelper.INSTANCE, (WaMessageDatabase)databaseLazy.getValue(), message, false, 4, null);
    }
  }

  final WaMessage message;

  final h.g_2 databaseLazy;

  final h.f0.i_2 chatInfo;
}
