package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evmetro.home.model.VideoResponse;
import com.evmetro.home.network.HomeApiInterface;
import com.google.gson.JsonElement;
import com.torletor.basetools.model.FaqModel;
import com.torletor.basetools.wtbApi.WtbApiInterface;
import com.zenteto.model.TemplateResponse;
import com.zenteto.viewmodel.QuickReplyInterface;

import java.util.List;

import localapi.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/** The quick-reply templates and the FAQ, fetched by their full URLs through the app's client. */
@RunWith(RobolectricTestRunner.class)
public class RemoteJsonTest {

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
    public void quickReplyTemplates() throws Exception {
        QuickReplyInterface api = RetrofitClient.Companion.getRetrofit().create(QuickReplyInterface.class);
        Response<TemplateResponse> response = api.fetchTemplate("https://cdn.example/json/quick_reply.json").execute();
        assertTrue(response.isSuccessful());
        assertEquals(4, response.body().getTemplates().size());
        assertEquals("Greeting", response.body().getTemplates().get(0).getCategory());
    }

    @Test
    public void faqListAndMissingFile() throws Exception {
        WtbApiInterface api = RetrofitClient.Companion.getRetrofit().create(WtbApiInterface.class);
        List<FaqModel> faq = api.fetchFaq("https://resources.example/app/faq.json").execute().body();
        assertEquals(3, faq.size());
        assertEquals(server.url() + "pixabay.com/catalogue/grey.png", faq.get(2).getImage());
        assertEquals(404, api.fetchFaq("https://resources.example/app/other.json").execute().code());
    }

    @Test
    public void homeDemoVideosAndCountryByAddress() throws Exception {
        HomeApiInterface api = RetrofitClient.Companion.getRetrofit().create(HomeApiInterface.class);
        VideoResponse videos = api.getDemoVideoJson(
                "https://raw.githubusercontent.com/example-org/example-repo/master/prod/home/demo_video.json").execute().body();
        assertEquals("Bulk sending", videos.getVideos().get(0).getTitle());
        JsonElement country = api.getCountryCode("https://iplist.cc/api").execute().body();
        // the request comes from 127.0.0.1, which data/ip_countries.json places in the US
        assertEquals("US", country.getAsJsonObject().get("countrycode").getAsString());
    }
}
