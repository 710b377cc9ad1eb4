package campaign;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.google.firebase.auth.FirebaseAuth;

import api.ApiRepository;
import app.auth.AuthRepository;
import com.zenteto.WhatsAppAccessibilityService;
import com.zenteto.db.GroupDatabase;
import com.zenteto.model.ContactModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Shared steps of the campaign tests. */
final class CampaignTestSupport {
    private CampaignTestSupport() {
    }

    /**
     * A signed-in user (the campaign backend keys campaigns by the uid). ApiRepository keeps the
     * AuthRepository it built first for the whole process, holding an earlier test's FirebaseAuth:
     * it gets one of this application.
     */
    static String signIn() throws Exception {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("sender" + System.nanoTime() + "@mail.example", "secret12");
        Field delegate = ApiRepository.class.getDeclaredField("appStateLazy$delegate");
        delegate.setAccessible(true);
        Object lazy = delegate.get(null);
        Field value = lazy.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        value.set(lazy, new AuthRepository());
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /** The user turned the app's accessibility service on. */
    static void accessibilityOn(Application app) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + WhatsAppAccessibilityService.class.getName());
    }

    static ArrayList<ContactModel> contacts(String... nameAndNumber) {
        ArrayList<ContactModel> list = new ArrayList<>();
        for (int i = 0; i < nameAndNumber.length; i += 2) {
            ContactModel contact = new ContactModel();
            contact.setName(nameAndNumber[i]);
            contact.setPhoneNumber(nameAndNumber[i + 1]);
            list.add(contact);
        }
        return list;
    }

    /** The campaigns the backend keeps for a user, as its JSON answer. */
    static String storedCampaigns(localapi.LocalApiServer server, String uid) throws Exception {
        java.net.URL url = new java.net.URL(server.url() + "sample-server.example/talrenix_app/get_campaign?firebase_id=" + uid);
        try (java.io.InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /**
     * api.CampaignRepository lives as long as the process: no chosen contacts and no cached running
     * campaign from an earlier test.
     */
    static void freshSelectionStore() throws Exception {
        api.CampaignRepository.INSTANCE.clearContacts();
        Field cached = api.CampaignRepository.class.getDeclaredField("campaignBO");
        cached.setAccessible(true);
        unset(cached.get(null));
    }

    /** Back to "never set" (LiveData.NOT_SET, START_VERSION), as in a new process. */
    static void unset(Object liveData) throws Exception {
        Field data = androidx.lifecycle.LiveData.class.getDeclaredField("mData");
        Field notSet = androidx.lifecycle.LiveData.class.getDeclaredField("NOT_SET");
        Field version = androidx.lifecycle.LiveData.class.getDeclaredField("mVersion");
        data.setAccessible(true);
        notSet.setAccessible(true);
        version.setAccessible(true);
        data.set(liveData, notSet.get(null));
        version.setInt(liveData, -1);
    }

    /** GroupDatabase is a process-wide singleton: each test opens the new application's own file. */
    static void freshGroupDatabase() throws Exception {
        Field field = GroupDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds (background work and network answers). */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 750; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
