/*
 * Base service that counts running tasks, stops itself when the count drops to zero, and shows
 * upload progress and result notifications on one channel. Subclasses raise the count with
 * refreshTaskCount and call finishTask as each task ends. The progress notification uses id 0 and
 * the result notification id 1. A result therefore does not replace the progress bar, and
 * cancelNotification removes only the progress notification.
 */
package com.talrenix.filesharing.storage;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.talrenix.filesharing.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class TaskNotificationService extends Service {
    /**
     * Fetched on first use, after the service has its context; resolving it while the field is
     * initialized would be too early.
     */
    private final Lazy<NotificationManager> manager = LazyKt.lazy(
            () -> (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));
    private int taskCount;

    private NotificationManager getNotificationManager() {
        return this.manager.getValue();
    }

    /**
     * Synchronized so that concurrent callbacks do not lose updates. Example: a count of 2 and a
     * delta of -1 give 1, and the service keeps running. A further -1 gives 0 and calls stopSelf;
     * a negative count also stops it.
     */
    private final synchronized void changeTaskCount(int delta) {
        Log.d("MyBaseTaskService", "changeNumberOfTasks:" + this.taskCount + ':' + delta);
        int newCount = this.taskCount + delta;
        this.taskCount = newCount;
        if (newCount <= 0) {
            Log.d("MyBaseTaskService", "stopping");
            stopSelf();
        }
    }

    private final void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Required on API 26 and up; the id "default" must match the builders' channel id.
            NotificationChannel notificationChannel = new NotificationChannel("default", "Sharebox Sharing File", NotificationManager.IMPORTANCE_DEFAULT);
            getNotificationManager().createNotificationChannel(notificationChannel);
        }
    }

    protected final void cancelNotification() {
        getNotificationManager().cancel(0);
    }

    /**
     * The percentage is 100*current/total computed in long arithmetic and then cast. For example,
     * 3,000 of 12,000 bytes gives 25; a total of 0 or less shows 0.
     */
    protected final void showProgressNotification(String caption, long current, long total) {
        int progress;
        if (total > 0) {
            progress = (int) ((((long) 100) * current) / total);
        } else {
            progress = 0;
        }
        // Called before each notify so that the channel exists on API 26 and up, where a
        // notification posted to a missing channel is not shown.
        createNotificationChannel();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default");

        builder.setSmallIcon(R.drawable.ic_timelapse_24px_rounded);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText(caption);
        builder.setProgress(100, progress, false);
        // Ongoing and not auto-cancelled, so the user cannot swipe the progress away;
        // cancelNotification has to remove it.
        builder.setOngoing(true);
        builder.setAutoCancel(false);
        getNotificationManager().notify(0, builder.build());
    }

    protected final void showResultNotification(String caption, Intent intent, boolean success) {
        // FLAG_IMMUTABLE is required for PendingIntents on API 31 and up. FLAG_UPDATE_CURRENT
        // makes an existing PendingIntent with request code 0 take this intent's extras.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int icon = success ? R.drawable.ic_done_24 : R.drawable.ic_baseline_error_24;
        createNotificationChannel();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default");

        builder.setSmallIcon(icon);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText(caption);
        builder.setAutoCancel(true);
        builder.setContentIntent(contentIntent);
        getNotificationManager().notify(1, builder.build());
    }

    public final void finishTask() {
        changeTaskCount(-1);
    }

    /**
     * Adds count to the current total rather than setting it; with no tasks running, a value of 0
     * or less stops the service.
     */
    public final void refreshTaskCount(int count) {
        changeTaskCount(count);
    }

}
