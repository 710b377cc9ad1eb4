/*
 * Builds and posts a local notification from an intent, a title, a message and an optional image
 * URL, using WhatsApplication.context for every system call. showNotification wraps the intent in
 * a one-shot PendingIntent. It then builds either a big-text notification or, when imageUrl is
 * set, a big-picture notification whose bitmap Glide loads synchronously. It makes sure a channel
 * keyed by the app_name string exists on O and later, then posts under a random id.
 * cancelNotifications removes every notification the app currently shows.
 */
package com.evmetro.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.evmetro.R
import com.evmetro.WhatsApplication
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.Random
import java.util.concurrent.ExecutionException

class NotificationSender(
    private val intent: Intent,
    private val title: String,
    private val message: String,
    private val imageUrl: String?
) {
    /**
     * Resolved once when the object is constructed and shared by both methods.
     */
    private val notificationManager: NotificationManager =
        WhatsApplication.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun cancelNotifications() {
        notificationManager.cancelAll()
    }

    /**
     * The declared exceptions come from Glide's Future.get() in the image branch, which blocks the
     * calling thread until the bitmap is ready or the load fails.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun showNotification() {
        // Assignment replaces any flags the caller set on the intent. NEW_TASK is required to
        // start an activity from a non-activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val ctx = WhatsApplication.context
        // Current millis truncated to Int gives a request code that usually differs per call, so
        // separate notifications keep distinct PendingIntents instead of sharing one.
        val pendingIntent =
            PendingIntent.getActivity(
                ctx,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_ONE_SHOT
            )

        // The channel id is the app_name string, so changing that string moves notifications to a
        // new channel.
        val channelId = ctx.getString(R.string.app_name)
        val notificationSoundUri: Uri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder: NotificationCompat.Builder
        // Only null takes the text branch; an empty string still goes to Glide.
        if (imageUrl == null) {

            notificationBuilder = NotificationCompat.Builder(ctx, channelId)
            notificationBuilder.setSmallIcon(R.drawable.ic_talrenix_notification)
            notificationBuilder.setSubText(ctx.getString(R.string.app_name))
            notificationBuilder.setWhen(System.currentTimeMillis()).setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(pendingIntent).setContentTitle(title)
                .setContentText(message).setSound(notificationSoundUri)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        ctx.resources,
                        R.mipmap.ic_launcher
                    )
                )
        } else {
            // Blocks until the image is loaded so it can be shown as a big picture
            val notifyImage = Glide.with(ctx).asBitmap()
                .load(imageUrl).apply(
                    RequestOptions().placeholder(R.drawable.ic_image).error(R.drawable.ic_image)
                        .centerCrop().dontAnimate().clone()
                ).thumbnail(0.3f).submit()

            // The image branch sets no large icon. notifyImage.get() below waits here, and a
            // failed load surfaces as ExecutionException, so nothing is posted.
            notificationBuilder = NotificationCompat.Builder(ctx, channelId)
            notificationBuilder.setSmallIcon(R.drawable.ic_talrenix_notification)
            notificationBuilder.setSubText(ctx.getString(R.string.app_name))
            notificationBuilder.setWhen(System.currentTimeMillis()).setAutoCancel(true)
                .setStyle(NotificationCompat.BigPictureStyle().bigPicture(notifyImage.get()))
                .setContentIntent(pendingIntent).setContentTitle(title)
                .setContentText(message).setSound(notificationSoundUri)
        }

        /*Oreo Notification Channel*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelId, "new whatsapp Status", NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // The id falls in 0..99. A repeated id replaces the earlier notification, so at most 100
        // from this class coexist.
        val id = Random().nextInt(100)
        Log.d("Notification", "sendNotification: $id")

        notificationManager.notify(id, notificationBuilder.build())
    }
}
