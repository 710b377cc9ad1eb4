package bulk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zenteto.QuickReplyActivity;
import com.zenteto.QuickReplyDialogFragment;
import com.zenteto.QuickReplyFragment;
import com.zenteto.R;
import com.zenteto.constants.MessageExtra;
import com.zenteto.model.QuickReply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.dao.QuickReplyRepository;
import localapi.LocalApiServer;

/** Quick replies: templates from the network, saved replies from the store, add dialog, pick mode. */
@RunWith(RobolectricTestRunner.class)
public class QuickReplyTest {
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        BulkTestSupport.freshGroupDatabase();
        server = LocalApiServer.install();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        BulkTestSupport.freshGroupDatabase();
    }

    private static QuickReplyFragment fragmentOf(Activity activity) {
        return (QuickReplyFragment) ((QuickReplyActivity) activity).getSupportFragmentManager().findFragmentByTag("quickReply");
    }

    @Test
    public void templatesAndSavedRepliesShowAndTheAddDialogSaves() throws Exception {
        QuickReply saved = new QuickReply();
        saved.setMessage("See you at five");
        new QuickReplyRepository(RuntimeEnvironment.getApplication()).saveReply(saved);

        Intent intent = new Intent("com.whatsapptool.QuickReplyActivity")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<QuickReplyActivity> controller = Robolectric.buildActivity(QuickReplyActivity.class, intent).setup();
        QuickReplyActivity activity = controller.get();
        QuickReplyFragment fragment = fragmentOf(activity);
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        TabLayout tabs = fragment.requireView().findViewById(R.id.tabLayout);
        BulkTestSupport.await(() -> fragment.getTemplateReplies().size() >= 4);
        assertEquals(4, fragment.getTemplateReplies().size());
        assertEquals("Greeting", fragment.getTemplateReplies().get(0).getCategory());

        // Saved tab: the stored reply; Templates tab: the four downloaded ones.
        tabs.getTabAt(1).select();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("See you at five", fragment.getSavedReplies().get(0).getMessage());
        tabs.getTabAt(0).select();
        assertEquals(4, list.getAdapter().getItemCount());

        // Add a reply through the dialog the floating button opens.
        fragment.requireView().findViewById(R.id.addButton).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        QuickReplyDialogFragment dialog = (QuickReplyDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Dialog Fragment");
        ((EditText) dialog.requireView().findViewById(R.id.messageInput)).setText("On my way");
        dialog.requireView().findViewById(R.id.saveButton).performClick();
        assertEquals(2, new QuickReplyRepository(activity).getAllQuickReplies().size());
        assertEquals("On my way", fragment.getSavedReplies().get(1).getMessage());
    }

    @Test
    public void pickModeHandsTheTappedReplyBack() throws Exception {
        QuickReply saved = new QuickReply();
        saved.setMessage("See you at five");
        new QuickReplyRepository(RuntimeEnvironment.getApplication()).saveReply(saved);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuickReplyActivity.class)
                .putExtra(MessageExtra.SELECT_QUICK_REPLY.name(), true);
        QuickReplyActivity activity = Robolectric.buildActivity(QuickReplyActivity.class, intent).setup().get();
        QuickReplyFragment fragment = fragmentOf(activity);
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        BulkTestSupport.await(() -> !fragment.getTemplateReplies().isEmpty());
        ((TabLayout) fragment.requireView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("See you at five", shadowOf(activity).getResultIntent().getStringExtra(MessageExtra.MESSAGE.name()));
    }
}
