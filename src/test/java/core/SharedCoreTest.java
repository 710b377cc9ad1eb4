package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.feedback.AppContext;
import app.util2.PreferenceUtils;
import com.evmetro.WhatsApplication;
import com.torletor.basetools.AppState;
import com.torletor.basetools.settings.SettingKey;
import com.torletor.basetools.util.PrefsHelper;
import com.torletor.basetools.utils.PreferenceHelper;

import com.evmetro.ui.activity.BaseToolsActivity;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SharedCoreTest {

    @Test
    public void startCreatesTheApplicationAndItsBusCarriesALoggedEvent() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof WhatsApplication);
        TestObserver<Object> home = WhatsApplication.rxBus.toObservable().test();

        WhatsApplication.instance.logEvent("ChatFragmentOpen");

        home.assertValue("ChatFragmentOpen");
        assertEquals(RuntimeEnvironment.getApplication(), AppState.getInstance());
    }

    @Test
    public void aValueWrittenThroughOneHelperIsReadThroughAnother() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsHelper.putBoolean(context, PrefsHelper.ConfigKey.file_req_dialog_closed.name(), true);
        PreferenceUtils.putString(context, SettingKey.ACCOUNT_TYPE.name(), "business");

        assertTrue(PreferenceHelper.getBoolean(context, PreferenceHelper.PrefKey.file_req_dialog_closed.name(), false));
        assertEquals("business", PreferenceHelper.getString(context, SettingKey.ACCOUNT_TYPE.name(), ""));
    }

    @Test
    public void premiumIsOnlyARunningPlan() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceUtils.putBoolean(context, SettingKey.IS_PRO_USER.toString(), true);
        AppContext.setProUser(true);
        assertFalse(AppContext.isPremium());

        PreferenceUtils.putString(context, SettingKey.CURRENT_PLAN.name(), "PREMIUM");
        PreferenceUtils.putLong(context, SettingKey.PLAN_END_TIME.name(), System.currentTimeMillis() - 60_000L);
        assertFalse(AppState.isPremium());

        PreferenceUtils.putLong(context, SettingKey.PLAN_END_TIME.name(), System.currentTimeMillis() + 60_000L);
        assertTrue(AppContext.isUserPaid());
        assertTrue(AppState.isProUser());
    }

    @Test
    public void fullScreenAdsAreRequestedOnlyForUsersWithoutARunningPlan() {
        BaseToolsActivity free = Robolectric.buildActivity(BaseToolsActivity.class).setup().get();
        free.showFullScreenAd();
        assertEquals("Loading Ad..", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        Context context = RuntimeEnvironment.getApplication();
        PreferenceUtils.putString(context, SettingKey.CURRENT_PLAN.name(), "PREMIUM");
        PreferenceUtils.putLong(context, SettingKey.PLAN_END_TIME.name(), System.currentTimeMillis() + 60_000L);
        BaseToolsActivity paid = Robolectric.buildActivity(BaseToolsActivity.class).setup().get();
        paid.showFullScreenAd();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
