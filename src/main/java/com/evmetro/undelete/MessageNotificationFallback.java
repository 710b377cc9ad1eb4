/*
 * Error path for the deletion lookup: it still posts the deleted-message notification, but with a
 * fixed tap-to-view body instead of any saved text.
 */
package com.evmetro.undelete;

import android.content.Intent;
import android.graphics.Bitmap;

import app.notification.DeletedMessageNotifier;

public final class MessageNotificationFallback<T> implements io.reactivex.functions.Consumer<Throwable>
{
  public MessageNotificationFallback(Intent intent, String senderName, Bitmap icon) {
    this.intent = intent;
    this.senderName = senderName;
    this.icon = icon;
  }

  @Override
  public final void accept(Throwable it) {
    // The title is built the same way MessageDeletedNotifier builds it, so both paths look alike
    // to the user.
    DeletedMessageNotifier chatNotification = new DeletedMessageNotifier(intent, senderName + " deleted a message.", "Tap to view deleted message ", icon);
    chatNotification.show();
  }

  final Intent intent;
  final String senderName;
  final Bitmap icon;
}
