package forward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.talrenix.filesharing.FileSharingPreviewActivity;
import com.talrenix.filesharing.FileSharingSuccessActivity;
import com.talrenix.filesharing.R;
import com.talrenix.filesharing.model.TalreNixSharing;
import com.torletor.basetools.settings.SettingKey;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The success screen's "preview" opens the shared set in the app, which lists its files. */
@RunWith(RobolectricTestRunner.class)
public class FilePreviewTest {
    @Test
    public void previewFromSuccessScreenListsSharedFiles() {
        String base = "https://storage.example/o";
        TalreNixSharing sharing = new TalreNixSharing("sender-1", 1_700_000_000_000L,
                new ArrayList<>(Arrays.asList(base + "/image%2Fa.jpg")),
                new ArrayList<>(Arrays.asList(base + "/pdf%2Freport.pdf")),
                new ArrayList<>(Arrays.asList(base + "/audio%2Fsong.mp3")),
                null);
        FirebaseDatabase.getInstance().getReference().child("talrenix_sharing").child("share42").setValue(sharing);

        Intent result = new Intent()
                .putExtra(SettingKey.TALRENIX_SHARING_INFO.name(), sharing)
                .putExtra(SettingKey.SHARING_ID.name(), "share42");
        Activity success = Robolectric.buildActivity(FileSharingSuccessActivity.class, result).setup().get();
        success.findViewById(R.id.previewInTalrenixApp).performClick();

        Intent open = shadowOf(success).getNextStartedActivity();
        assertEquals(FileSharingPreviewActivity.class.getName(), open.getComponent().getClassName());
        FileSharingPreviewActivity preview = Robolectric.buildActivity(FileSharingPreviewActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = preview.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(3, list.getChildCount());
        assertEquals("report", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.pdfFileNameTextView)).getText().toString());
        assertEquals("song.mp3", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.audioFileName)).getText().toString());

        // The shared link itself, opened from WhatsApp or the link on the success screen, opens the same screen.
        success.findViewById(R.id.sharingLink).performClick();
        Intent link = shadowOf(success).getNextStartedActivity();
        assertEquals(FileSharingPreviewActivity.class.getName(),
                success.getPackageManager().resolveActivity(link, 0).activityInfo.name);
    }
}
