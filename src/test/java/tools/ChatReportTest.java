package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.evmetro.filechooser.FileChooser;
import com.evmetro.ui.activity.PrineNorActivity;
import com.evmetro.ui.activity.PrineNorResultActivity;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Chat-report card: pick an exported chat .txt, the report shows the counts per person; each pick its own file. */
@RunWith(RobolectricTestRunner.class)
public class ChatReportTest {

    static final String CHAT = String.join("\n",
            "12/3/16, 9:40 PM - Messages and calls are end-to-end encrypted.",
            "12/3/16, 9:41 PM - Ram: hi there",
            "12/3/16, 9:42 PM - Rahim: hello how are you",
            "second line of Rahim's message",
            "12/4/16, 10:05 AM - Ram: <Media omitted>",
            "12/4/16, 10:06 AM - Rahim: fine") + "\n";

    @Test
    public void exportedChatIsCountedPerPerson() throws Exception {
        PrineNorResultActivity result = pick(Screens.startByAction("com.whatsapptool.ChatReportActivity"), write("WhatsApp Chat with Rahim.txt", CHAT));
        assertEquals("4", text(result, R.id.total_con_count_tv));    // messages
        assertEquals("1", text(result, R.id.total_media_count_tv));  // media
        assertEquals("7", text(result, R.id.total_word_count_tv));  // words
        String perPerson = text(result, R.id.message_sent_count_tv);
        assertTrue(perPerson, perPerson.contains("Ram - 2") && perPerson.contains("Rahim - 2"));
        String media = text(result, R.id.media_sent_count_tv);
        assertTrue(media, media.contains("Ram - 1") && !media.contains("Rahim"));
        String words = text(result, R.id.word_sent_count_tv);
        assertTrue(words, words.contains("Ram - 2") && words.contains("Rahim - 5"));
        String name = text(result, R.id.chat_user_name_tv);
        assertTrue(name, name.contains("12/3/16 - 12/4/16"));
    }

    @Test
    public void eachPickReportsOnItsOwnFile() throws Exception {
        File chat = write("WhatsApp Chat with Rahim.txt", CHAT);
        File notes = write("notes.txt", "shopping list\nmilk, bread\n");
        PrineNorActivity activity = Screens.startByAction("com.whatsapptool.ChatReportActivity");
        assertEquals("4", text(pick(activity, chat), R.id.total_con_count_tv));
        assertEquals("0", text(pick(activity, notes), R.id.total_con_count_tv));
        assertEquals("4", text(pick(activity, chat), R.id.total_con_count_tv));
    }

    private static File write(String name, String text) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Picks the file through the screen's phone-storage chooser and opens the report it starts. */
    private static PrineNorResultActivity pick(PrineNorActivity activity, File file) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.select_file_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.ll_phone_storage).performClick();

        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(FileChooser.class.getName(), chooser.intent.getComponent().getClassName());
        assertEquals(".txt", chooser.intent.getStringArrayListExtra("filterFileExtension").get(0));
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("fileSelected", file.getAbsolutePath()));

        Intent report = null;
        for (int i = 0; i < 300 && report == null; i++) {
            Screens.idle();
            Thread.sleep(10);
            Intent next = shadow.getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(PrineNorResultActivity.class.getName())) {
                report = next;
            }
        }
        assertTrue("report not opened", report != null);
        return Robolectric.buildActivity(PrineNorResultActivity.class, report).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString().replaceAll("\\s+", " ");
    }
}
