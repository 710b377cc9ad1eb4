package tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.home.ChatTabsFragment;
import app.prinenor.DeletedMessagesFragment;
import app.prinenor.NotificationAccessFragment;
import app.ui.ViewIds;
import com.evmetro.WhatsApplication;
import com.evmetro.undelete.WhatsAppNotificationListener;
import com.evmetro.undelete.adapter.ChatAdapter;
import com.evmetro.undelete.db.WaMessage;
import com.evmetro.undelete.db.WaMessageDao;
import com.evmetro.undelete.db.WaMessageDatabase;
import com.zenteto.DirectChatFragment;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat tab: direct chat to an unsaved number, and the deleted-messages page behind notification access. */
@RunWith(RobolectricTestRunner.class)
public class ChatTabTest {

    @After
    public void closeDatabases() throws Exception {
        Databases.reset();
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    @Test
    public void directChatOpensWhatsAppWithTheNumberAndMessage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DirectChatFragment fragment = DirectChatFragment.Factory.create();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ((EditText) fragment.requireView().findViewById(ViewIds.phoneInput)).setText("9876543210");
        ((EditText) fragment.requireView().findViewById(ViewIds.messageInput)).setText("Hello there");
        fragment.requireView().findViewById(ViewIds.sendButton).performClick();

        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("whatsapp://send?phone=919876543210&text=Hello%20there", chat.getData().toString());
    }

    @Test
    public void theDeletedMessagesPageAsksForAccessUntilTheListenerIsEnabled() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatTabsFragment tabs = ChatTabsFragment.newInstance(null);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        assertTrue(child(tabs, DirectChatFragment.class) != null);

        tabs.binding.chatPager.setCurrentItem(1, false);
        assertTrue(child(tabs, NotificationAccessFragment.class) != null);

        // Access granted: the page lists the stored chats, one row a sender.
        WaMessageDao dao = WaMessageDatabase.getInstance(activity).getMessageDao();
        Completable.fromAction(() -> dao.insertMessage(new WaMessage(0, "Ann", "see you", "com.whatsapp", 5L, true)))
                .subscribeOn(Schedulers.io()).blockingAwait();
        ComponentName listener = new ComponentName(activity, WhatsAppNotificationListener.class);
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners", listener.flattenToString());
        WhatsApplication.getBus().post("Reload_Fragment");
        DeletedMessagesFragment deleted = child(tabs, DeletedMessagesFragment.class);
        assertNull(child(tabs, NotificationAccessFragment.class));
        ChatAdapter chats = (ChatAdapter) deleted.binding.recyclerView.getAdapter();
        for (int i = 0; i < 100 && chats.getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Ann", chats.getItems().get(0).getName());

        // Delete all: the list gives way to the empty-chat layout.
        deleted.binding.deleteAllView.performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && deleted.binding.noChatMessageLayout.getVisibility() != android.view.View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Deleted", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(android.view.View.GONE, deleted.binding.recyclerView.getVisibility());
    }
}
