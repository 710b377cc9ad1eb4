package campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.zenteto.campaign.CampaignDetailsActivity;
import com.zenteto.campaign.CampaignsActivity;
import com.zenteto.constants.ScreenExtra;
import com.zenteto.db.SendMode;
import com.zenteto.db.campaign.Campaign;
import com.zenteto.db.campaign.CampaignState;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import localapi.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.widget.TextView;

import api.ApiRepository;
import api.UploadCallback;
import retrofit2.Response;

/** The campaigns list: the user's stored campaigns, newest first, and one opened in its report. */
@RunWith(RobolectricTestRunner.class)
public class CampaignsListTest {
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
    }

    @After
    public void tearDown() throws Exception {
        FirebaseAuth.getInstance().signOut();
        server.stop();
        CampaignTestSupport.freshGroupDatabase();
    }

    /** Saved as CampaignStartActivity saves it. */
    private Campaign store(String name, int sent, int total) throws Exception {
        Campaign campaign = new Campaign();
        campaign.setCampaignName(name);
        campaign.setMessage("Sale for " + name);
        campaign.setState(sent == total ? CampaignState.COMPLETED : CampaignState.PAUSED);
        campaign.setSendMode(SendMode.MANUAL.name());
        campaign.setPackageName("com.whatsapp");
        campaign.setTotalContact(total);
        campaign.setSendProgressCount(sent);
        HashMap<String, Object> body = new HashMap<>();
        body.put("firebase_id", uid);
        body.put("title", name);
        body.put("data", campaign);
        AtomicInteger answered = new AtomicInteger();
        ApiRepository.INSTANCE.saveCampaign(body, new UploadCallback() {
            @Override
            public void onSuccess(Response<Object> response) {
                answered.incrementAndGet();
            }

            @Override
            public void onFailure(String error) {
                answered.incrementAndGet();
            }
        }, "test");
        CampaignTestSupport.await(() -> answered.get() == 1);
        return campaign;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    @Test
    public void eachTappedCampaignOpensItsOwnReport() throws Exception {
        // The control screen leaves the campaign it last sent in the repository.
        api.CampaignRepository.INSTANCE.setCampaign(store("Spring", 3, 3));
        store("Summer", 1, 4);
        // The bulk tab's "Campaigns" link (HomeFragment.onCampaignsClick).
        CampaignsActivity screen = Robolectric.buildActivity(CampaignsActivity.class,
                new Intent(app, CampaignsActivity.class)).setup().get();
        RecyclerView list = screen.binding.listView;
        CampaignTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, screen.binding.contentContainer.getVisibility());

        laidOut(list);
        String[][] rows = {{"Summer", "Total: 4", "Sent 1 / 4", "Resume"}, {"Spring", "Total: 3", "Sent 3 / 3", "Completed"}};
        for (int i = 0; i < rows.length; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertEquals(rows[i][0], ((TextView) row.itemView.findViewById(com.zenteto.R.id.tvCampaignName)).getText().toString());
            row.itemView.performClick();
            Intent details = shadowOf(screen).getNextStartedActivity();
            assertEquals(CampaignDetailsActivity.class.getName(), details.getComponent().getClassName());
            CampaignDetailsActivity report = Robolectric.buildActivity(CampaignDetailsActivity.class, details).setup().get();
            assertEquals(rows[i][0] + " Report", report.binding.tvReportTitle.getText().toString());
            assertTrue(report.binding.tvReportBody.getText().toString().replaceAll("\\s+", " ").contains(rows[i][1]));
            assertEquals(rows[i][2], report.binding.tvProgress.getText().toString());
            assertEquals(rows[i][3], report.binding.btnStartCampaign.getText().toString());
            assertTrue(report.binding.tvReportTitle.isShown() && report.binding.tvReportBody.isShown()
                    && report.binding.btnMore.isShown() && report.binding.btnStartCampaign.isShown());
        }
    }

    @Test
    public void theSearchMatchesNamesInAnyCaseAndMessagesAsWritten() throws Exception {
        store("Spring", 3, 3);
        store("Summer", 1, 4);
        CampaignsActivity screen = Robolectric.buildActivity(CampaignsActivity.class,
                new Intent(app, CampaignsActivity.class)).setup().get();
        RecyclerView list = screen.binding.listView;
        CampaignTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        screen.campaignsAdapter.filterCampaigns("SPR");
        assertEquals(1, list.getAdapter().getItemCount());
        screen.campaignsAdapter.filterCampaigns("for Summer");
        assertEquals(1, list.getAdapter().getItemCount());
        screen.campaignsAdapter.filterCampaigns("FOR SUMMER");
        assertEquals(0, list.getAdapter().getItemCount());
        screen.campaignsAdapter.filterCampaigns("");
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void withoutCampaignsTheListInvitesToStartOne() throws Exception {
        CampaignsActivity screen = Robolectric.buildActivity(CampaignsActivity.class,
                new Intent(app, CampaignsActivity.class)).setup().get();
        CampaignTestSupport.await(() -> screen.binding.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.binding.contentContainer.getVisibility());
        screen.binding.actionButton.performClick();
        assertEquals(com.zenteto.CampaignStartActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDeletedCampaignLeavesTheBackendAndItsReportCloses() throws Exception {
        store("Spring", 3, 3);
        Campaign spring = new Campaign();
        spring.setCampaignName("Spring");
        spring.setState(CampaignState.COMPLETED);
        spring.setTotalContact(3);
        CampaignDetailsActivity report = Robolectric.buildActivity(CampaignDetailsActivity.class,
                new Intent(app, CampaignDetailsActivity.class).putExtra(ScreenExtra.CAMPAIGN.name(), spring)).setup().get();
        // The report's overflow menu item "Delete Campaign" (id 2), then the confirmation.
        java.lang.reflect.Method select = CampaignDetailsActivity.class.getDeclaredMethod("onMenuItemSelected", android.view.MenuItem.class);
        select.setAccessible(true);
        select.invoke(report, new org.robolectric.fakes.RoboMenuItem(2));
        android.app.AlertDialog confirm = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        CampaignTestSupport.await(report::isFinishing);
        assertEquals(true, report.isFinishing());
        assertEquals(false, CampaignTestSupport.storedCampaigns(server, uid).contains("Spring"));
    }

    @Test
    public void aFailedDeleteHidesItsProgressAndTheReportStays() throws Exception {
        Campaign autumn = new Campaign();
        autumn.setCampaignName("Autumn");
        autumn.setState(CampaignState.COMPLETED);
        CampaignDetailsActivity report = Robolectric.buildActivity(CampaignDetailsActivity.class,
                new Intent(app, CampaignDetailsActivity.class).putExtra(ScreenExtra.CAMPAIGN.name(), autumn)).setup().get();
        java.lang.reflect.Method select = CampaignDetailsActivity.class.getDeclaredMethod("onMenuItemSelected", android.view.MenuItem.class);
        select.setAccessible(true);
        select.invoke(report, new org.robolectric.fakes.RoboMenuItem(2));
        // The backend is down: its port stays named but nothing answers there.
        String backend = server.url();
        server.stop();
        System.setProperty(LocalApiServer.PROPERTY, backend);
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        CampaignTestSupport.await(() -> "Failed to Delete this Campaign Try Again!".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            assertEquals(false, shown instanceof android.app.ProgressDialog && shown.isShowing());
        }
        assertEquals(false, report.isFinishing());
    }

    @Test
    public void whenTheLastCampaignIsGoneTheListEmptiesOnReturn() throws Exception {
        store("Spring", 3, 3);
        org.robolectric.android.controller.ActivityController<CampaignsActivity> shown = Robolectric.buildActivity(CampaignsActivity.class,
                new Intent(app, CampaignsActivity.class)).setup();
        RecyclerView list = shown.get().binding.listView;
        CampaignTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        AtomicInteger deleted = new AtomicInteger();
        ApiRepository.INSTANCE.deleteCampaign("Spring", new UploadCallback() {
            @Override
            public void onSuccess(Response<Object> response) {
                deleted.incrementAndGet();
            }

            @Override
            public void onFailure(String error) {
            }
        });
        CampaignTestSupport.await(() -> deleted.get() == 1);
        shown.pause().resume();
        CampaignTestSupport.await(() -> shown.get().binding.progressBar.getVisibility() == View.GONE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, shown.get().binding.contentContainer.getVisibility());
    }
}
