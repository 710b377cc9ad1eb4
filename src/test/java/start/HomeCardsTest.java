package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.auth.AuthRepository;
import app.home.tools.AdBannerAdapter;
import app.home.tools.ChatToolsAdapter;
import app.home.tools.DesktopBannerAdapter;
import app.home.tools.DirectChatToolAdapter;
import app.home.tools.OffersAdapter;
import app.home.tools.OfficialApiAdapter;
import app.home.tools.ReferAndEarnAdapter;
import app.home.tools.SocialLinksAdapter;
import app.home.tools.SpecialCardAdapter;
import app.home.tools.StatusHomeAdapter;
import app.home.tools.ToolsAdapter;
import app.home.tools.MoreToolsAdapter;
import app.home.tools.UpgradeBannerAdapter;
import com.evmetro.WhatsApplication;
import com.evmetro.home.SpaceHomeActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evmetro.undelete.WaUsersChatActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;
import com.zenteto.DirectChatActivity;
import com.zenteto.DirectChatFragment;
import com.zenteto.WhatsAppAccessibilityService;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

/** Each card of the Home tab, tapped as a user taps it, starts its tool's screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {
    private ActivityController<SpaceHomeActivity> homeController;
    private SpaceHomeActivity home;
    private RecyclerView cards;

    @After
    public void signOut() throws Exception {
        FirebaseAuth.getInstance().signOut();
        AuthRepository.Companion.setCurrentUser(null);
        tabs.Databases.reset();
    }

    /** SpaceHomeActivity as the launcher opens it. */
    private void openHome() {
        homeController = Robolectric.buildActivity(SpaceHomeActivity.class).setup();
        home = homeController.get();
        shadowOf(Looper.getMainLooper()).idle();
        cards = (RecyclerView) home.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
    }

    /** The row that the given card's holder class shows, with the Home list laid out whole. */
    private View card(Class<?> holder) {
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 30000);
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (holder.isInstance(cards.getChildViewHolder(cards.getChildAt(i)))) {
                return cards.getChildAt(i);
            }
        }
        throw new AssertionError("no " + holder.getSimpleName() + " on the home list");
    }

    /** How many observers the app-wide bus has. */
    private static int busObservers() {
        Object subject = ReflectionHelpers.getField(WhatsApplication.eventBus().toObservable(), "actual");
        return ((Object[]) ReflectionHelpers.<AtomicReference<?>>getField(subject, "subscribers").get()).length;
    }

    private Intent tap(Class<?> holder, int viewId) {
        View row = card(holder);
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    private String screen(Class<?> holder, int viewId) {
        return tap(holder, viewId).getComponent().getClassName();
    }

    @Test
    public void statusChatAndDirectChatCardsOpenTheirScreens() {
        openHome();
        assertEquals("com.evmetro.statussaver.WhatsAppStatusSaverActivity", screen(StatusHomeAdapter.StatusViewHolder.class, R.id.button1));
        assertEquals("com.evmetro.statussaver.WtDownloadActivity", screen(StatusHomeAdapter.StatusViewHolder.class, R.id.button2));
        assertEquals("com.evmetro.ui.activity.VideoSelectionActivity", screen(StatusHomeAdapter.StatusViewHolder.class, R.id.button3));

        Intent recover = tap(ChatToolsAdapter.ChatViewHolder.class, R.id.button1);
        assertEquals(WaUsersChatActivity.class.getName(), recover.getComponent().getClassName());
        WaUsersChatActivity chats = Robolectric.buildActivity(WaUsersChatActivity.class, recover).setup().get();
        assertEquals(app.prinenor.DeletedMessagesFragment.class,
                chats.getSupportFragmentManager().findFragmentById(android.R.id.content).getClass());
        assertEquals("com.zenteto.QuickReplyActivity", screen(ChatToolsAdapter.ChatViewHolder.class, R.id.button2));
        assertEquals("com.evmetro.downloadablefonts.FunnyTextMessagesActivity", screen(ChatToolsAdapter.ChatViewHolder.class, R.id.button3));
        assertEquals("com.evmetro.ui.activity.PrineNorActivity", screen(ChatToolsAdapter.ChatViewHolder.class, R.id.button4));

        assertEquals("com.zenteto.DirectChatHistoryActivity", screen(DirectChatToolAdapter.DirectChatViewHolder.class, R.id.lastContact));
        tap(DirectChatToolAdapter.DirectChatViewHolder.class, R.id.ed_phone_number);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, ((BottomSheetDialog) ShadowDialog.getLatestDialog()).getBehavior().getState());
        Intent direct = tap(DirectChatToolAdapter.DirectChatViewHolder.class, 0);
        assertEquals(DirectChatActivity.class.getName(), direct.getComponent().getClassName());
        DirectChatActivity chat = Robolectric.buildActivity(DirectChatActivity.class, direct).setup().get();
        assertEquals(DirectChatFragment.class, chat.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getClass());
    }

    @Test
    public void bulkCardAsksForSignInThenOpensCampaignTools() {
        int observers = busObservers();
        openHome();
        assertNull(tap(ToolsAdapter.ToolsViewHolder.class, R.id.button1)); // "Please Login!"
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("cards@example.com", "secret12");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.zenteto.campaign.CampaignsActivity", screen(ToolsAdapter.ToolsViewHolder.class, R.id.button1));
        assertEquals("com.zenteto.ManageSelectionActivity", screen(ToolsAdapter.ToolsViewHolder.class, R.id.button2));
        assertEquals("com.zenteto.QuickReplyActivity", screen(ToolsAdapter.ToolsViewHolder.class, R.id.button3));
        assertEquals("com.zenteto.CampaignStartActivity", screen(ToolsAdapter.ToolsViewHolder.class, R.id.button4));
        assertEquals("com.torletor.basetools.login.OptionActivity", screen(ToolsAdapter.ToolsViewHolder.class, R.id.addWhatsAppLayout));

        assertEquals("com.evmetro.whatsweb.WhatsWebViewActivity", screen(MoreToolsAdapter.MoreToolsViewHolder.class, R.id.button1));
        Intent extract = tap(MoreToolsAdapter.MoreToolsViewHolder.class, R.id.button2);
        assertEquals("com.zenteto.ManageSelectionActivity", extract.getComponent().getClassName());
        assertTrue(extract.getBooleanExtra("openExtractDialog", false));
        assertEquals(Uri.parse("market://details?id=com.example.contactsaver"), tap(MoreToolsAdapter.MoreToolsViewHolder.class, R.id.button3).getData());

        // the bulk card follows the bus only while the home list is shown
        homeController.destroy();
        assertEquals(observers, busObservers());
    }

    @Test
    public void bannerCardsOpenPremiumDesktopReferralAndLinks() {
        Map<String, Object> setup = new HashMap<>();
        setup.put("waba", "https://wa.example/official");
        FirebaseFirestore.getInstance().collection("config").document("setup").set(setup);
        Map<String, Object> offers = new HashMap<>();
        offers.put("AUI_showing_status", true);
        offers.put("PUI_showing_status", false);
        offers.put("NPUI_showing_status", false);
        offers.put("AUI_click", "https://offers.example/festival");
        offers.put("PUI_click", "");
        offers.put("NPUI_click", "");
        FirebaseFirestore.getInstance().collection("config").document("offers").set(offers);
        openHome();
        assertEquals("com.torletor.basetools.ui.activity.PremiumActivity", screen(UpgradeBannerAdapter.UpgradeViewHolder.class, 0));
        assertEquals("com.torletor.basetools.ui.activity.PremiumActivity", screen(AdBannerAdapter.RemoveAdViewHolder.class, R.id.AdHeaderLayout));
        assertEquals("com.evmetro.ui.activity.DesktopActivity", screen(DesktopBannerAdapter.DesktopBannerViewHolder.class, 0));
        assertEquals(Uri.parse("https://wa.example/official"), tap(OfficialApiAdapter.OfficialApiViewHolder.class, 0).getData());
        assertEquals("com.torletor.basetools.login.LoginActivity", screen(ReferAndEarnAdapter.ReferViewHolder.class, R.id.referEarnBtn));
        assertEquals(Uri.parse("https://offers.example/festival"), tap(OffersAdapter.OffersViewHolder.class, R.id.allUserOfferCardLayout).getData());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()),
                tap(SocialLinksAdapter.LinksViewHolder.class, R.id.rateUs).getData());
        assertEquals(Uri.parse("https://www.facebook.com/exampleappteam"), tap(SocialLinksAdapter.LinksViewHolder.class, R.id.facebook_button).getData());
        assertEquals(Uri.parse("https://twitter.com/#!/ExampleAppHQ"), tap(SocialLinksAdapter.LinksViewHolder.class, R.id.twitter_button).getData());
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        shadowOf(app.getPackageManager()).installPackage(instagram);
        assertEquals(Uri.parse("http://instagram.com/_u/exampleapp"), tap(SocialLinksAdapter.LinksViewHolder.class, R.id.instaFollow).getData());
    }

    @Test
    public void specialCardAsksForTheServiceThenOpensWhatsApp() {
        openHome();
        assertNull(tap(SpecialCardAdapter.SpecialViewHolder.class, 0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the accessibility request

        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new android.content.ComponentName(app, WhatsAppAccessibilityService.class).flattenToString());
        ResolveInfo whatsApp = new ResolveInfo();
        whatsApp.activityInfo = new ActivityInfo();
        whatsApp.activityInfo.packageName = "com.whatsapp";
        whatsApp.activityInfo.name = "com.whatsapp.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.whatsapp"), whatsApp);
        assertEquals("com.whatsapp", tap(SpecialCardAdapter.SpecialViewHolder.class, 0).getComponent().getPackageName());
    }
}
