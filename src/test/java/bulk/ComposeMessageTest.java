package bulk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.zenteto.ComposeMessageActivity;
import com.zenteto.R;
import com.zenteto.constants.ScreenExtra;
import com.zenteto.db.campaign.Campaign;
import com.zenteto.model.ContactModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.campaign.CampaignSender;
import app.util2.PreferenceUtils;

/** Composing the bulk message and the per-contact name placeholders. */
@RunWith(RobolectricTestRunner.class)
public class ComposeMessageTest {

    @Test
    public void placeholderAndFormattingGoIntoTheReturnedMessage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComposeMessageActivity.class)
                .putExtra(ScreenExtra.MESSAGE.name(), "Hi ");
        ComposeMessageActivity activity = Robolectric.buildActivity(ComposeMessageActivity.class, intent).setup().get();
        EditText message = activity.findViewById(R.id.message_ed);

        activity.findViewById(R.id.firstName).performClick();
        message.setSelection(0, 2);
        activity.findViewById(R.id.bold).performClick();
        activity.findViewById(R.id.doneFAB).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("*Hi* {FirstName}", shadowOf(activity).getResultIntent().getStringExtra(ScreenExtra.MESSAGE.name()));
        assertEquals("*Hi* {FirstName}", PreferenceUtils.getString(activity, ScreenExtra.LAST_ENTER_MESSAGE.name(), null));
    }

    @Test
    public void theClearButtonAsksThenClearsTheMessage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComposeMessageActivity.class)
                .putExtra(ScreenExtra.MESSAGE.name(), "Hi there");
        ComposeMessageActivity activity = Robolectric.buildActivity(ComposeMessageActivity.class, intent).setup().get();

        activity.findViewById(R.id.clearBtn).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((EditText) activity.findViewById(R.id.message_ed)).getText().toString());
    }

    private static Uri sentLink(Application app) {
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : started.getData();
    }

    @Test
    public void namesReplaceThePlaceholdersPerContact() {
        Application app = RuntimeEnvironment.getApplication();
        // WhatsApp installed: it answers wa.me links.
        ResolveInfo whatsApp = new ResolveInfo();
        whatsApp.activityInfo = new ActivityInfo();
        whatsApp.activityInfo.packageName = "com.whatsapp";
        whatsApp.activityInfo.name = "com.whatsapp.Conversation";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/919876543210?text=Hi+Ann%2C+Ann+Lee+%2F+Lee")).setPackage("com.whatsapp"), whatsApp);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/919876543211?text=Hi+Dear%2C+Dear+%2F+Dear")).setPackage("com.whatsapp"), whatsApp);

        Campaign campaign = new Campaign();
        campaign.setMessage("Hi {FirstName}, {FullName} / {lastName}");
        campaign.setCountryCode("+91");
        campaign.setPackageName("com.whatsapp");

        ContactModel ann = new ContactModel();
        ann.setName("Ann Lee");
        ann.setPhoneNumber("9876543210");
        CampaignSender.INSTANCE.sendMessage(ann, app, campaign);
        assertEquals("Hi Ann, Ann Lee / Lee", sentLink(app).getQueryParameter("text"));

        // A contact without a name (or named by its number) is greeted as "Dear".
        ContactModel unnamed = new ContactModel();
        unnamed.setPhoneNumber("9876543211");
        CampaignSender.INSTANCE.sendMessage(unnamed, app, campaign);
        assertEquals("Hi Dear, Dear / Dear", sentLink(app).getQueryParameter("text"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
