/*
 * Handles a scheduled-campaign broadcast by reading the Campaign parcelled into the intent and
 * getting CampaignControlActivity started with it, set to auto-start. When the screen is on, it
 * posts a high-priority notification whose tap opens that activity. Otherwise, including when no
 * context is given, it tries to start the activity directly. The notification channel is created
 * on each broadcast, so it exists before the notification is built.
 */
package com.zenteto

import constants.keys.AppConstant
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.zenteto.db.campaign.Campaign
import utils.ScreenUtils

class ScheduleReceiver : BroadcastReceiver() {
    private val tag = "ScheduleReceiver"

    /**
     * Creating a channel with an ID that already exists does not add a duplicate, so calling this
     * on every broadcast still leaves a single channel under that ID.
     */
    private fun createNotificationChannel(context: Context) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(
            "TalreNix_Schedule", "TalreNix2.0", importance
        ).apply {
            description = "Schedule msg notification"
        }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        if (context != null) {
            createNotificationChannel(context)
        }
        // API 33 added the typed overload, and older releases use the deprecated untyped one.
        // Either way campaignData is null when the extra is missing, and that null is still
        // forwarded to the activity.
        val campaignData: Campaign? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //data: The Intent from which to retrieve.
            //key: The name of the parcelable extra to retrieve.
            //T: The type of the parcelable data.
            intent?.getParcelableExtra(AppConstant.CAMPAIGN_DATA_KEY, Campaign::class.java)
        } else {
            @Suppress("DEPRECATION") intent?.getParcelableExtra(AppConstant.CAMPAIGN_DATA_KEY)
        }
        // This value is used only for the log line. The branch below queries the screen state
        // again.
        val isScreenOn = context?.let { ScreenUtils.isScreenOn(it) }
        Log.i(tag, "onReceiveInit: $campaignData, $isScreenOn, ${intent?.action}")
        // With the screen on, a notification waits for a tap. With it off, the activity is
        // launched at once.
        if (context != null && ScreenUtils.isScreenOn(context)) {
            // Create the intent that will be wrapped by the PendingIntent
            val resultIntent = Intent(context, CampaignControlActivity::class.java).apply {
                putExtra(AppConstant.CAMPAIGN_DATA_KEY, campaignData)
                putExtra("IS_DUPLICATE_CAMPAIGN", false)
                // The campaign and AUTO_START extras tell CampaignControlActivity what to run. The
                // else branch sends the same three extras.
                putExtra("AUTO_START", true)
                // NEW_TASK is needed to start an activity from a receiver's context. CLEAR_TASK
                // then replaces any existing task for it.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

// PendingIntent to launch the activity
            val resultPendingIntent = PendingIntent.getActivity(
                context,
                0, // Request code
                resultIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

// Build the notification
            val notification = NotificationCompat.Builder(context, "TalreNix_Schedule")
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setContentTitle("Schedule message reminder ⏰")
                .setContentText("Click here to start scheduled bulk message")
                .setContentIntent(resultPendingIntent)
                .setAutoCancel(true)  // Cancels notification after being tapped
                .setPriority(NotificationCompat.PRIORITY_HIGH) // Set priority to high
                .build()

// Show the notification
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The fixed ID 1 means a newer reminder replaces one still showing. Together with
            // request code 0 and FLAG_UPDATE_CURRENT on the PendingIntent, this means only the
            // latest campaign's extras can be reached from the notification.
            notificationManager.notify(
                1,
                notification
            ) // 1 is the notification ID, which should be unique
        } else {
            Log.i(tag, "onReceive: Screen ON1")
            // Reached when the screen is off or context is null. The activity is opened directly,
            // without a notification.
            val resultIntent = Intent(context, CampaignControlActivity::class.java).apply {
                putExtra(AppConstant.CAMPAIGN_DATA_KEY, campaignData)
                putExtra("IS_DUPLICATE_CAMPAIGN", false)
                putExtra("AUTO_START", true)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
// Start the activity
            context?.startActivity(resultIntent)
            Log.i(tag, "onReceive: Screen ON")
        }

    }
}
