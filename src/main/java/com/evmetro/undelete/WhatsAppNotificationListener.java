package com.evmetro.undelete;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.notification.MessageNotificationHandler;

/**
 * Receives the posted notifications once the user grants notification access
 * (NotificationAccessFragment) and hands each to MessageNotificationHandler, which stores the
 * WhatsApp / WA Business messages and reports the deleted ones.
 */
public class WhatsAppNotificationListener extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        MessageNotificationHandler.INSTANCE.onNotificationPosted(getBaseContext(), sbn);
    }
}
