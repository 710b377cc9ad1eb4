/*
 * Broadcast receiver that records the time for showing a notification through LocalNotifier each
 * time it receives an intent, whatever that intent contains.
 */
package com.zenteto;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenteto.notify.LocalNotifier;

public final class ShowNotificationBrodCast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LocalNotifier.INSTANCE.saveTimeForShowingNotification();
    }
}
