/*
 * Background work entry point for the status check. It posts a "checking" notification that opens
 * WhatsAppStatusSaverActivity, then hands that notification and its intent to StatusCheckTask on a
 * new thread.
 */
package com.evmetro.statussaver;

import android.content.Context;
import android.content.Intent;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.evmetro.notification.NotificationSender;

public final class StatusCheckWorker extends Worker {

    @Override
    public Result doWork() {
        Result result;
        Intent intent = new Intent(this.getApplicationContext(), WhatsAppStatusSaverActivity.class);
        NotificationSender notificationSender = new NotificationSender(intent, "Checking for new status", "Please wait while we find new status for you", null);
        try {
            notificationSender.showNotification();
            try {
                // The check itself runs on its own thread; the worker reports success once it is started.
                (new Thread(new StatusCheckTask(notificationSender, intent))).start();
            } catch (Exception ignored) {
            }
            // Success means the check was started, not that it finished. A failure to start the
            // thread is swallowed and still reports success.
            result = Result.success();
        } catch (Throwable e) {
            // Reached when showing the notification throws. The notification is then cancelled and
            // the work is reported as failed.
            notificationSender.cancelNotifications();
            result = Result.failure();
        }

        return result;
    }

    public StatusCheckWorker(Context context, WorkerParameters workParam) {
        super(context, workParam);
    }
}
