/*
 * Builds an Android NotificationChannel from an id, a display name and an importance level, passed
 * through unchanged.
 */
package app.notify;

import android.app.NotificationChannel;

public final class NotificationChannels {
    public static NotificationChannel create(String id, CharSequence charSequence, int i) {
        NotificationChannel notificationChannel = new NotificationChannel(id, charSequence, i);
        return notificationChannel;
    }
}
