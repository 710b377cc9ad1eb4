package com.talrenix.filesharing.storage;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.e0;

import com.talrenix.filesharing.R;

import h.b0.d.r;
import h.b0.d.x;
import h.f0.i_2;
import h.h_2;

/**
 * Base class for background tasks that report their progress and completion
 * through notifications.
 *
 * The service counts its running tasks and stops itself once none are left.
 * On Android 8.0 or higher the notifications are posted to a channel that is
 * created on demand.
 */
public abstract class BaseTaskService extends Service {
  /**
   * Filled in the instance initializer, so it is ready before any method reads the manager.
   */
  private final h.g_2 managerDelegate;

  static final i_2[] managerDelegates;
  static {
    r mr = new r(x.b(BaseTaskService.class), "manager", "getManager()Landroid/app/NotificationManager;");
    x.f(mr);
    i_2[] ar = new i_2[1];
    ar[0] = mr;
    managerDelegates = ar;
  }
  private int taskCount = 0;

  {
    managerDelegate = h_2.a(new a(this));
  }

  /**
   * Adds the given number of running tasks.
   */
  public final void onTasksChanged(int count){
    changeNumberOfTasks(count);
  }

  public final void decrementTasks(){
    changeNumberOfTasks(-1);
  }

  /**
   * Synchronized so that increments and decrements from several callers don't lose updates to
   * taskCount.
   */
  private void changeNumberOfTasks(int delta) {
    synchronized (this) {
      Log.d("MyBaseTaskService", "changeNumberOfTasks:" + taskCount + ":" + delta);
      taskCount += delta;

      // Uses <= rather than == so a count driven below zero still stops the service instead of
      // leaving it running.
      if (taskCount <= 0) {
        /** if service has nothing else to do, let it die. */
        Log.d("MyBaseTaskService", "stopping");
        stopSelf();
      }
    }
  }

  /**
   * Creates the NotificationChannel, but only on API 26+.
   */
  private void ensureNotificationChannel(){
    // Re-creating a channel with an existing id changes nothing, so calling this before every
    // notification is harmless.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      int importance = NotificationManager.IMPORTANCE_DEFAULT;
      // The id "default" must match the channel id given to the builders below, or on API 26+ the
      // notifications are not shown.
      NotificationChannel channel = new NotificationChannel("default", "TalreNix Sharing File", importance);
      getManager().createNotificationChannel(channel);
    }
  }

  /** Getter for the {@link NotificationManager}. */
  private NotificationManager getManager()
  {
    // Returns the value held by managerDelegate, cast to NotificationManager.
    h.g_2 delegate = this.managerDelegate;
    i_2 property = BaseTaskService.managerDelegates[0];
    return (NotificationManager) delegate.getValue();
  }

  /**
   * Cancels a displayed notification.
   */
  protected final void cancelNotification()
  {
    // Only id 0, the progress notification, is removed. The completion notification uses id 1 and
    // stays.
    getManager().cancel(0);
  }

  /**
   * Displays a notification about the completion of the task.
   *
   * @param caption the caption to display
   * @param intent an intent to launch when the user clicks the completion
   *               notification
   * @param isSuccess if true, uses a success icon. Otherwise, uses an
   *                  error icon.
   */
  protected final void showCompletionNotification(String caption,
                                                  Intent intent,
                                                  boolean isSuccess){
    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot, so each completion
    // replaces the extras of the previous intent.
    PendingIntent pendingIntent = PendingIntent.getActivity(this,
        0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

    int iconId = isSuccess ? R.drawable.ic_done_24 : R.drawable.ic_baseline_error_24;

    ensureNotificationChannel();

    e0.c builder = new e0.c(this, "default");
    builder.E(iconId);
    builder.o(getString(R.string.app_name));
    builder.n(caption);
    builder.g(true);
    builder.m(pendingIntent);

    getManager().notify(1, builder.b());
  }

  /**
   * Updates a progress notification with the given parameters.
   */
  protected final void showProgressNotification(String caption,
                                                long completedUnits, long totalUnits)
  {
    int percentComplete = 0;
    // Guards against division by zero. An unknown or empty total shows 0%.
    if (totalUnits > 0)
      percentComplete = (int) (100 * completedUnits / totalUnits);

    ensureNotificationChannel();

    e0.c builder = new e0.c(this, "default");
    builder.E(R.drawable.ic_timelapse_24px_rounded);
    builder.o(getString(R.string.app_name));
    builder.n(caption);
    builder.C(100, percentComplete, false);
    builder.z(true);
    builder.g(false);

    // Every call reuses id 0, so concurrent uploads overwrite one shared progress notification.
    getManager().notify(0, builder.b());
  }
}
