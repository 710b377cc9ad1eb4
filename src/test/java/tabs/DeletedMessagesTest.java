package tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.evmetro.undelete.WhatsAppNotificationListener;
import com.evmetro.undelete.db.WaMessage;
import com.evmetro.undelete.db.WaMessageDatabase;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The notification listener keeps WhatsApp messages and recovers the one its sender deletes. */
@RunWith(RobolectricTestRunner.class)
public class DeletedMessagesTest {

    @After
    public void closeDatabases() throws Exception {
        Databases.reset();
    }

    static StatusBarNotification whatsApp(String title, String text, long when) {
        Notification notification = new Notification();
        notification.when = when;
        notification.extras = new Bundle();
        notification.extras.putString(Notification.EXTRA_TITLE, title);
        notification.extras.putCharSequence(Notification.EXTRA_TEXT, text);
        return new StatusBarNotification("com.whatsapp", "com.whatsapp", 1, null, 0, 0, 0,
                notification, Process.myUserHandle(), when);
    }

    static List<WaMessage> messagesOf(String name) throws InterruptedException {
        WaMessageDatabase db = WaMessageDatabase.getInstance(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 100; i++) {
            List<WaMessage> messages = db.getMessageDao().getMessagesByName(name).subscribeOn(Schedulers.io()).blockingGet();
            if (!messages.isEmpty()) return messages;
            Thread.sleep(20);
        }
        return db.getMessageDao().getMessagesByName(name).subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void aMessageIsStoredAndMarkedWhenItsSenderDeletesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WhatsAppNotificationListener listener = Robolectric.buildService(WhatsAppNotificationListener.class).create().get();

        listener.onNotificationPosted(whatsApp("Ann", "see you at 5", 1000L));
        List<WaMessage> stored = messagesOf("Ann");
        assertEquals("see you at 5", stored.get(0).getMessage());

        listener.onNotificationPosted(whatsApp("Ann", "This message was deleted", 1000L));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 100 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Notification recovered = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Ann deleted a message.", recovered.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("see you at 5", recovered.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Thread.sleep(100);
        assertTrue(messagesOf("Ann").get(0).isDeleted());
    }

    @Test
    public void systemNotificationsAndOtherAppsAreNotStored() throws Exception {
        WhatsAppNotificationListener listener = Robolectric.buildService(WhatsAppNotificationListener.class).create().get();
        listener.onNotificationPosted(whatsApp("WhatsApp", "Checking for new messages", 1L));
        listener.onNotificationPosted(whatsApp("Bob", "5 new messages", 2L));
        Thread.sleep(200);
        WaMessageDatabase db = WaMessageDatabase.getInstance(RuntimeEnvironment.getApplication());
        for (WaMessage message : db.getMessageDao().getAllMessages().subscribeOn(Schedulers.io()).blockingGet()) {
            assertTrue(message.getName(), !message.getName().equals("WhatsApp") && !message.getName().equals("Bob"));
        }
    }
}
