/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification on the
 * "cart_notifications" channel. onMessageReceived picks a tap target from the "clickAction" data
 * entry and wraps it in a one-shot PendingIntent. It then makes sure the channel exists on Android
 * O and later and posts the notification under a fixed id. onNewToken only logs a refreshed
 * registration token.
 */
package com.evmetro.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.evmetro.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Title and body come only from the notification payload; for a data-only message both are
        // null and the notification is built without text.
        val cartNotificationTitle = remoteMessage.notification?.title
        val cartNotificationBody = remoteMessage.notification?.body
        val cartNotificationClickAction = remoteMessage.data["clickAction"]
        // An "https" clickAction becomes a VIEW intent for that URL. Any other non-null value is
        // used as an intent action string. With no clickAction the app's launch intent is used, or
        // an empty Intent if the package has none.
        val intent = if (cartNotificationClickAction != null && cartNotificationClickAction.startsWith("https")) {
                Intent(Intent.ACTION_VIEW, Uri.parse(cartNotificationClickAction))
            }else if (cartNotificationClickAction != null)
                Intent(cartNotificationClickAction)
            else
                packageManager.getLaunchIntentForPackage(packageName) ?: Intent()

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets this PendingIntent fire only once.
        val pendingIntent =
            PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT
            )

        val cartNotificationChannelId = "cart_notifications"
        // Channels exist only from API 26. Creating the channel on every message keeps it present,
        // and the system keeps an existing channel with the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val cartNotificationChannel = NotificationChannel(
                cartNotificationChannelId,
                "Notifications",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(cartNotificationChannel)
        }
        val cartNotificationBuilder = NotificationCompat.Builder(this, cartNotificationChannelId)
        cartNotificationBuilder.setContentTitle(cartNotificationTitle)
        cartNotificationBuilder.setContentText(cartNotificationBody)
        cartNotificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
        cartNotificationBuilder.setAutoCancel(true)
        cartNotificationBuilder.setContentIntent(pendingIntent)

        var cartNotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The fixed id 0 makes each new message replace the previous notification from this
        // service instead of stacking.
        cartNotificationManager.notify(0, cartNotificationBuilder.build())

    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is only logged here; nothing in this method forwards it.
        Log.e("NEW_TOKEN", token);
    }
}
