package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import app.campaign.RatingManager;
import app.util2.PreferenceUtils;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;
import com.zenteto.SearchProfileActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** Search profile, opened by its tool-search action: the typed number opens its WhatsApp chat. */
@RunWith(RobolectricTestRunner.class)
public class SearchProfileTest {

    @Test
    public void typedNumberOpensItsChatAndAShortOneIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Uri chat = Uri.parse("https://wa.me/919876543210?text=");
        ResolveInfo whatsApp = new ResolveInfo();
        whatsApp.activityInfo = new ActivityInfo();
        whatsApp.activityInfo.packageName = "com.whatsapp";
        whatsApp.activityInfo.name = "com.whatsapp.Conversation";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, chat).setPackage("com.whatsapp"), whatsApp);

        SearchProfileActivity search = Screens.startByAction("com.whatsapptool.SearchProfileActivity");
        EditText phone = search.findViewById(R.id.edt_phone);
        phone.setText("9876543210");
        search.findViewById(R.id.sendButton).performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(chat, opened.getData());
        assertEquals("com.whatsapp", opened.getPackage());

        // WhatsappDirectActivity's own send refuses fewer than five digits.
        com.zenteto.WhatsappDirectActivity direct = org.robolectric.Robolectric.buildActivity(com.zenteto.WhatsappDirectActivity.class).setup().get();
        ((EditText) direct.findViewById(R.id.edt_phone)).setText("123");
        direct.findViewById(R.id.sendButton).performClick();
        assertEquals("Incorrect number", ((EditText) direct.findViewById(R.id.edt_phone)).getError().toString());
        assertNull(shadowOf(direct).getNextStartedActivity());
    }

    @After
    public void tearDown() throws Exception {
        tabs.Databases.reset();
    }

    @Test
    public void onlyASentMessageBringsTheRatingPromptOnReturn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A user past ten minutes in the app, whom the next send asks for a rating.
        PreferenceUtils.putBoolean(app, "isRatingDialogViewShow", true);
        String[][] stored = {{"isRatingShow", "true"}, {"ShareDialogShow", "true"}, {"CountDay", "1"}, {"CountTotalSpendTimeInApp", "700000"}};
        for (String[] entry : stored) new RatingManager().saveKeyValue(app, entry[0], entry[1]);
        com.zenteto.db.KeyValueDao values = com.zenteto.db.GroupDatabase.getInstance(app).keyValueDao();
        for (int i = 0; i < 250 && values.getValue("CountTotalSpendTimeInApp").onErrorReturnItem("").blockingGet().isEmpty(); i++) Thread.sleep(20);

        ActivityController<com.zenteto.WhatsappDirectActivity> direct = Robolectric.buildActivity(com.zenteto.WhatsappDirectActivity.class).setup();
        EditText phone = direct.get().findViewById(R.id.edt_phone);
        for (String number : new String[]{"123", "9876543210"}) {
            phone.setText(number);
            direct.get().findViewById(R.id.sendButton).performClick();
            direct.pause().resume();
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            boolean prompted = direct.get().getSupportFragmentManager().findFragmentByTag("RatingDialog") != null;
            assertEquals(number, number.length() >= 5, prompted);
        }
    }
}
