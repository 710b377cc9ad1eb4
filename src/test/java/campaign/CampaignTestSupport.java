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

    /** GroupDatabase is a process-wide singleton: each test opens the new application's own file. */
    static void freshGroupDatabase() throws Exception {
        Field field = GroupDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds (background work and network answers). */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
