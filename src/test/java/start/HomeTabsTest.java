package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.feedback.AppContext;
import app.home.tools.ChatToolsAdapter;
import app.home.tools.StatusHomeAdapter;
import com.evmetro.home.SpaceHomeActivity;
import com.evmetro.ui.activity.SplashActivty;
import com.evmetro.undelete.WaUsersChatActivity;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen as the launcher opens it: its tabs, its header and its tool cards. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    private static Fragment shown(SpaceHomeActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private static String next(SpaceHomeActivity home) {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherOpensHome() {
        SplashActivty splash = Robolectric.buildActivity(SplashActivty.class).setup().get();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(SpaceHomeActivity.class.getName(), home.getComponent().getClassName());
        Robolectric.buildActivity(SpaceHomeActivity.class, home).setup();
    }

    @Test
    public void tabsOpenTheirFragments() {
        SpaceHomeActivity home = Robolectric.buildActivity(SpaceHomeActivity.class).setup().get();
        assertEquals(app.home.HomeFragment.class, shown(home).getClass());
        home.binding.statusLayout.performClick();
        assertEquals(app.home.StatusTabsFragment.class, shown(home).getClass());
        home.binding.chatLayout.performClick();
        assertEquals(app.home.ChatTabsFragment.class, shown(home).getClass());
        home.binding.bulkLayout.performClick();
        assertEquals(app.prinenor.HomeFragment.class, shown(home).getClass());
        home.binding.homeLayout.performClick();
        assertEquals(app.home.HomeFragment.class, shown(home).getClass());
        assertFalse(AppContext.isUserPaid());
    }

    @Test
    public void headerOpensSearchAndSettings() {
        SpaceHomeActivity home = Robolectric.buildActivity(SpaceHomeActivity.class).setup().get();
        home.binding.searchIcon.performClick();
        assertEquals("com.evmetro.toolsearch.SearchToolsActivity", next(home));
        home.binding.settingIcon.performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals("com.evmetro.ui.activity.SettingActivity", settings.getComponent().getClassName());
        Robolectric.buildActivity(com.evmetro.ui.activity.SettingActivity.class, settings).setup();
    }

    /** The laid-out row of the home list that the given card's holder class shows. */
    private static View card(RecyclerView cards, Class<?> holder) {
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (holder.isInstance(cards.getChildViewHolder(cards.getChildAt(i)))) {
                return cards.getChildAt(i);
            }
        }
        throw new AssertionError("no " + holder.getSimpleName() + " on the home list");
    }

    @Test
    public void statusAndChatCardsOpenTheirScreens() {
        SpaceHomeActivity home = Robolectric.buildActivity(SpaceHomeActivity.class).setup().get();
        RecyclerView cards = (RecyclerView) shown(home).getView();
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 20000);
        View status = card(cards, StatusHomeAdapter.StatusViewHolder.class);
        status.findViewById(R.id.button1).performClick();
        assertEquals("com.evmetro.statussaver.WhatsAppStatusSaverActivity", next(home));
        status.findViewById(R.id.button2).performClick();
        assertEquals("com.evmetro.statussaver.WtDownloadActivity", next(home));
        status.findViewById(R.id.button3).performClick();
        assertEquals("com.evmetro.ui.activity.VideoSelectionActivity", next(home));
        card(cards, ChatToolsAdapter.ChatViewHolder.class).findViewById(R.id.button1).performClick();
        Intent recover = shadowOf(home).getNextStartedActivity();
        assertEquals(WaUsersChatActivity.class.getName(), recover.getComponent().getClassName());
        WaUsersChatActivity chats = Robolectric.buildActivity(WaUsersChatActivity.class, recover).setup().get();
        assertEquals(app.prinenor.DeletedMessagesFragment.class,
                chats.getSupportFragmentManager().findFragmentById(android.R.id.content).getClass());
    }
}
