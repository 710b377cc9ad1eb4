package com.evmetro.undelete;

import android.content.Intent;
import android.graphics.Bitmap;

import h.b0.d.w;

final class MessageNotificationFallback<T> implements io.reactivex.functions.Consumer<Throwable>
{
  MessageNotificationFallback(Intent $intent, String $senderName, w $iconRef) {
    this.intent = $intent;
    this.senderName = $senderName;
    this.iconRef = $iconRef;
  }

  /**
   * The throwable is ignored, and a fixed body replaces the message text.
   */
  @Override
  public final void accept(Throwable it) {
    DeletedMessageNotification chatNotification = new DeletedMessageNotification(intent, senderName + " deleted a message.", "Tap to view deleted message ", (Bitmap)iconRef.a);
    chatNotification.show();
  }

  final Intent intent;

  final String senderName;

  final w iconRef;
}
