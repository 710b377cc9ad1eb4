package sweeptools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.evmetro.AccessibilityPermission;
import com.evmetro.ui.activity.StartingBulkDetilsActivity;
import com.torletor.basetools.login.LoginActivity;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util2.PreferenceUtils;

/** Bulk sending intro: four steps, then the accessibility screen; its buttons open the settings or go on to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Test
    public void introStepsLeadToAccessibilityScreen() {
        StartingBulkDetilsActivity activity = Robolectric.buildActivity(StartingBulkDetilsActivity.class).setup().get();
        TextView next = activity.findViewById(R.id.nextButton);
        TextView step = activity.findViewById(R.id.stepText);
        for (int i = 0; i < 3; i++) next.performClick();
        assertEquals("Step 4:", step.getText().toString());
        assertEquals("Get started", next.getText().toString());

        next.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccessibilityPermission.class.getName(), opened.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantOpensSettingsDenyGoesToSignIn() {
        AccessibilityPermission activity = Robolectric.buildActivity(AccessibilityPermission.class).setup().get();
        activity.findViewById(R.id.grantButton).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // nobody is signed in: deny goes to sign-in and remembers the choice
        activity.findViewById(R.id.denyButton).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("AccessibilityDeny", PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "ACCOUNT_TYPE"));
        assertTrue(PreferenceUtils.getBoolean(RuntimeEnvironment.getApplication(), "IsClickedDenyBtn"));
        assertTrue(activity.isFinishing());
    }
}
