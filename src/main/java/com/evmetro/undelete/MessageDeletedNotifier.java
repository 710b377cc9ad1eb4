package com.evmetro.undelete;

import android.content.Intent;
import android.graphics.Bitmap;

import com.evmetro.undelete.db.WaMessage;
import com.evmetro.undelete.db.WaMessageDatabase;

import h.b0.d.w;

final class MessageDeletedNotifier<T> implements io.reactivex.functions.Consumer<WaMessage>
{
  MessageDeletedNotifier(h.g_2 databaseLazy, h.f0.i_2 chatInfo, Intent $intent, String $senderName, w $iconRef) {
    this.databaseLazy = databaseLazy;
    this.chatInfo = chatInfo;
    this.intent = $intent;
    this.senderName = $senderName;
    this.iconRef = $iconRef;
  }

  /**
   * The notification is always shown; only a non-null message is saved first.
   */
  @Override
  public final void accept(WaMessage waMessage) {
    if(waMessage != null) {
      NotificationMessageHelper logger = NotificationMessageHelper.INSTANCE;
      // A null message text is stored as the four-letter string "null".
      logger.setLastDeletedMessage(String.valueOf(waMessage.getMessage()));
      waMessage.setDeleted(true);
      NotificationMessageHelper.access$saveMessage(logger, (WaMessageDatabase)databaseLazy.getValue(), waMessage, true);
    }
    // With a null waMessage, the body repeats whatever deleted text was recorded earlier.
    DeletedMessageNotification chatNotification = new DeletedMessageNotification(intent, senderName + " deleted a message.", NotificationMessageHelper.INSTANCE.getLastDeletedMessage(), (Bitmap)iconRef.a);
    chatNotification.show();
  }

  final h.g_2 databaseLazy;

  final h.f0.i_2 chatInfo;

  final Intent intent;

  final String senderName;

  final w iconRef;
}
