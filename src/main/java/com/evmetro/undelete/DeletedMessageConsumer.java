/*
 * Handles the looked-up copy of a message that was deleted. It keeps the copy's text as the
 * tap-to-view text, marks the copy deleted and records it, then shows a notification naming the
 * sender package. The database is fetched through getValue only when a message is present.
 */
package com.evmetro.undelete;

import android.content.Intent;
import android.graphics.Bitmap;

import com.evmetro.undelete.db.WaMessage;
import com.evmetro.undelete.db.WaMessageDatabase;

import i.d0.d.c0;

final class DeletedMessageConsumer<T> implements io.reactivex.functions.Consumer<WaMessage> {
    final Intent $intent;
    final c0 $iconHolder;
    final String $packageName;
    final i.h_2 $string;
    final i.i0.k_2 handlerRef;

    DeletedMessageConsumer(i.h_2 databaseLazy, i.i0.k_2 property, Intent intent, String str, c0 iconRef) {
        $string = databaseLazy;
        handlerRef = property;
        $intent = intent;
        $packageName = str;
        $iconHolder = iconRef;
    }

    @Override
    public final void accept(WaMessage it) {
        // With a null message, nothing is recorded and the notification uses whatever tap-to-view
        // text NotificationFilter already held.
        if (it != null) {
            NotificationFilter notificationFilter = NotificationFilter.instance;
            notificationFilter.setTapToViewMessage(String.valueOf(it.getMessage()));
            it.setDeleted(true);
            NotificationFilter.recordMessage(notificationFilter, (WaMessageDatabase) $string.getValue(), it, true);
        }
        // Both the null and the non-null paths reach this line, so every call shows a
        // notification.
        new NotificationSender($intent, $packageName + " deleted a message.", NotificationFilter.instance.getTapToViewMessage(), (Bitmap) $iconHolder.a).showNotification();
    }
}
