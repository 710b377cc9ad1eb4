package campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.zenteto.CampaignControlActivity;
import com.zenteto.ScheduleReceiver;
import com.zenteto.db.SendMode;
import com.zenteto.db.campaign.Campaign;
import com.zenteto.services.BulkAutoMessageService;

import constants.keys.AppConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A scheduled campaign: started at once while the screen is off, else a reminder to start it. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleReceiverTest {
    private Application app;
    private Intent alarm;

    @Before
    public void setUp() throws Exception {
        CampaignTestSupport.freshSelectionStore();
        app = RuntimeEnvironment.getApplication();
        Campaign campaign = new Campaign();
        campaign.setCampaignName("Night");
        campaign.setMessage("Hello {FirstName}");
        campaign.setSendMode(SendMode.AUTO.name());
        campaign.setSelectedContacts(CampaignTestSupport.contacts("Ann Lee", "5550001"));
        campaign.setTotalContact(1);
        alarm = new Intent(app, ScheduleReceiver.class).putExtra(AppConstant.CAMPAIGN_DATA_KEY, campaign);
    }

    @Test
    public void withTheScreenOffTheCampaignStartsByItself() {
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        new ScheduleReceiver().onReceive(app, alarm);
        Intent control = shadowOf(app).getNextStartedActivity();
        assertEquals(CampaignControlActivity.class.getName(), control.getComponent().getClassName());
        CampaignControlActivity screen = Robolectric.buildActivity(CampaignControlActivity.class, control).setup().get();
        assertEquals("Night", screen.getCampaign().getCampaignName());
        assertEquals(BulkAutoMessageService.class.getName(),
                shadowOf(screen).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void withTheScreenOnTheUserGetsAReminder() {
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(true);
        new ScheduleReceiver().onReceive(app, alarm);
        assertNull(shadowOf(app).getNextStartedActivity());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Schedule message reminder ⏰",
                shadowOf(notifications).getNotification(1).extras.getString("android.title"));

        // A second scheduled campaign's reminder replaces the first; a tap starts that campaign.
        Campaign morning = new Campaign();
        morning.setCampaignName("Morning");
        new ScheduleReceiver().onReceive(app, new Intent(app, ScheduleReceiver.class).putExtra(AppConstant.CAMPAIGN_DATA_KEY, morning));
        Intent tap = shadowOf(shadowOf(notifications).getNotification(1).contentIntent).getSavedIntent();
        assertEquals("Morning", ((Campaign) tap.getParcelableExtra(AppConstant.CAMPAIGN_DATA_KEY)).getCampaignName());
    }
}
