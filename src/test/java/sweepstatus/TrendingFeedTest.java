package sweepstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.trending.TrendingPostsFragment;

import com.evmetro.ui.activity.FullScreenVideoActivity;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import localapi.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The trending feed: Pixabay "travel" videos, "feelings" images, then the quote rows. */
@RunWith(RobolectricTestRunner.class)
public class TrendingFeedTest {

    private LocalApiServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalApiServer.install();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void feedListsVideosImagesAndQuotes() throws Exception {
        // Not shown: the Pixabay answers arrive on the HTTP thread here (the main thread on a device).
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().start().resume().get();
        TrendingPostsFragment feed = TrendingPostsFragment.newInstance("travel");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        RecyclerView list = feed.requireView().findViewById(R.id.recycler_view);
        for (int i = 0; i < 1500 && list.getAdapter().getItemCount() < 42; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1 + 1 + 40, list.getAdapter().getItemCount());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 60000);
        View video = null, image = null, quote = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String subtitle = text(row, R.id.subtitleTextView);
            if ("travel".equals(subtitle)) video = row;
            else if ("feelings".equals(subtitle)) image = row;
            else if (quote == null) quote = row;
        }
        assertNotNull(video);
        assertNotNull(image);
        assertEquals(View.VISIBLE, video.findViewById(R.id.playCardView).getVisibility());
        assertEquals("localapi", text(video, R.id.nameTextView));
        video.findViewById(R.id.imageViewImageMedia).performClick();
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenVideoActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(server.url() + "pixabay.com/catalogue/grey.png", full.getStringExtra("url"));

        assertEquals(View.GONE, image.findViewById(R.id.playCardView).getVisibility());
        image.findViewById(R.id.saveImageView).performClick();
        assertEquals("Downloaded! Check in Gallery.", ShadowToast.getTextOfLatestToast());

        assertEquals("Quote", text(quote, R.id.nameTextView));
        assertEquals("N/A", text(quote, R.id.likeCountTextView));
        assertEquals(View.GONE, quote.findViewById(R.id.imageViewImageMedia).getVisibility());
    }
}
