package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.feedback.AppContext;
import com.evmetro.home.SpaceHomeActivity;
import com.evmetro.ui.activity.SplashActivty;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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

    @Test
    public void backThenCloseLeavesTheApp() {
        SpaceHomeActivity home = Robolectric.buildActivity(SpaceHomeActivity.class).setup().get();
        home.onBackPressed();
        for (Dialog sheet : ShadowDialog.getShownDialogs()) {
            if (sheet.findViewById(R.id.frame_close) != null) sheet.findViewById(R.id.frame_close).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle(); // the sheet's dismiss listener
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertTrue(home.isFinishing());
    }
}
