package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenteto.db.campaign.Campaign;
import com.zenteto.model.ContactModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import localapi.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;
import retrofit2.Response;

/** The campaign backend jobs of ApiRepository, against the local stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiRepositoryTest {

    private LocalApiServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalApiServer.install();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Waits for a result set from an OkHttp thread or from the main looper. */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 200 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertNotNull("no answer", ref.get());
        return ref.get();
    }

    private static UploadCallback into(AtomicReference<Object> ref) {
        return new UploadCallback() {
            @Override
            public void onSuccess(Response<Object> response) {
                ref.set(response.isSuccessful() ? response.body() : "HTTP " + response.code());
            }

            @Override
            public void onFailure(String error) {
                ref.set("failure " + error);
            }
        };
    }

    private static JsonObject campaigns() throws InterruptedException {
        AtomicReference<Object> listed = new AtomicReference<>();
        ApiRepository.INSTANCE.getCampaign(into(listed));
        Gson gson = new Gson();
        return gson.toJsonTree(await(listed)).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("campaigns");
    }

    @Test
    public void savedCampaignComesBackInListAndDeleteRemovesIt() throws Exception {
        Campaign campaign = new Campaign();
        campaign.setCampaignName("Diwali offer");
        campaign.setMessage("20% off today");
        campaign.setTotalContact(2);
        HashMap<String, Object> body = new HashMap<>();
        // the uid ApiRepository itself sends when listing (no signed-in user here)
        body.put("firebase_id", "null");
        body.put("title", "Diwali offer");
        body.put("data", campaign);
        AtomicReference<Object> saved = new AtomicReference<>();
        ApiRepository.INSTANCE.saveCampaign(body, into(saved), "test");
        await(saved);

        JsonObject listed = campaigns();
        Campaign back = new Gson().fromJson(listed.get("Diwali offer"), Campaign.class);
        assertEquals("20% off today", back.getMessage());
        assertEquals(2, back.getTotalContact());

        AtomicReference<Object> deleted = new AtomicReference<>();
        ApiRepository.INSTANCE.deleteCampaign("Diwali offer", into(deleted));
        await(deleted);
        assertTrue(campaigns().entrySet().isEmpty());
    }

    @Test
    public void campaignWithEmptyTitleIsNotSent() throws Exception {
        HashMap<String, Object> body = new HashMap<>();
        body.put("firebase_id", "null");
        body.put("title", "");
        body.put("data", new Campaign());
        ApiRepository.INSTANCE.saveCampaign(body, into(new AtomicReference<>()), "test");
        Thread.sleep(300); // time for a request, had one been sent
        assertTrue(campaigns().entrySet().isEmpty());
    }

    private static ArrayList<String> names(ArrayList<ContactModel> list) {
        ArrayList<String> names = new ArrayList<>();
        for (ContactModel c : list) names.add(c.getName());
        return names;
    }

    @Test
    public void uploadedCsvIsReadBackAndEditReplacesIt() throws Exception {
        File csv = new File(RuntimeEnvironment.getApplication().getCacheDir(), "contacts.csv");
        ArrayList<ContactModel> contacts = new ArrayList<>();
        ContactModel asha = new ContactModel();
        asha.setName("Asha");
        asha.setPhoneNumber("5555550100");
        contacts.add(asha);
        ApiRepository.INSTANCE.exportContactsToCsv(contacts, csv);
        AtomicReference<String> url = new AtomicReference<>();
        ApiRepository.INSTANCE.uploadCsvFile(false, null, csv, "campaign", u -> { url.set(u); return Unit.INSTANCE; }, () -> Unit.INSTANCE);
        await(url);

        AtomicReference<ArrayList<ContactModel>> read = new AtomicReference<>();
        ApiRepository.INSTANCE.fetchCsvData(url.get(), list -> { read.set(list); return Unit.INSTANCE; });
        assertTrue(names(await(read)).contains("Asha"));

        ContactModel ravi = new ContactModel();
        ravi.setName("Ravi");
        contacts.add(ravi);
        ApiRepository.INSTANCE.exportContactsToCsv(contacts, csv);
        AtomicReference<String> edited = new AtomicReference<>();
        ApiRepository.INSTANCE.uploadCsvFile(true, url.get(), csv, "campaign", u -> { edited.set(u); return Unit.INSTANCE; }, () -> Unit.INSTANCE);
        assertEquals(url.get(), await(edited));
        AtomicReference<ArrayList<ContactModel>> reread = new AtomicReference<>();
        ApiRepository.INSTANCE.fetchCsvData(url.get(), list -> { reread.set(list); return Unit.INSTANCE; });
        assertTrue(names(await(reread)).contains("Ravi"));

        // an edit of a file the server does not hold gives no link, and the caller hears of it
        AtomicReference<Boolean> failed = new AtomicReference<>();
        ApiRepository.INSTANCE.uploadCsvFile(true, url.get() + "-gone", csv, "campaign", u -> Unit.INSTANCE, () -> { failed.set(true); return Unit.INSTANCE; });
        assertTrue(await(failed));
    }
}
