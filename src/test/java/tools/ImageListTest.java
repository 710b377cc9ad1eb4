package tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.trending.CategoryImagesFragment;
import com.evmetro.constant.PreferenceKey;
import com.evmetro.ui.activity.FullScreenImageActivity;
import com.evmetro.ui.activity.ImageListActivity;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import localapi.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Images card: the first category tab lists the Pixabay catalogue's entries for that category. */
@RunWith(RobolectricTestRunner.class)
public class ImageListTest {

    private LocalApiServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalApiServer.install();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void travelTabShowsTheCatalogueAndOpensAnImage() throws Exception {
        ImageListActivity activity = Screens.startByAction("com.whatsapptool.ImageListActivity");
        Fragment travel = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CategoryImagesFragment && travel == null) {
                travel = fragment;
            }
        }
        RecyclerView grid = travel.requireView().findViewById(R.id.recycler_view);
        for (int i = 0; i < 1500 && grid.getAdapter().getItemCount() == 0; i++) {
            Screens.idle();
            Thread.sleep(10);
        }
        Screens.idle();
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        assertEquals(2, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), opened.getComponent().getClassName());
        ArrayList<Uri> images = opened.getParcelableArrayListExtra(PreferenceKey.FILE_LIST.name());
        Set<String> names = new TreeSet<>();
        for (Uri image : images) {
            names.add(image.getLastPathSegment());
        }
        // the catalogue's entries tagged travel
        assertEquals(Set.of("blue.png", "grey.png"), names);
    }
}
