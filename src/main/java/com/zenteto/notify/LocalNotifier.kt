/*
 * Shows a local notification built from stored direct chats, and keeps a repeating alarm that
 * triggers that check. saveTimeForShowingNotification checks the hour, then starts
 * sendNotificationList. That method reads the chats asynchronously and passes the first chat's
 * name and up to two messages to postNotification. scheduleNotificationAlarm replaces any earlier
 * schedule for its broadcast. Shared state is limited to the context from AppState and a
 * GroupDatabase opened lazily.
 */
package com.zenteto.notify

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.zenteto.ShowNotificationBrodCast
import com.zenteto.db.GroupDatabase
import com.torletor.basetools.AppState
import com.torletor.basetools.R
import app.util2.AppUtils as Utils
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Shows local notifications built from the stored direct chats, only while the hour of day
 * is between 8 and 20, and schedules a repeating alarm (every 5 minutes) that fires
 * [com.zenteto.ShowNotificationBrodCast].
 */
object LocalNotifier {

    /**
     * getInstance runs only on first access; later calls reuse the stored result.
     */
    private val groupDatabase by lazy {
        GroupDatabase.getInstance(AppState.getContext())
    }

    /** Loads the stored direct chats on an IO thread and shows a notification for them. */
    private fun sendNotificationList() {
        // These holders are filled inside the success callback and read back there to build the
        // title and body.
        var contactName = Ref.ObjectRef<String?>()
        var last = Ref.ObjectRef<String?>()
        var secondMessage = Ref.ObjectRef<String?>()
        try {
            val database = groupDatabase
            // Both the query and the callback run on IO threads, so this method returns before
            // anything is posted. Stream errors reach the second lambda, while the try only covers
            // setting up the subscription.
            database.directChatDao().getByType("directChat").subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(
                    { directChats ->
                        val chat = directChats?.firstOrNull() ?: return@subscribe
                        contactName.element = chat.name
                        last.element = chat.message
                        // getOrNull gives null when there is only one chat, instead of throwing.
                        secondMessage.element = directChats.getOrNull(1)?.message
                        val context = AppState.getContext()
                        // the notification opens the app's launcher activity
                        val launcherClass = context.packageManager
                                .getLaunchIntentForPackage(context.packageName)?.component?.className ?: return@subscribe
                        // With chats A ("hi") and B ("ok"), the body becomes "hi\nok". With a
                        // single chat, listOfNotNull drops the null second message and the body is
                        // just "hi".
                        postNotification(
                                5001,
                                launcherClass,
                                contactName.element ?: "",
                                listOfNotNull(last.element, secondMessage.element).joinToString("\n")
                        )
                    },
                    { throwable ->
                        Log.d("LOCAL_NOTIFICATION", "notificationList: ${throwable?.message}")
                    }
            )
        } catch (e: Exception) {
            // Catches synchronous failures while building the query; nothing is retried.
            Log.d("LOCAL_NOTIFICATION", "notificationList: ${e.message}")
        }
    }

    /**
     * Class.forName throws this if the given class name can't be loaded.
     */
    @Throws(ClassNotFoundException::class)
    private fun postNotification(notificationId: Int, className: String, title: String, text: String) {
        val context = AppState.getContext()
        val intent = Intent(context, Class.forName(className))
        // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TASK
        // together with it drops the app's existing task when the notification is tapped.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val bitmap = Utils.drawableToBitmap(context.resources?.getDrawable(R.drawable.whats_tool_logo))
        // Request code 5001 with flags 0 makes repeated calls return the same PendingIntent while
        // it exists.
        val pendingIntent = PendingIntent.getActivity(context, 5001, intent, 0)
        // From Android O on, the notification only appears if a channel with this id has been
        // created.
        val builder = NotificationCompat.Builder(context, "NotifyTalreNix")
                .setLargeIcon(bitmap)
                .setSmallIcon(R.drawable.ic_talrenix_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
        // PRIORITY_MAX only matters before Android O; from O on, the channel's importance decides.
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("NotifyTalreNix")
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
        }
        // Each post uses the same id, so it replaces the earlier notification from this method
        // instead of adding another.
        notificationManager.notify(notificationId, builder.build())
    }

    /**
     * The range 8..20 is inclusive and uses the default time zone. So 20:59 still posts, while
     * 21:00 and 7:59 do nothing.
     */
    fun saveTimeForShowingNotification() {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        if (hour in 8..20) {
            Log.d("LOCAL_NOTIFICATION", "saveTimeForShowingNotification: true")
            sendNotificationList()
        }
    }

    fun scheduleNotificationAlarm() {
        val context = AppState.getContext()
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Request code 5002 keeps this broadcast's PendingIntent separate from the notification's
        // 5001.
        val pendingIntent = PendingIntent.getBroadcast(
                context, 5002,
                Intent(context, ShowNotificationBrodCast::class.java), 0
        )
        // Cancelling clears any earlier schedule first. RTC doesn't wake the device, and inexact
        // repeating lets the system batch alarms, so the 300000 ms (5 minute) interval is
        // approximate.
        alarmManager.cancel(pendingIntent)
        // repeats every 5 minutes
        alarmManager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis(), 300000L, pendingIntent)
    }
}
