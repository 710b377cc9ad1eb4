package sweeptools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.ui.activity.ExtractBusinessActivity;
import com.torletor.basetools.ui.activity.PremiumActivity;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import app.util2.PreferenceUtils;
import com.torletor.basetools.settings.SettingKey;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Numbers imported from a file are listed; starting the check is for premium users only. */
@RunWith(RobolectricTestRunner.class)
public class ExtractBusinessTest {

    @Test
    public void importsNumbersAndAsksFreeUserToUpgrade() throws Exception {
        ExtractBusinessActivity activity = Robolectric.buildActivity(ExtractBusinessActivity.class).setup().get();
        TextView importButton = importNumbers(activity);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.importContactRv)).getAdapter().getItemCount());
        assertEquals("Start Checking", importButton.getText().toString());

        // free user: the check sends to the premium page
        startCheck(activity, importButton);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void premiumUserOpensEachNumberInWhatsApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceUtils.saveString(context, SettingKey.CURRENT_PLAN.name(), "GOLD");
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong(SettingKey.PLAN_END_TIME.name(), System.currentTimeMillis() + 86_400_000L).commit();
        ExtractBusinessActivity activity = Robolectric.buildActivity(ExtractBusinessActivity.class).setup().get();
        startCheck(activity, importNumbers(activity));
        Set<String> opened = new HashSet<>();
        for (Intent chat; (chat = shadowOf(activity).getNextStartedActivity()) != null; ) opened.add(chat.getDataString());
        assertEquals(new HashSet<>(Arrays.asList("https://api.whatsapp.com/send?phone=919876543210&text=Hi",
                "https://api.whatsapp.com/send?phone=14155550100&text=Hi")), opened);
    }

    private static TextView importNumbers(ExtractBusinessActivity activity) throws Exception {
        TextView importButton = activity.findViewById(R.id.importContactTv);
        importButton.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        File csv = new File(activity.getFilesDir(), "numbers.csv");
        Files.write(csv.toPath(), "919876543210,Ann\n\n14155550100,Bob,Work\n".getBytes());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(csv)));
        RecyclerView list = activity.findViewById(R.id.importContactRv);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return importButton;
    }

    private static void startCheck(ExtractBusinessActivity activity, TextView importButton) {
        importButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.findViewById(R.id.startNowButton).performClick();
    }
}
