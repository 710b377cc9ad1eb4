/*
 * Reacts to a stored message being found for a deletion: it marks that message deleted, saves it,
 * and then posts a notification saying the sender deleted a message. The notification's body comes
 * from the shared tap-to-view text on MessageNotificationHandler, so the lookup result and the
 * shown text are linked through that singleton.
 */
package com.evmetro.undelete;

import android.content.Intent;
import android.graphics.Bitmap;

import app.notification.DeletedMessageNotifier;
import app.notification.MessageNotificationHandler;
import com.evmetro.undelete.db.WaMessage;
import com.evmetro.undelete.db.WaMessageDatabase;

public final class MessageDeletedNotifier<T> implements io.reactivex.functions.Consumer<WaMessage>
{
  public MessageDeletedNotifier(kotlin.Lazy<WaMessageDatabase> databaseLazy, Intent intent, String senderName, Bitmap icon) {
    this.databaseLazy = databaseLazy;
    this.intent = intent;
    this.senderName = senderName;
    this.icon = icon;
  }

  @Override
  public final void accept(WaMessage waMessage) {
    // With no message, nothing is saved, and the notification reuses whatever tap-to-view text was
    // set last.
    if(waMessage != null) {
      MessageNotificationHandler logger = MessageNotificationHandler.INSTANCE;
      // String.valueOf turns a null message text into the word null rather than throwing.
      logger.setTapToViewText(String.valueOf(waMessage.getMessage()));
      waMessage.setDeleted(true);
      logger.saveMessage(databaseLazy.getValue(), waMessage, true);
    }
    DeletedMessageNotifier chatNotification = new DeletedMessageNotifier(intent, senderName + " deleted a message.", MessageNotificationHandler.INSTANCE.getTapToViewText(), icon);
    chatNotification.show();
  }

  final kotlin.Lazy<WaMessageDatabase> databaseLazy;
  final Intent intent;
  final String senderName;
  final Bitmap icon;
}
