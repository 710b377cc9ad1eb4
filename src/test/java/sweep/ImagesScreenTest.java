package sweep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evmetro.ui.activity.ImageListActivity;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import app.trending.CategoryImagesFragment;
import localapi.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Images screen, opened by its tool action, shows the first category's Pixabay images. */
@RunWith(RobolectricTestRunner.class)
public class ImagesScreenTest {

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
    public void firstCategoryTabLoadsItsImages() throws Exception {
        Intent intent = new Intent("com.whatsapptool.ImageListActivity")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("the tool action opens a screen", info);
        assertEquals(ImageListActivity.class.getName(), info.activityInfo.name);

        ActivityController<ImageListActivity> controller =
                Robolectric.buildActivity(ImageListActivity.class, intent).setup();
        ImageListActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The pager's pages are the categories; the first is "travel".
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        pager.getAdapter().finishUpdate(pager);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CategoryImagesFragment.class, page.getClass());

        RecyclerView grid = page.getView().findViewById(R.id.recycler_view);
        // The Pixabay call answers on OkHttp's thread: wait for the page's grid to fill.
        long end = System.currentTimeMillis() + 10_000;
        while (grid.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The stand-in's catalogue holds two images in the travel category.
        assertEquals(2, grid.getAdapter().getItemCount());
    }
}
