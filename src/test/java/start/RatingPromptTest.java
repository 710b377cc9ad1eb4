package start;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.campaign.RatingManager;
import app.util2.PreferenceUtils;

import com.evmetro.home.SpaceHomeActivity;
import com.zenteto.db.GroupDatabase;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tabs.Databases;

/** Leaving the home screen adds the session to the time spent in the app; past ten minutes it asks for a rating. */
@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest {
    private static final String OPEN = PreferenceUtils.AppPrefKey.AppOpenTime.name();
    private static final String TOTAL = PreferenceUtils.AppPrefKey.CountTotalSpendTimeInApp.name();

    @After
    public void tearDown() throws Exception {
        Databases.reset();
    }

    @Test
    public void afterTenMinutesInTheAppLeavingHomeAsksForARating() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtils.putBoolean(app, "isRatingDialogViewShow", true);
        SpaceHomeActivity home = Robolectric.buildActivity(SpaceHomeActivity.class).setup().get();
        await(() -> stored(OPEN) != null);
        String opened = String.valueOf(System.currentTimeMillis() - 11 * 60_000L);
        new RatingManager().saveKeyValue(app, OPEN, opened);
        await(() -> opened.equals(stored(OPEN)));

        home.onBackPressed();
        await(() -> stored(TOTAL) != null);
        home.onBackPressed();
        await(() -> home.getSupportFragmentManager().findFragmentByTag("RatingDialog") != null);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("RatingDialog"));
    }

    private static String stored(String key) {
        String value = GroupDatabase.getInstance(RuntimeEnvironment.getApplication()).keyValueDao().getValue(key)
                .subscribeOn(Schedulers.io()).onErrorReturnItem("").blockingGet();
        return value.isEmpty() ? null : value;
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
