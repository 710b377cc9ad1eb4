package tabs;

import androidx.room.RoomDatabase;

import com.evmetro.undelete.db.WaMessageDatabase;
import com.zenteto.db.GroupDatabase;

import java.lang.reflect.Field;

/**
 * The app's Room databases are process singletons, while Robolectric gives every test a fresh
 * data folder: a test that wrote through them closes and drops them, so the next test opens its
 * own empty files.
 */
final class Databases {
    private Databases() {
    }

    static void reset() throws Exception {
        drop(GroupDatabase.class);
        drop(WaMessageDatabase.class);
    }

    private static void drop(Class<? extends RoomDatabase> type) throws Exception {
        Field field = type.getDeclaredField("instance");
        field.setAccessible(true);
        RoomDatabase db = (RoomDatabase) field.get(null);
        if (db != null) db.close();
        field.set(null, null);
    }
}
