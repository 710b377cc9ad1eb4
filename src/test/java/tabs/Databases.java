package tabs;

import androidx.room.RoomDatabase;

import com.evmetro.undelete.db.WaMessageDatabase;
import com.zenteto.db.GroupDatabase;

import java.lang.reflect.Field;

/**
 * The app's Room databases are process singletons, while Robolectric gives every test a fresh
 * data folder: a test that wrote through them drops them, so the next test opens its own empty
 * files. They are not closed: a background write of the finished test may still hold one, and
 * closing under it can block both threads.
 */
public final class Databases {
    private Databases() {
    }

    public static void reset() throws Exception {
        drop(GroupDatabase.class);
        drop(WaMessageDatabase.class);
    }

    private static void drop(Class<? extends RoomDatabase> type) throws Exception {
        Field field = type.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }
}
