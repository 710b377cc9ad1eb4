package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.evmetro.WhatsApplication
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R
import java.util.Random

class DeletedMessageNotifier(
    private val intent: Intent, private val title: String, private val message: String,private val image:Bitmap?
) {
    private val notificationManager =
        WhatsApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun show() {
        // An activity started from outside an activity needs a new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // From API 31 on, a PendingIntent must state its mutability.
        val pendingIntent =  if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            PendingIntent.getActivity(
                WhatsApplication.getAppContext(), 12, intent,
                PendingIntent.FLAG_ONE_SHOT
            )
        } else {
            PendingIntent.getActivity(
                WhatsApplication.getAppContext(), 12, intent, PendingIntent.FLAG_IMMUTABLE
            )
        }

        // The channel id is the app name string. Changing it creates a new channel, and settings
        // on the old one are not carried over.
        val channelId = WhatsApplication.getAppContext().getString(R.string.app_name)
        val soundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        var bmpUser = image
        if (bmpUser == null)
            // The default avatar is used when there is no contact picture.
            bmpUser = BitmapFactory.decodeResource(
                WhatsApplication.getAppContext()!!.getResources(),
                com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R.drawable.avatar_contact
            )

        val notificationBuilder =
            NotificationCompat.Builder(
                WhatsApplication.getAppContext(), channelId
            ).apply {
                setSmallIcon(com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R.drawable.ic_talrenix_notification)
                setTicker(
                    WhatsApplication.getAppContext()
                        .getString(com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R.string.deleted_message_recovered_ticker_name)
                )
                setWhen(System.currentTimeMillis())
                setAutoCancel(true)
                // Expanding the notification shows the full message text.
                setStyle(NotificationCompat.BigTextStyle().bigText(message))
                setContentIntent(pendingIntent)
                setContentTitle(title)
                setContentText(message)
                setSound(soundUri)
                setLargeIcon(bmpUser)
            }

        // Channels exist only from API 26. Creating one with an existing id leaves its importance
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId, "recover deleted message", NotificationManager.IMPORTANCE_DEFAULT
            )

            notificationManager.createNotificationChannel(channel)
        }

        // Ids fall in 0..99. A new alert with an id still showing replaces that notification.
        val notificationID = Random().nextInt(100)
        Log.d("Notification", "send deleted message: $notificationID")
        notificationManager.notify(notificationID, notificationBuilder.build())
    }
}
