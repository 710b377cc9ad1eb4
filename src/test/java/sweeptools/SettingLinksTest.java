package sweeptools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evmetro.ui.activity.SettingActivity;
import com.torletor.basetools.ui.activity.SharingActivity;

import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen's link handlers (rate, blog, developer page, privacy policy, share the app, language). */
@RunWith(RobolectricTestRunner.class)
public class SettingLinksTest {

    private SettingActivity settings;

    @Test
    public void eachHandlerOpensItsPage() throws Exception {
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(settings).clearNextStartedActivities();
        assertEquals("market://details?id=" + settings.getPackageName(), click("SettingAppClickListener").getDataString());
        assertEquals("http://blog.exampleapps.example/", click("SettingBlogClickListener").getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleApps", click("SettingDeveloperClickListener").getDataString());
        assertEquals("https://exampleapps.example/privacy-policy/", click("SettingPrivacyPolicyClickListener").getDataString());
        assertEquals(SharingActivity.class.getName(), click("SettingPermissionClickListener").getComponent().getClassName());

        handler("SettingLanguageClickListener").onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(settings.getSupportFragmentManager().findFragmentByTag("language"));
    }

    private Intent click(String name) throws Exception {
        handler(name).onClick(null);
        return shadowOf(settings).getNextStartedActivity();
    }

    private View.OnClickListener handler(String name) throws Exception {
        Constructor<?> c = Class.forName("com.evmetro.ui.activity." + name)
                .getDeclaredConstructor(SettingActivity.class, Ref.IntRef.class, Ref.ObjectRef.class);
        c.setAccessible(true);
        return (View.OnClickListener) c.newInstance(settings, new Ref.IntRef(), new Ref.ObjectRef<>());
    }
}
