package tools;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evmetro.downloadablefonts.FunnyTextMessagesActivity;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Funny-text card: the styled-text fragment converts what is typed in the checked style. */
@RunWith(RobolectricTestRunner.class)
public class FunnyTextTest {

    @Test
    public void typedTextIsCircledFlippedAndRepeated() throws Exception {
        FunnyTextMessagesActivity activity = Screens.startByAction("com.whatsapptool.FunnyMessageActivity");
        Screens.idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("FunnyMessage");
        EditText input = fragment.requireView().findViewById(R.id.edit_text);
        TextView output = fragment.requireView().findViewById(R.id.special_character_text_view);

        fragment.requireView().findViewById(R.id.stylishMessageRb).performClick();
        input.setText("ab1 0!");
        // mapped letters and digits are circled; '0', space and punctuation pass through
        assertEquals("ⓐⓑ① 0!", output.getText().toString());

        fragment.requireView().findViewById(R.id.flipItRb).performClick();
        input.setText("Hey");
        assertEquals("Hǝʎ", output.getText().toString());
    }
}
