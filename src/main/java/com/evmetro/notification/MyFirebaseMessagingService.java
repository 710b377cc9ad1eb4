/*
 * Turns incoming Firebase Cloud Messaging data messages into system notifications.
 * onMessageReceived passes a message with a non-empty data map to showNotification. That method
 * reads the title, body and click target from the data map and wraps the target Intent in a
 * one-shot PendingIntent. It then posts a big-text notification, or a big-picture notification
 * when a notification_image URL is present, with the bitmap loaded by Glide before posting. Any
 * exception along the way is caught and printed, and then nothing is posted.
 */
package com.evmetro.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.evmetro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;
import java.util.concurrent.Future;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


  private void showNotification(RemoteMessage remoteMessage) {
    int version = Build.VERSION.SDK_INT;

    try {
      // When a key is missing, title and body stay as empty strings rather than null.
      String title = "";
      String body = "";
      Intent notificationIntent = new Intent();


      // The data map is wrapped in a JSONObject so its has/getString calls can be used; FCM data
      // values are strings, so getString never fails on type here.
      JSONObject data = new JSONObject(remoteMessage.getData());


      if (remoteMessage.getData().size() > 0) {
        if (data.has("title")) {
          title = data.getString("title");
        }
        if (data.has("body")) {
          body = data.getString("body");
        }
        // If both activity and clickAction are present, clickAction is applied second and its
        // action replaces the one set from activity.
        if (data.has("activity")) {
          notificationIntent.setAction(data.getString("activity"));
        }
        // A clickAction starting with "https" opens as a web link; any other value is an action.
        if (data.has("clickAction")) {
          String clickAction = data.getString("clickAction");
          if (clickAction.startsWith("https")) {
            notificationIntent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(clickAction));
          } else {
            notificationIntent.setAction(clickAction);
          }
        }
        if (data.has("notification_data")) {
          notificationIntent.putExtra("notification_data", data.getString("notification_data"));
        }
      } else {

        // This branch reads the notification payload instead; getNotification returns null for a
        // message without one, and the resulting NullPointerException is caught below.
        title = remoteMessage.getNotification().getTitle();
        body = remoteMessage.getNotification().getBody();
        notificationIntent.setAction(remoteMessage.getData().get("activity"));
        notificationIntent.putExtra("notification_data", remoteMessage.getData().get("notification_data"));
      }


      // Needed to start an activity from outside an activity context.
      notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // Each notification gets its own request code, and FLAG_ONE_SHOT lets this pending intent
      // be sent only once.
      int requestCode = (int) System.currentTimeMillis();
      PendingIntent contentIntent = PendingIntent.getActivity(this, requestCode, notificationIntent, PendingIntent.FLAG_ONE_SHOT);

      String channelId = getString(R.string.app_name);
      Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
      NotificationCompat.Builder[] mBuilder = new NotificationCompat.Builder[1];


      // Only the presence of the notification_image key picks the style, so a message with that
      // key always takes the big-picture branch.
      if (!remoteMessage.getData().containsKey("notification_image")) {
        mBuilder[0] = new NotificationCompat.Builder(this, channelId);
        mBuilder[0].setSmallIcon(R.drawable.ic_talrenix_notification);
        mBuilder[0].setSubText(getString(R.string.app_name));
        mBuilder[0].setWhen(System.currentTimeMillis());
        mBuilder[0].setAutoCancel(true);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(body);
        mBuilder[0].setStyle(style);
        mBuilder[0].setContentIntent(contentIntent);

        mBuilder[0].setContentTitle(title);

        mBuilder[0].setContentText(body);
        mBuilder[0].setSound(alarmSound);
        mBuilder[0].setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Creating a channel with an id that already exists leaves a single channel with that id,
        // so running this before every post does not add duplicates.
        if (version >= Build.VERSION_CODES.O) {
          String channelName = "Push";
          NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
          notificationManager.createNotificationChannel(channel);
        }
        // The id is random in 0 to 99; posting with an id whose notification is still shown
        // replaces that notification instead of adding another.
        int num = new Random().nextInt(100);
        Log.d("Notification", "sendNotification: " + num);
        notificationManager.notify(num, mBuilder[0].build());

      } else {
        // The image is loaded synchronously so it can be shown as a big picture.
        Future<Bitmap> futureResponse = Glide.with(this)
            .asBitmap()
            .load(remoteMessage.getData().get("notification_image"))
            .apply(new RequestOptions()
                .placeholder(R.drawable.ic_image)
                .error(R.drawable.ic_image)
                .centerCrop()
                .dontAnimate())
            .thumbnail(0.3f)
            .submit();
        mBuilder[0] = new NotificationCompat.Builder(getApplicationContext(), channelId);
        mBuilder[0].setSmallIcon(R.drawable.ic_stat_toys);
        mBuilder[0].setSubText(getString(R.string.app_name));
        mBuilder[0].setWhen(System.currentTimeMillis());
        mBuilder[0].setAutoCancel(true);
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        // get blocks this thread until Glide delivers the bitmap, so the download overlaps the
        // builder setup above; if loading fails it throws and the catch below skips the
        // notification.
        Bitmap bitmap = futureResponse.get();
        style.bigPicture(bitmap);
        mBuilder[0].setStyle(style);
        mBuilder[0].setContentIntent(contentIntent);

        mBuilder[0].setContentTitle(title);

        mBuilder[0].setContentText(body);
        mBuilder[0].setSound(alarmSound);


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (version >= Build.VERSION_CODES.O) {
          String channelName = "Push";
          NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
          notificationManager.createNotificationChannel(channel);
        }
        int num = new Random().nextInt(100);
        Log.d("Notification", "sendNotification: " + num);
        notificationManager.notify(num, mBuilder[0].build());

      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    super.onMessageReceived(remoteMessage);
    // Only messages with a non-empty data map are handed on; any other message posts nothing from
    // here.
    if (remoteMessage.getData().size() > 0) {
      showNotification(remoteMessage);

    }
  }

  @Override
  public void onNewToken(String token) {
    // The token itself is neither logged nor stored here; only its arrival is recorded.
    super.onNewToken(token);
    Log.e("NEW_TOKEN", "New token received");
  }
}
