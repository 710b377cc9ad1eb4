package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.evmetro.home.SpaceHomeActivity;
import com.evmetro.ui.activity.SplashActivty;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start walked by touch on a phone of 360 by 740 dp: each control is touched at its centre through the window, as
 * a finger does, so a control that is 0 px, off the screen or covered by another view fails here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class SmallPhoneWalkTest {

    @Test
    public void theStartIsWalkedByTouch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivty splash = Robolectric.buildActivity(SplashActivty.class).setup().get();
        Intent launch = shadowOf(splash).getNextStartedActivity();
        ActivityController<SpaceHomeActivity> start = Robolectric.buildActivity(SpaceHomeActivity.class, launch).setup();
        SpaceHomeActivity home = start.get();
        idle();

        // Sign-in: the login screen's button opens its sheet, whose email row opens the email form.
        Activity login = assertOpens(start, R.id.proileLayout, "com.torletor.basetools.login.LoginActivity").get();
        touch(login, login.findViewById(R.id.getStartCardBtn));
        Dialog sheet = ShadowDialog.getLatestDialog();
        touch(sheet.getWindow().getDecorView(), sheet.findViewById(R.id.loginWithEmail));
        assertEquals("com.torletor.basetools.LoginWithEmailPassword",
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertOpens(start, R.id.needHelp, "com.torletor.basetools.ui.activity.PremiumActivity");
        assertOpens(start, R.id.SearchToolBtn, "com.evmetro.toolsearch.SearchToolsActivity");
        assertOpens(assertOpens(start, R.id.settingImg, "com.evmetro.ui.activity.SettingActivity"), R.id.loginView,
                "com.torletor.basetools.login.LoginActivity");

        // The home list's status card: its four buttons lie side by side, each reached by a touch.
        View card = ((RecyclerView) home.getSupportFragmentManager().findFragmentById(R.id.frame).getView()).getChildAt(0);
        assertOpens(start, card.findViewById(R.id.button1), "com.evmetro.statussaver.WhatsAppStatusSaverActivity");
        assertOpens(start, card.findViewById(R.id.button2), "com.evmetro.statussaver.WtDownloadActivity");
        assertOpens(start, card.findViewById(R.id.button3), "com.evmetro.ui.activity.VideoSelectionActivity");
        assertOpens(start, card.findViewById(R.id.button4), "com.evmetro.statussaver.WhatsAppStatusSaverActivity");

        touch(home, home.findViewById(R.id.chatAction));
        assertEquals(app.home.ChatTabsFragment.class, shown(home));
        touch(home, home.findViewById(R.id.bulkAction));
        assertEquals(app.prinenor.HomeFragment.class, shown(home));
        assertOpens(start, R.id.bulkCampaigns, "com.zenteto.campaign.CampaignsActivity");
        assertOpens(assertOpens(start, R.id.manageContact, "com.zenteto.ManageSelectionActivity"), R.id.groupSelectionLayout,
                "com.zenteto.GroupActivity");
        touch(home, home.findViewById(R.id.statusAction));
        assertEquals(app.home.StatusTabsFragment.class, shown(home));
        // With no statuses found, the folder dialog asks for access; its Close button is reached by a touch.
        Dialog folder = ShadowDialog.getLatestDialog();
        touch(folder.getWindow().getDecorView(), folder.findViewById(R.id.btn_close));
        assertTrue("the folder dialog stays open", !folder.isShowing());
        touch(home, home.findViewById(R.id.homeAction));
        assertEquals(app.home.HomeFragment.class, shown(home));
    }

    private static Class<?> shown(SpaceHomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.frame).getClass();
    }

    /**
     * Touches the control and returns the screen it opens, started as Android starts it; then the user comes back
     * to the touched screen, which is stopped and resumed as Android does.
     */
    private static ActivityController<? extends Activity> assertOpens(ActivityController<? extends Activity> screen, int id,
            String next) {
        return assertOpens(screen, screen.get().findViewById(id), next);
    }

    private static ActivityController<? extends Activity> assertOpens(ActivityController<? extends Activity> screen,
            View control, String next) {
        touch(screen.get(), control);
        Intent started = shadowOf(screen.get()).getNextStartedActivity();
        assertTrue(name(control) + " opened nothing", started != null);
        assertEquals(next, started.getComponent().getClassName());
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next);
            ActivityController<? extends Activity> opened = Robolectric.buildActivity(type, started).setup();
            idle();
            screen.pause().stop().restart().start().resume();
            idle();
            return opened;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void touch(Activity screen, View control) {
        touch(screen.getWindow().getDecorView(), control);
    }

    /** A finger's tap at the control's centre, dispatched to its window: it must be on screen and have a size. */
    private static void touch(View window, View control) {
        int[] at = new int[2];
        control.getLocationInWindow(at);
        String name = name(control);
        assertTrue(name + " is 0 px", control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        assertTrue(name + " is off the screen at " + x + "," + y, x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight());
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle();
    }

    private static String name(View control) {
        return control.getResources().getResourceEntryName(control.getId());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
