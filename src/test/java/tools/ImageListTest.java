package tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.trending.CategoryImagesFragment;
import com.evmetro.constant.PreferenceKey;
import com.evmetro.imageeditor.PhotoEditorImageActivity;
import com.evmetro.ui.activity.FullScreenImageActivity;
import com.evmetro.ui.activity.ImageListActivity;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import editor.PhotoEditorTest;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import api.ApiHost;
import localapi.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Images card: the first category tab lists the Pixabay catalogue's entries for that category; edit opens one in the photo editor. */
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
        RecyclerView grid = travelGrid(activity);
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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = PhotoEditorTest.DecodingMediaStore.class)
    public void editOpensEachWebImageInThePhotoEditor() throws Exception {
        ImageListActivity activity = Screens.startByAction("com.whatsapptool.ImageListActivity");
        travelGrid(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        FullScreenImageActivity full = Robolectric.buildActivity(FullScreenImageActivity.class, opened).setup().get();
        // as on a device, the app's external files lie under the external storage root (the FileProvider's external-path)
        ShadowEnvironment.setExternalStorageDirectory(full.getExternalFilesDir(null).getParentFile().getParentFile().getParentFile().toPath());
        // FileProvider (androidx.core 1.6) keeps the roots it read first for the whole run: this run's are read anew
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        ProviderInfo provider = new ProviderInfo();
        provider.authority = full.getPackageName() + ".provider";
        provider.grantUriPermissions = true;
        Robolectric.buildContentProvider(FileProvider.class).create(provider); // the manifest's FileProvider, reached by the content resolver

        Set<Integer> colours = new HashSet<>();
        for (int page = 0; page < 2; page++) {
            full.findViewById(R.id.editStatusImageView).performClick();
            Intent edit = null;
            for (int i = 0; i < 1500 && edit == null; i++) {
                Screens.idle();
                Thread.sleep(10);
                edit = shadowOf(full).getNextStartedActivity();
            }
            assertEquals(PhotoEditorImageActivity.class.getName(), edit.getComponent().getClassName());
            PhotoEditorImageActivity editor = Robolectric.buildActivity(PhotoEditorImageActivity.class, edit).setup().get();
            Bitmap shown = ((BitmapDrawable) ((PhotoEditorView) editor.findViewById(R.id.photoEditorView)).getSource().getDrawable()).getBitmap();
            colours.add(shown.getPixel(1, 1));
            full.findViewById(R.id.right_touch_view).performClick();
        }
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // the catalogue's blue and grey pictures
        assertEquals(Set.of(0xff285adc, 0xff808080), colours);
    }

    @Test
    public void aFailedLoadStopsTheSpinnerAndOffersToLoadAgain() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + closedPort + "/"); // nothing answers there
        try {
            ImageListActivity activity = Screens.startByAction("com.whatsapptool.ImageListActivity");
            View page = null;
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CategoryImagesFragment && page == null) {
                    page = fragment.requireView();
                }
            }
            for (int i = 0; i < 1500 && page.findViewById(R.id.progress_bar).getVisibility() == View.VISIBLE; i++) {
                Screens.idle();
                Thread.sleep(10);
            }
            assertEquals(View.GONE, page.findViewById(R.id.progress_bar).getVisibility());
            assertEquals(View.VISIBLE, page.findViewById(R.id.loadMoreButton).getVisibility());
            assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty(ApiHost.PROPERTY, server.url());
        }
    }

    private static RecyclerView travelGrid(ImageListActivity activity) throws Exception {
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
        return grid;
    }
}
