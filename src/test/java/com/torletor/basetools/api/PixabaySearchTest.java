package com.torletor.basetools.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torletor.basetools.model.ImageModelResponse;
import com.torletor.basetools.model.ImagePixaBay;
import com.torletor.basetools.model.VideoModelResponse;

import java.util.Set;
import java.util.TreeSet;

import localapi.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/** Image search through the app's Pixabay client, answered by the local stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PixabaySearchTest {

    private LocalApiServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalApiServer.install();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Set<String> files(Response<ImageModelResponse> response) {
        Set<String> names = new TreeSet<>();
        for (ImagePixaBay image : response.body().getImageModelList()) {
            String url = image.getWebformatURL();
            names.add(url.substring(url.lastIndexOf('/') + 1));
        }
        return names;
    }

    @Test
    public void searchForFlowerReturnsOnlyImagesTaggedFlower() throws Exception {
        ApiInterfaceForPixabay api = RetrofitClient.getRetrofit().create(ApiInterfaceForPixabay.class);
        Response<ImageModelResponse> response = api.getSearchImages("flower").execute();
        assertTrue(response.isSuccessful());
        // red.png and yellow.png are the catalogue's entries tagged flower
        assertEquals(Set.of("red.png", "yellow.png"), files(response));
    }

    @Test
    public void categoryPagesAndTrendingEditorsChoice() throws Exception {
        ApiInterfaceForPixabay api = RetrofitClient.getRetrofit().create(ApiInterfaceForPixabay.class);
        assertEquals(Set.of("blue.png", "grey.png"), files(api.getCategoryImages("travel", 1).execute()));
        assertTrue(files(api.getCategoryImages("travel", 2).execute()).isEmpty());
        assertEquals(Set.of("red.png", "green.png", "grey.png"), files(api.getCategoryImagesForTrending(1).execute()));
    }

    @Test
    public void videoSearchMatchesTags() throws Exception {
        ApiInterfaceForPixabay api = RetrofitClient.getRetrofit().create(ApiInterfaceForPixabay.class);
        VideoModelResponse videos = api.getVideoForTrending("sea").execute().body();
        assertEquals(1, videos.getVideoPixaBayList().size());
        assertEquals("sea, waves", videos.getVideoPixaBayList().get(0).getTags());
        assertTrue(videos.getVideoPixaBayList().get(0).getVideos().getTiny().getUrl().startsWith(server.url()));
    }
}
