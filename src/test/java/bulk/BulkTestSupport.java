package bulk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenteto.db.GroupDatabase;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** Shared steps of the bulk-sender tests. */
final class BulkTestSupport {
    private BulkTestSupport() {
    }

    /** GroupDatabase is a process-wide singleton: each test opens the new application's own file. */
    static void freshGroupDatabase() throws Exception {
        Field field = GroupDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds (background Rx work and network answers). */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
