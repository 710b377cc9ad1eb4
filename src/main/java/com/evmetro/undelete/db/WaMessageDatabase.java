/*
 * Room database for the message table, kept as a single instance per process that is built on
 * first use. Companion.getDatabase uses double-checked locking: a volatile read outside the lock,
 * then a second check inside it, so concurrent first calls build the database only once. Room's
 * WaMessageDatabase_Impl supplies the DAO returned by getMessageDao.
 */
package com.evmetro.undelete.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class WaMessageDatabase extends RoomDatabase {

    /**
     * Volatile so that a thread reading it without the lock sees a fully built instance.
     */
    private static volatile WaMessageDatabase instance;
    private static final Object lock = new Object();
    public static final Companion Companion = new Companion(null);

    public abstract WaMessageDao getMessageDao();

    /**
     * Returns null until getDatabase or setInstance has stored an instance.
     */
    public static final WaMessageDatabase getInstance() {
        return instance;
    }

    /** The shared database, built on first use (same as Companion.getDatabase). */
    public static final WaMessageDatabase getInstance(Context context) {
        return Companion.getDatabase(context);
    }

    /**
     * Writes without taking the lock; whatever is stored here is what later getDatabase calls
     * return.
     */
    public static final void setInstance(WaMessageDatabase instance) {
        WaMessageDatabase.instance = instance;
    }

    public static final Object getLock() {
        return lock;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the shared database instance, building it on first use.
         *
         * @param context context used to build the database
         * @return the shared database instance
         */
        public final WaMessageDatabase getDatabase(Context context) {
            WaMessageDatabase instance = getInstance();
            if (instance != null) {
                return instance;
            }
            synchronized (getLock()) {
                // Checked again under the lock because another thread may have built the database
                // between the first check and acquiring the lock.
                WaMessageDatabase lockedInstance = getInstance();
                if (lockedInstance != null) {
                    return lockedInstance;
                }
                WaMessageDatabase database = buildDatabase(context);
                setInstance(database);
                return database;
            }
        }

        private final WaMessageDatabase buildDatabase(Context context) {
            // Room.databaseBuilder creates the WaMessageDatabase_Impl subclass, and every call to
            // it uses the same file name, so the one instance always opens the same database file.
            return Room.databaseBuilder(context, WaMessageDatabase.class, "wa_chat_message.db")
                    .build();
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
