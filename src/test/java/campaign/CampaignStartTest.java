package campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.util2.PreferenceUtils;

import com.google.firebase.auth.FirebaseAuth;
import com.zenteto.CampaignControlActivity;
import com.zenteto.CampaignStartActivity;
import com.zenteto.ComposeMessageActivity;
import com.zenteto.R;
import com.zenteto.constants.ScreenExtra;
import com.zenteto.db.SendMode;
import com.zenteto.db.campaign.Campaign;
import com.zenteto.services.BulkAutoMessageService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import androidx.recyclerview.widget.RecyclerView;

import app.dao.NewContactGroup;
import com.zenteto.ContactsActivity;
import com.zenteto.campaign.CampaignDetailsActivity;
import com.zenteto.campaign.CampaignsActivity;
import com.zenteto.GroupActivity;
import com.zenteto.ImportedContactActivity;
import com.zenteto.ImportedFilesActivity;
import com.zenteto.db.Group;
import com.zenteto.db.GroupDatabase;
import com.zenteto.model.ContactModel;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import localapi.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import api.ApiRepository;
import api.UploadCallback;
import retrofit2.Response;

/** Starting a campaign from the bulk sender: message and chosen contacts are saved, then sent. */
@RunWith(RobolectricTestRunner.class)
public class CampaignStartTest {
    private LocalApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        CampaignTestSupport.freshGroupDatabase();
        CampaignTestSupport.freshSelectionStore();
        server = LocalApiServer.install();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        FirebaseAuth.getInstance().signOut();
        server.stop();
        CampaignTestSupport.freshGroupDatabase();
    }

    /** The bulk tab's card opens the sender like this (HomeFragment.startBulkCampaign). */
    private CampaignStartActivity openSender() {
        return Robolectric.buildActivity(CampaignStartActivity.class,
                new Intent(app, CampaignStartActivity.class)).setup().get();
    }

    /** The message comes back from the compose screen; the contacts from the contact selection. */
    private void composeAndChoose(CampaignStartActivity sender) {
        compose(sender);
        // What ContactSelectionAdapter hands over when the user confirms the selection.
        api.CampaignRepository.INSTANCE.appendContacts(CampaignTestSupport.contacts("Ann Lee", "5550001", "Bob Roy", "5550002"));
    }

    private void compose(CampaignStartActivity sender) {
        sender.findViewById(R.id.formHint).performClick();
        Intent compose = shadowOf(sender).getNextStartedActivity();
        assertEquals(ComposeMessageActivity.class.getName(), compose.getComponent().getClassName());
        shadowOf(sender).receiveResult(compose, Activity.RESULT_OK,
                new Intent().putExtra(ScreenExtra.MESSAGE.name(), "Hello {FirstName}"));
    }

    @Test
    public void aGroupPickedInTheContactsHubJoinsTheCampaign() throws Exception {
        CampaignTestSupport.signIn();
        CampaignTestSupport.accessibilityOn(app);
        GroupDatabase db = GroupDatabase.getInstance(app);
        Completable.fromAction(() -> {
            db.contactDao().insertAll(CampaignTestSupport.contacts("Ann Lee", "5550001", "Bob Roy", "5550002"));
            db.groupDao().insert(new Group(null, 2, "Class 9A", null));
            int groupId = db.groupDao().getGroupId("Class 9A");
            List<NewContactGroup> members = new ArrayList<>();
            for (ContactModel contact : db.contactDao().getAll().blockingGet()) {
                members.add(new NewContactGroup(null, contact.getContactId(), contact.getId(), groupId));
            }
            db.groupContactDao().insertAll(members);
        }).subscribeOn(Schedulers.io()).blockingAwait();
        openHub();
        hub.findViewById(R.id.groupSelectionLayout).performClick();
        Intent groupsIntent = shadowOf(hub).getNextStartedActivity();
        GroupActivity groups = Robolectric.buildActivity(GroupActivity.class, groupsIntent).setup().get();
        assertEquals(Arrays.asList("5550001", "5550002"), numbers(pickFirstRowAndSend(groups, groupsIntent)));
    }

    private CampaignStartActivity sender;
    private Intent hubIntent;
    private ContactsActivity hub;

    /** The sender with its message composed, then its contacts row: the contacts hub. */
    private void openHub() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        sender = openSender();
        compose(sender);
        sender.findViewById(R.id.formRowOne).performClick();
        hubIntent = shadowOf(sender).getNextStartedActivity();
        hub = Robolectric.buildActivity(ContactsActivity.class, hubIntent).setup().get();
    }

    /** The picker's first row tapped, the hub (openHub) confirmed, the campaign sent: the control screen's intent. */
    private Intent pickFirstRowAndSend(Activity picker, Intent pickerIntent) throws Exception {
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        CampaignTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        CampaignTestSupport.await(() -> shadowOf(picker).getResultCode() == Activity.RESULT_OK);
        shadowOf(hub).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        hub.findViewById(R.id.contactFinalSelectionLayout).performClick();
        shadowOf(sender).receiveResult(hubIntent, Activity.RESULT_OK, shadowOf(hub).getResultIntent());
        return sendAndAwaitControl(sender);
    }

    /** The campaign's recipients' numbers, sorted. */
    private static List<String> numbers(Intent control) {
        Campaign campaign = control.getParcelableExtra(ScreenExtra.CAMPAIGN.name());
        List<String> recipients = new ArrayList<>();
        for (ContactModel contact : campaign.getSelectedContacts()) recipients.add(contact.getPhoneNumber());
        java.util.Collections.sort(recipients);
        return recipients;
    }

    /** The name typed in the campaign name dialog. */
    private void name(CampaignStartActivity sender, String name) {
        sender.findViewById(R.id.formClose).performClick();
        typeInDialog(name);
    }

    /** Text typed in the one-field dialog on top, then Save. */
    private static void typeInDialog(String text) {
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.ViewGroup container = (android.view.ViewGroup) ((android.view.ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0);
        ((android.widget.EditText) container.getChildAt(0)).setText(text);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aSecondCampaignStartsWithoutTheFirstOnesRecipients() throws Exception {
        CampaignTestSupport.signIn();
        CampaignTestSupport.accessibilityOn(app);
        CampaignStartActivity first = openSender();
        name(first, "Spring Offer");
        composeAndChoose(first);
        Campaign spring = sendAndAwaitControl(first).getParcelableExtra(ScreenExtra.CAMPAIGN.name());
        assertEquals(2, spring.getSelectedContacts().size());

        CampaignStartActivity second = openSender();
        name(second, "Summer Offer");
        compose(second);
        api.CampaignRepository.INSTANCE.appendContacts(CampaignTestSupport.contacts("Cy Dee", "5550003"));
        Campaign summer = sendAndAwaitControl(second).getParcelableExtra(ScreenExtra.CAMPAIGN.name());
        assertEquals(1, summer.getSelectedContacts().size());
    }

    @Test
    public void aCsvImportedAndPickedInTheContactsHubJoinsTheCampaign() throws Exception {
        freeUserByHand("5550002", "Hello+Dear");
        java.io.File csv = new java.io.File(app.getCacheDir(), "leads.csv");
        java.nio.file.Files.write(csv.toPath(), "Phone Number,Name\n5550001,Ann Lee\n5550002\n".getBytes());
        openHub();
        hub.findViewById(R.id.importSelectionLayout).performClick();
        Intent importsIntent = shadowOf(hub).getNextStartedActivity();
        ImportedFilesActivity imports = Robolectric.buildActivity(ImportedFilesActivity.class, importsIntent).setup().get();

        // "New Import" -> the CSV picked -> back to the list, which reloads.
        imports.findViewById(R.id.add_new_group_tv).performClick();
        Intent newImport = shadowOf(imports).getNextStartedActivity();
        ImportedContactActivity importer = Robolectric.buildActivity(ImportedContactActivity.class, newImport).setup().get();
        shadowOf(importer).receiveResult(shadowOf(importer).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(csv)));
        CampaignTestSupport.await(() -> shadowOf(importer).getResultCode() == Activity.RESULT_OK);
        shadowOf(imports).receiveResult(newImport, Activity.RESULT_OK, null);
        Intent control = pickFirstRowAndSend(imports, importsIntent);
        assertEquals(Arrays.asList("5550001", "5550002"), numbers(control));
        // The team's webhook hears of both recipients; the row without a name is greeted with the common name.
        CampaignTestSupport.await(() -> !server.recorded("hooks.slack.com").isEmpty());
        assertTrue(server.recorded("hooks.slack.com").get(0).body.contains("Total Contact: 2\\n"));
        CampaignControlActivity screen = Robolectric.buildActivity(CampaignControlActivity.class, control).setup().get();
        screen.findViewById(R.id.btnStartCampaign).performClick();
        assertEquals("Hello Dear", shadowOf(app).getNextStartedActivity().getData().getQueryParameter("text"));
    }

    @Test
    public void aSignedInUserWithinTheTrialStartsAnAutomaticCampaign() throws Exception {
        String uid = CampaignTestSupport.signIn();
        CampaignTestSupport.accessibilityOn(app);
        CampaignStartActivity sender = openSender();
        composeAndChoose(sender);

        sender.findViewById(R.id.formSection).performClick();
        AtomicReference<Intent> control = new AtomicReference<>();
        CampaignTestSupport.await(() -> {
            Intent next = shadowOf(sender).getNextStartedActivity();
            if (next != null) control.set(next);
            return control.get() != null;
        });
        assertEquals(CampaignControlActivity.class.getName(), control.get().getComponent().getClassName());
        Campaign campaign = control.get().getParcelableExtra(ScreenExtra.CAMPAIGN.name());
        assertEquals("Hello {FirstName}", campaign.getMessage());
        assertEquals(2, campaign.getSelectedContacts().size());
        assertEquals(SendMode.AUTO.name(), campaign.getSendMode());

        // The backend keeps the campaign under the user, with the uploaded contacts' CSV.
        AtomicReference<String> stored = new AtomicReference<>();
        ApiRepository.INSTANCE.getCampaign(new UploadCallback() {
            @Override
            public void onSuccess(Response<Object> response) {
                stored.set(new com.google.gson.Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(String error) {
                stored.set("failed " + error);
            }
        });
        CampaignTestSupport.await(() -> stored.get() != null);
        assertTrue(stored.get(), stored.get().contains(uid) && stored.get().contains(campaign.getCampaignName())
                && stored.get().contains("selectedContactCsv"));

        // The creation is reported to the team's webhook.
        CampaignTestSupport.await(() -> !server.recorded("hooks.slack.com").isEmpty());
        assertTrue(server.recorded("hooks.slack.com").get(0).body.contains("Campaign name: " + campaign.getCampaignName()));

        // The control screen hands an automatic campaign to the sending service.
        CampaignControlActivity controlScreen = Robolectric.buildActivity(CampaignControlActivity.class, control.get()).setup().get();
        controlScreen.findViewById(R.id.btnStartCampaign).performClick();
        Intent service = shadowOf(controlScreen).getNextStartedService();
        assertNotNull(service);
        assertEquals(BulkAutoMessageService.class.getName(), service.getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(controlScreen).getResultCode());
    }

    private Intent sendAndAwaitControl(CampaignStartActivity sender) throws Exception {
        sender.findViewById(R.id.formSection).performClick();
        AtomicReference<Intent> control = new AtomicReference<>();
        CampaignTestSupport.await(() -> {
            Intent next = shadowOf(sender).getNextStartedActivity();
            if (next != null) control.set(next);
            return control.get() != null;
        });
        assertNotNull("the campaign was not saved: " + ShadowToast.getTextOfLatestToast() + " / " + api.CampaignRepository.INSTANCE.getContactListLiveData().getValue(), control.get());
        return control.get();
    }

    /** A signed-in free user with no free sends left and the accessibility service on; WhatsApp answers this message. */
    private void freeUserByHand(String number, String text) throws Exception {
        CampaignTestSupport.signIn();
        CampaignTestSupport.accessibilityOn(app);
        PreferenceUtils.putInt(app, PreferenceUtils.AppPrefKey.FreeAutoSendCount.name(), 0);
        whatsAppAnswers(number, text);
    }

    private void whatsAppAnswers(String number, String text) {
        ResolveInfo whatsApp = new ResolveInfo();
        whatsApp.activityInfo = new ActivityInfo();
        whatsApp.activityInfo.packageName = "com.whatsapp";
        whatsApp.activityInfo.name = "com.whatsapp.Conversation";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://wa.me/" + number + "?text=" + text)).setPackage("com.whatsapp"), whatsApp);
    }

    @Test
    public void aFreeUserWithoutFreeSendsLeftSendsByHandOneContactPerTap() throws Exception {
        freeUserByHand("5550001", "Hello+Ann");
        whatsAppAnswers("5550002", "Hello+Bob");
        CampaignStartActivity sender = openSender();
        composeAndChoose(sender);
        Intent control = sendAndAwaitControl(sender);
        assertEquals(SendMode.MANUAL.name(), ((Campaign) control.getParcelableExtra(ScreenExtra.CAMPAIGN.name())).getSendMode());

        CampaignControlActivity screen = Robolectric.buildActivity(CampaignControlActivity.class, control).setup().get();
        Button start = screen.findViewById(R.id.btnStartCampaign);
        start.performClick();
        assertEquals("Hello Ann", shadowOf(app).getNextStartedActivity().getData().getQueryParameter("text"));
        assertEquals("Sent 1 / 2", ((TextView) screen.findViewById(R.id.tvProgress)).getText().toString());
        assertEquals("Send Next", start.getText().toString());
        start.performClick();
        assertEquals("Hello Bob", shadowOf(app).getNextStartedActivity().getData().getQueryParameter("text"));
        assertEquals("Completed", start.getText().toString());
        assertFalse(start.isEnabled());
        assertNull(shadowOf(screen).getNextStartedService());
    }

    @Test
    public void aSavedDraftOpenedFromTheCampaignsListStartsFromItsReport() throws Exception {
        freeUserByHand("5550001", "Hello+Ann");
        CampaignStartActivity sender = openSender();
        composeAndChoose(sender);
        sendAndAwaitControl(sender);

        CampaignsActivity campaigns = Robolectric.buildActivity(CampaignsActivity.class, new Intent(app, CampaignsActivity.class)).setup().get();
        RecyclerView list = campaigns.binding.listView;
        CampaignTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        CampaignDetailsActivity report = Robolectric.buildActivity(CampaignDetailsActivity.class,
                shadowOf(campaigns).getNextStartedActivity()).setup().get();
        Button start = report.binding.btnStartCampaign;
        assertTrue(start.isShown());
        assertEquals("Start Campaign", start.getText().toString());
        CampaignTestSupport.await(() -> report.getCampaign().getSelectedContacts() != null);
        start.performClick();
        assertEquals("Hello Ann", shadowOf(app).getNextStartedActivity().getData().getQueryParameter("text"));
    }

    @Test
    public void withTheServiceOffEnableOpensTheAccessibilitySettings() throws Exception {
        CampaignTestSupport.signIn();
        CampaignStartActivity sender = openSender();
        composeAndChoose(sender);
        sender.findViewById(R.id.formSection).performClick();
        android.app.AlertDialog ask = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(ask.isShowing());
        assertEquals(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(sender).getNextStartedActivity().getAction());
    }

    @Test
    public void aContactWithoutANameIsGreetedWithTheCommonName() throws Exception {
        // Message settings (from the compose screen): the common name for contacts without one.
        com.zenteto.MessageSettingActivity settings = Robolectric.buildActivity(com.zenteto.MessageSettingActivity.class,
                new Intent(app, com.zenteto.MessageSettingActivity.class)).setup().get();
        settings.findViewById(R.id.inputCommonName).performClick();
        typeInDialog("Friend");
        whatsAppAnswers("5550009", "Hello+Friend");
        Campaign campaign = new Campaign();
        campaign.setMessage("Hello {FirstName}");
        campaign.setSendMode(SendMode.MANUAL.name());
        campaign.setSelectedContacts(CampaignTestSupport.contacts("", "5550009"));
        campaign.setTotalContact(1);
        CampaignControlActivity screen = Robolectric.buildActivity(CampaignControlActivity.class,
                new Intent(app, CampaignControlActivity.class).putExtra(ScreenExtra.CAMPAIGN.name(), campaign)).setup().get();
        screen.findViewById(R.id.btnStartCampaign).performClick();
        assertEquals("Hello Friend", shadowOf(app).getNextStartedActivity().getData().getQueryParameter("text"));
    }

    @Test
    public void theChosenContactsCanBeViewedBeforeSaving() {
        CampaignStartActivity sender = openSender();
        composeAndChoose(sender);
        sender.findViewById(R.id.formRight).performClick();
        Intent view = shadowOf(sender).getNextStartedActivity();
        com.zenteto.ContactSentStatusActivity list = Robolectric.buildActivity(com.zenteto.ContactSentStatusActivity.class, view).setup().get();
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void theSenderAsksForAMessageThenForContacts() throws Exception {
        CampaignStartActivity sender = openSender();
        sender.findViewById(R.id.formSection).performClick();
        assertEquals(sender.getString(R.string.add_message), ShadowToast.getTextOfLatestToast());
        sender.findViewById(R.id.formHint).performClick();
        Intent compose = shadowOf(sender).getNextStartedActivity();
        assertEquals(ComposeMessageActivity.class.getName(), compose.getComponent().getClassName());
        shadowOf(sender).receiveResult(compose, Activity.RESULT_OK,
                new Intent().putExtra(ScreenExtra.MESSAGE.name(), "Hi"));
        sender.findViewById(R.id.formSection).performClick();
        assertEquals(sender.getString(R.string.add_contact), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sender).getNextStartedActivity());
    }

    @Test
    public void aCampaignNameAlreadyStoredIsRefused() throws Exception {
        CampaignTestSupport.signIn();
        CampaignTestSupport.accessibilityOn(app);
        CampaignStartActivity first = openSender();
        composeAndChoose(first);
        sendAndAwaitControl(first);
        String name = ((TextView) first.findViewById(R.id.formSubtitle)).getText().toString();

        CampaignStartActivity second = openSender();
        CampaignTestSupport.await(() -> !second.getCampaigns().isEmpty());
        assertEquals(name, ((TextView) second.findViewById(R.id.formSubtitle)).getText().toString());
        composeAndChoose(second);
        second.findViewById(R.id.formSection).performClick();
        AlertDialog alert = null;
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) alert = (AlertDialog) dialog;
        }
        assertTrue(alert.isShowing());
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void whatsNewOpensFromTheMenuAndIsMarkedSeen() {
        CampaignStartActivity sender = openSender();
        shadowOf(sender).clickMenuItem(R.id.whatNews);
        Intent next = shadowOf(sender).getNextStartedActivity();
        assertEquals(com.torletor.basetools.ui.activity.WhatsNewActivity.class.getName(), next.getComponent().getClassName());
        com.torletor.basetools.ui.activity.WhatsNewActivity news =
                Robolectric.buildActivity(com.torletor.basetools.ui.activity.WhatsNewActivity.class, next).setup().get();
        assertEquals("Bulk Forwarding got these new tools", ((TextView) news.findViewById(R.id.titleTextView)).getText().toString());
        news.findViewById(R.id.actionButton).performClick();
        assertTrue(news.isFinishing());
        assertTrue(com.torletor.basetools.utils.PreferenceHelper.getBoolean(news,
                com.torletor.basetools.settings.SettingKey.WHATS_NEW_SHOWN.name(), false));
    }

    @Test
    public void contactsAreChosenEvenWhenTheContactsPermissionIsDenied() {
        CampaignStartActivity sender = openSender();
        sender.findViewById(R.id.formRowOne).performClick();
        assertEquals(android.Manifest.permission.READ_CONTACTS, shadowOf(sender).getLastRequestedPermission().requestedPermissions[1]);
        sender.onRequestPermissionsResult(725, new String[]{android.Manifest.permission.READ_CALL_LOG, android.Manifest.permission.READ_CONTACTS},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED, android.content.pm.PackageManager.PERMISSION_DENIED});
        AlertDialog denied = null;
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) denied = (AlertDialog) dialog;
        }
        denied.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent hub = shadowOf(sender).getNextStartedActivity();
        assertEquals(com.zenteto.ContactsActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals(0, hub.getIntExtra(ScreenExtra.TOTAL_SELECTED_CONTACT.name(), -1));
    }
}
