/*
 * Finishes a background status check by asking StatusUtils for new statuses and cancelling the
 * progress notification on each path. When at least one status exists, it posts a summary
 * notification that opens the Intent held in intentRef.
 */
package com.evmetro.statussaver;

import android.content.Intent;

import com.evmetro.notification.NotificationSender;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

final class StatusCheckRunnable implements Runnable {
    final NotificationSender progressNotification;
    final Ref.ObjectRef<Intent> intentRef;

    @Override
    public final void run() {
        try {
            ArrayList newStatuses = new StatusUtils().getNewStatuses();
            if (newStatuses == null || newStatuses.size() <= 0) {
                this.progressNotification.cancelNotifications();
                return;
            }
            this.progressNotification.cancelNotifications();
            // The count goes into the title, so three statuses give "3 new status";
            // intentRef.element is read at run time, so an Intent stored there after construction
            // is the one used.
            NotificationSender statusNotification = new NotificationSender(this.intentRef.element, newStatuses.size() + " new status", "Tap to view all", null);
            statusNotification.showNotification();
        } catch (Exception ignored) {
            this.progressNotification.cancelNotifications();
        }
    }

    StatusCheckRunnable(NotificationSender progressNotification, Ref.ObjectRef<Intent> intentRef) {
        this.progressNotification = progressNotification;
        this.intentRef = intentRef;
    }
}
