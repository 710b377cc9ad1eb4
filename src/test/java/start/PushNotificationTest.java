package start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.evmetro.notification.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A pushed message becomes a notification whose tap opens the screen or link the message names. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /** The posted notification with the given title (ids are random, so two may replace each other). */
    private static Notification posted(String title) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications().stream()
                .filter(n -> title.equals(shadowOf(n).getContentTitle().toString())).findFirst().get();
    }

    private static Intent tapOf(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void pushedMessagesPostNotificationsThatOpenTheirTarget() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle tool = new Bundle();
        tool.putString("title", "Quick replies");
        tool.putString("body", "Save your answers once");
        tool.putString("activity", "com.whatsapptool.QuickReplyActivity");
        tool.putString("notification_data", "qr");
        service.onMessageReceived(new RemoteMessage(tool));
        Notification first = posted("Quick replies");
        assertEquals("Save your answers once", shadowOf(first).getContentText().toString());
        assertEquals("com.whatsapptool.QuickReplyActivity", tapOf(first).getAction());
        assertEquals("qr", tapOf(first).getStringExtra("notification_data"));

        Bundle link = new Bundle();
        link.putString("title", "Offer");
        link.putString("clickAction", "https://offers.example/new-year");
        service.onMessageReceived(new RemoteMessage(link));
        Intent opens = tapOf(posted("Offer"));
        assertEquals(Intent.ACTION_VIEW, opens.getAction());
        assertEquals(Uri.parse("https://offers.example/new-year"), opens.getData());
    }
}
