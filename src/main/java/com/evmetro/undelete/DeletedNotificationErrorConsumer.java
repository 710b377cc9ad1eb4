/*
 * When the stream it is attached to fails, shows the same kind of deleted-message notification as
 * DeletedMessageConsumer, but with fixed tap-to-view text instead of any stored message.
 */
package com.evmetro.undelete;

import android.content.Intent;
import android.graphics.Bitmap;

import i.d0.d.c0;

final class DeletedNotificationErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    final Intent $intent;
    final String $packageName;
    final c0 $iconHolder;

    DeletedNotificationErrorConsumer(Intent intent, String str, c0 iconRef) {
        $intent = intent;
        $packageName = str;
        $iconHolder = iconRef;
    }

    @Override
    public final void accept(Throwable it) {
        // The throwable is neither inspected nor logged.
        new NotificationSender($intent, $packageName + " deleted a message.", "Tap to view deleted message ", (Bitmap) $iconHolder.a).showNotification();
    }
}
