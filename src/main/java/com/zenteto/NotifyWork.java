/*
 * WorkManager worker that records the time for showing a notification through LocalNotifier and
 * then reports success; ShowNotificationBrodCast makes the same call from a broadcast.
 */
package com.zenteto;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zenteto.notify.LocalNotifier;

public final class NotifyWork extends Worker {

    public NotifyWork(Context context, WorkerParameters params) {
        super(context, params);
    }


    @Override
    public ListenableWorker.Result doWork() {
        Log.d("TAG", "doWork: true");
        LocalNotifier.INSTANCE.saveTimeForShowingNotification();
        // No failure or retry path exists here.
        ListenableWorker.Result result = ListenableWorker.Result.success();
        return result;
    }
}
