/*
 * Error fallback for the same lookup: when the lookup fails, the message is still saved through
 * NotificationMessageHelper, so a failed lookup does not drop it.
 */
package com.evmetro.undelete;

import com.evmetro.undelete.db.WaMessage;
import com.evmetro.undelete.db.WaMessageDatabase;

final class DeleteMessageErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable>
{
  DeleteMessageErrorConsumer(h.g_2 databaseLazy, h.f0.i_2 chatInfo, WaMessage $message) {
    this.databaseLazy = databaseLazy;
    this.chatInfo = chatInfo;
    this.message = $message;
  }

  @Override
  public final void accept(Throwable it) {
    // The throwable is ignored, and the database comes from the lazy holder here, on first use.
    NotificationMessageHelper.saveMessage$default(NotificationMessageHelper.INSTANCE, (WaMessageDatabase)databaseLazy.getValue(), message, false, 4, null);
  }

  final h.g_2 databaseLazy;

  final h.f0.i_2 chatInfo;

  final WaMessage message;
}
