package campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.evmetro.home.SpaceHomeActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zenteto.WhatsAppAccessibilityService;
import com.zenteto.campaign.CampaignDetailsActivity;
import com.zenteto.constants.ScreenExtra;
import com.zenteto.db.SendMode;
import com.zenteto.db.campaign.Campaign;
import com.zenteto.db.campaign.CampaignState;
import com.zenteto.services.BulkAutoMessageService;

import java.time.Duration;

import localapi.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Automatic sending of a campaign: each confirmed send moves on; a silent service falls back to manual. */
@RunWith(RobolectricTestRunner.class)
public class AutomaticCampaignTest {
    private LocalApiServer server;
    private Application app;
    private String uid;

    @Before
    public void setUp() throws Exception {
        CampaignTestSupport.freshGroupDatabase();
        CampaignTestSupport.freshSelectionStore();
        server = LocalApiServer.install();
        app = RuntimeEnvironment.getApplication();
        uid = CampaignTestSupport.signIn();
        BulkAutoMessageService.setAccessBlocked(false);
        whatsAppAnswers("5550001", "Hello+Ann");
        whatsAppAnswers("5550002", "Hello+Bob");
    }

    @After
    public void tearDown() throws Exception {
        FirebaseAuth.getInstance().signOut();
        server.stop();
        BulkAutoMessageService.setAccessBlocked(false);
        CampaignTestSupport.freshGroupDatabase();
    }

    private void whatsAppAnswers(String number, String text) {
        ResolveInfo whatsApp = new ResolveInfo();
        whatsApp.activityInfo = new ActivityInfo();
        whatsApp.activityInfo.packageName = "com.whatsapp";
        whatsApp.activityInfo.name = "com.whatsapp.Conversation";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://wa.me/" + number + "?text=" + text)).setPackage("com.whatsapp"), whatsApp);
    }

    /** As CampaignStartActivity saved it and the control screen hands it over. */
    private static Campaign campaign(String name) {
        Campaign campaign = new Campaign();
        campaign.setCampaignName(name);
        campaign.setMessage("Hello {FirstName}");
        campaign.setSendMode(SendMode.AUTO.name());
        campaign.setPackageName("com.whatsapp");
        campaign.setState(CampaignState.RUNNING);
        campaign.setSelectedContacts(CampaignTestSupport.contacts("Ann Lee", "5550001", "Bob Roy", "5550002"));
        campaign.setTotalContact(2);
        return campaign;
    }

    private static void elapse(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void eachConfirmedSendMovesToTheNextContactUntilTheCampaignIsComplete() throws Exception {
        Robolectric.buildService(BulkAutoMessageService.class, new Intent(app, BulkAutoMessageService.class)
                .putExtra(ScreenExtra.CAMPAIGN.name(), campaign("Autumn"))).create().startCommand(0, 1);
        assertEquals("Hello Ann", shadowOf(app).getNextStartedActivity().getData().getQueryParameter("text"));
        // The accessibility service pressed WhatsApp's send button.
        WhatsAppAccessibilityService.onMessageSent(app, "com.whatsapp");
        elapse(2);
        assertEquals("Hello Bob", shadowOf(app).getNextStartedActivity().getData().getQueryParameter("text"));
        WhatsAppAccessibilityService.onMessageSent(app, "com.whatsapp");
        elapse(2);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(BulkAutoMessageService.getCampaign());

        CampaignTestSupport.await(() -> CampaignTestSupport.storedCampaigns(server, uid).contains("COMPLETED"));
        String stored = CampaignTestSupport.storedCampaigns(server, uid);
        assertTrue(stored, stored.contains("\"Autumn\"") && stored.contains("COMPLETED") && stored.contains("\"sentSuccessCount\":2"));
    }

    @Test
    public void theBulkTabSendsTheAutomaticSendTotalToTheUsersRecord() throws Exception {
        FirebaseFirestore.getInstance().collection("users").document(uid).set(java.util.Collections.singletonMap("name", "Sender"));
        Robolectric.buildService(BulkAutoMessageService.class, new Intent(app, BulkAutoMessageService.class)
                .putExtra(ScreenExtra.CAMPAIGN.name(), campaign("Winter"))).create().startCommand(0, 1);
        WhatsAppAccessibilityService.onMessageSent(app, "com.whatsapp");
        elapse(2);
        WhatsAppAccessibilityService.onMessageSent(app, "com.whatsapp");
        elapse(2);

        SpaceHomeActivity home = Robolectric.buildActivity(SpaceHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.binding.bulkLayout.performClick();
        Object[] bsc = {null};
        CampaignTestSupport.await(() -> {
            FirebaseFirestore.getInstance().collection("users").document(uid).get().addOnSuccessListener(user -> bsc[0] = user.get("bsc"));
            shadowOf(Looper.getMainLooper()).idle();
            return bsc[0] != null;
        });
        assertEquals(2, ((Number) bsc[0]).intValue());
    }

    @Test
    public void aSilentAccessibilityServiceOffersToGoOnByHand() throws Exception {
        Campaign campaign = campaign("Winter");
        Robolectric.buildService(BulkAutoMessageService.class, new Intent(app, BulkAutoMessageService.class)
                .putExtra(ScreenExtra.CAMPAIGN.name(), campaign)).create().startCommand(0, 1);
        assertEquals("Hello Ann", shadowOf(app).getNextStartedActivity().getData().getQueryParameter("text"));
        elapse(61);
        assertTrue(BulkAutoMessageService.isAccessBlocked());

        // The campaign's report screen (opened from the campaigns list) offers manual mode; it
        // shows the campaign it is opened with, not the contact-less copy the pause uploaded.
        CampaignTestSupport.await(() -> CampaignTestSupport.storedCampaigns(server, uid).contains("PAUSED"));
        for (int i = 0; i < 25; i++) { // the upload's answer reaches the main thread
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        CampaignTestSupport.freshSelectionStore();
        Campaign paused = campaign("Winter");
        paused.setState(CampaignState.PAUSED);
        CampaignDetailsActivity report = Robolectric.buildActivity(CampaignDetailsActivity.class,
                new Intent(app, CampaignDetailsActivity.class).putExtra(ScreenExtra.CAMPAIGN.name(), paused)).setup().get();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] opened = new Intent[1];
        CampaignTestSupport.await(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(SendMode.MANUAL.name(), report.getCampaign().getSendMode());
        assertEquals("Hello Ann", opened[0].getData().getQueryParameter("text"));
        assertEquals(false, BulkAutoMessageService.isAccessBlocked());
    }

    @Test
    public void aRunningAutomaticCampaignPausesAndResumes() {
        Campaign campaign = campaign("Spring");
        campaign.setState(CampaignState.DRAFT);
        com.zenteto.CampaignControlActivity control = Robolectric.buildActivity(com.zenteto.CampaignControlActivity.class,
                new Intent(app, com.zenteto.CampaignControlActivity.class).putExtra(ScreenExtra.CAMPAIGN.name(), campaign)).setup().get();
        android.widget.Button button = control.findViewById(com.zenteto.R.id.btnStartCampaign);
        button.performClick();
        assertEquals(BulkAutoMessageService.class.getName(), shadowOf(control).getNextStartedService().getComponent().getClassName());
        assertEquals("Pause", button.getText().toString());
        button.performClick();
        assertEquals(BulkAutoMessageService.class.getName(), shadowOf(control).getNextStoppedService().getComponent().getClassName());
        assertEquals(CampaignState.PAUSED, control.getCampaign().getState());
        assertEquals("Resume", button.getText().toString());
    }
}
