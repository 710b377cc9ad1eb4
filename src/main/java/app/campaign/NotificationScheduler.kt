/*
 * Posts at most one promotional local notification, picked by the first stored feature key that is
 * still absent, and sets up a repeating alarm aimed at a broadcast receiver.
 * scheduleRepeatingAlarm registers an inexact wakeup alarm about every five minutes.
 * showDaytimeNotifications checks the local hour and then runs three key lookups. Each lookup runs
 * only inside the success callback of the one before it. postNotification builds a notification
 * that opens an activity named by a string. All of these share one lazily created database and the
 * application-wide context.
 */
package app.campaign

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
import app.feedback.AppContext
import com.torletor.basetools.R
import app.util2.AppUtils
import com.zenteto.ShowNotificationBrodCast
import com.zenteto.db.GroupDatabase
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

class NotificationScheduler {
    companion object {
        /**
         * Created on first access, so nothing opens the database until a key check runs.
         */
        private val database by lazy { GroupDatabase.getInstance(AppContext.getContext()) }

        // Checks the feature keys in turn and posts a notification for the first one that is not set.
        private fun observeDirectChatKeys() {


            // Declared outside the callbacks so every nested subscription writes the same vars;
            // each is assigned just before the !! reads, so those assertions hold.
            var activityName: String? = null
            var notificationTitle: String? = null
            var notificationContent: String? = null
            try {
                // Both subscribeOn and observeOn use the IO scheduler, so the read and every
                // callback, including postNotification, run off the main thread.
                database.keyDao()
                    .hasKey("directChat")
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({
                        // A false emission means the key is not stored, so this feature is
                        // announced and the remaining keys are never queried.
                        if (!it) {
                            activityName = "com.zenteto.WelcomeActivity"
                            notificationTitle = "No need to save contact."
                            notificationContent = "You can direct chat with Whatsapp number"
                            postNotification(
                                5000,
                                activityName!!,
                                notificationTitle!!,
                                notificationContent!!
                            )
                        } else {
                            // Reached only after the first key exists; errors from this lookup and
                            // the next are dropped by their empty handlers.
                            database.keyDao()
                                .hasKey("multipleWAKey")
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .subscribe({
                                    if (!it) {
                                        activityName = "com.zenteto.WelcomeActivity"
                                        notificationTitle = "WhatsWeb, Multiple WhatsApp Account"
                                        notificationContent =
                                            "You can use multiple WhatsApp Account. Scan the QR code to start using."
                                        postNotification(
                                            5000,
                                            activityName!!,
                                            notificationTitle!!,
                                            notificationContent!!
                                        )
                                    } else {
                                        // Last check in the chain; when all three keys exist,
                                        // nothing is posted.
                                        database.keyDao()
                                            .hasKey("deleteMsgKey")
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(Schedulers.io())
                                            .subscribe({
                                                if (it.not()) {
                                                    activityName = "com.zenteto.WelcomeActivity"
                                                    notificationTitle =
                                                        "Recover WhatsApp Delete Message"
                                                    notificationContent =
                                                        "Allow Notification Access to recover deleted Message. → Allow Notification "
                                                    postNotification(
                                                        5000,
                                                        activityName!!,
                                                        notificationTitle!!,
                                                        notificationContent!!
                                                    )
                                                }
                                            }, {})
                                    }
                                }, {})
                        }
                    }, {
                        // Only errors emitted by the first lookup reach this log; exceptions
                        // thrown while building the chain go to the catch below.
                        Log.d(
                            "LOCAL_NOTIFICATION",
                            "notificationList: " + it.message
                        )
                    })

            } catch (e: Exception) {
                Log.d("LOCAL_NOTIFICATION", "notificationList: " + e.message.toString())
            }
        }

        /**
         * name must be a fully qualified class name for Class.forName, which throws
         * ClassNotFoundException otherwise; clear-task plus new-task starts the activity in a
         * fresh task, as needed when starting from a non-activity context.
         */
        private fun postNotification(id: Int, name: String, title: String, content: String) {
            val context = AppContext.getContext()
            val mainRecentAct: Intent =
                Intent(context, Class.forName(name)).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
            val manager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val largeIcon = AppUtils.drawableToBitmap(context.resources?.getDrawable(R.drawable.whats_tool_logo))
            // Request code 5001 is fixed, so every post reuses one pending intent; FLAG_IMMUTABLE
            // is added only above API 30, as Android 12 requires a mutability flag.
            val pendingIntent = PendingIntent.getActivity(
                context,
                5001,
                mainRecentAct,
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) PendingIntent.FLAG_IMMUTABLE else 0
            )
            // On API 26 and later the "NotifyTalreNix" channel must exist, or the notification is
            // not shown.
            val notification = NotificationCompat.Builder(context, "NotifyTalreNix")
                .setLargeIcon(largeIcon)
                .setSmallIcon(R.drawable.ic_talrenix_notification)
                .setContentTitle(title)
                .setContentText(content)
                .setStyle(NotificationCompat.BigTextStyle().bigText(content))
                .setDefaults(-1)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true).apply {
                    // setDefaults(-1) is DEFAULT_ALL (default sound, vibration and lights), and
                    // PRIORITY_MAX applies only below API 26; from 26 the channel's importance
                    // decides instead.
                    setPriority(NotificationCompat.PRIORITY_MAX)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        setChannelId("NotifyTalreNix")
                        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                        val audioAttrs = AudioAttributes.Builder().setUsage(
                            AudioAttributes.USAGE_NOTIFICATION_RINGTONE
                        )
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build()
                    }
                }.build()
            // Every caller passes 5000, so a new notification replaces the previous one instead of
            // stacking.
            manager.notify(id, notification)
        }

        fun showDaytimeNotifications() {

            val addTimeCalendar = Calendar.getInstance()
            val hourOfDay = addTimeCalendar[Calendar.HOUR_OF_DAY]
            // The range is inclusive of whole hours, so 20:59 proceeds while 21:00 and 7:59 do
            // nothing.
            if (hourOfDay in 8..20) {
                Log.d("LOCAL_NOTIFICATION", "saveTimeForShowingNotification: true")
                observeDirectChatKeys()
            }

        }

        fun scheduleRepeatingAlarm() {
            val context = AppContext.getContext()
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val broadcastIntent =
                Intent(context, ShowNotificationBrodCast::class.java)
            // The same request code and receiver intent yield the same PendingIntent on each call,
            // so the cancel below clears any earlier schedule and repeated calls keep a single
            // alarm.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                5002,
                broadcastIntent,
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) PendingIntent.FLAG_IMMUTABLE else 0
            )
            alarmManager.cancel(pendingIntent)
            val currentTimeMillis = System.currentTimeMillis()
            // 1000 * 60 is computed as Int, then widened by the Long 5, giving 300,000 ms.
            val fiveMinute = 1000 * 60 * 5.toLong()

            // The first trigger is now, so the receiver can fire almost at once; inexact repeating
            // lets the system batch deliveries, so actual spacing may differ from five minutes.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, currentTimeMillis, fiveMinute, pendingIntent)
        }
    }
}
