/*
 * Runs one check for recent statuses off the main thread, then replaces the progress notification
 * with a result notification.
 */
package com.evmetro.statussaver;

import android.content.Intent;

import com.evmetro.notification.NotificationSender;

import java.util.ArrayList;

final class StatusCheckTask implements Runnable {

    final NotificationSender notificationSender;

    final Intent intent;

    @Override
    public final void run() {
        try {
            ArrayList newStatuses = (new app.status.StatusUtils()).getRecentStatuses();
            // The progress notification is cancelled on every path, and only a non-empty list
            // posts a new one. For example, 3 statuses give the title "3 new status". A null list,
            // an empty list or a thrown exception leaves nothing shown.
            if (newStatuses != null && newStatuses.size() > 0) {
                this.notificationSender.cancelNotifications();
                (new NotificationSender(this.intent, newStatuses.size() + " new status", "Tap to view all", null)).showNotification();
            } else {
                this.notificationSender.cancelNotifications();
            }
        } catch (Exception ignored) {
            this.notificationSender.cancelNotifications();
        }
    }

    StatusCheckTask(NotificationSender notificationSender, Intent intent) {
        this.notificationSender = notificationSender;
        this.intent = intent;
    }
}
