package com.evmetro.undelete.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The saved WhatsApp notifications that the deleted-messages screen reads back. */
@RunWith(RobolectricTestRunner.class)
public class WaMessageDatabaseTest {
    private static <T> T io(Single<T> query) {
        return query.subscribeOn(Schedulers.io()).blockingGet();
    }

    /** The database is a process-wide singleton: each test starts on the new application's own file. */
    @Before
    public void freshDatabase() {
        com.evmetro.undelete.db.WaMessageDatabase.setInstance(null);
    }

    @Test
    public void savedMessagesAreFoundAgainWhenOneIsDeleted() {
        WaMessageDao dao = WaMessageDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()).getMessageDao();
        Completable.fromAction(() -> {
            // Bob's message came at the same moment as Ann's last one.
            dao.insertMessage(new WaMessage(0, "Bob", "hi", "com.whatsapp", 20L, false));
            dao.insertMessage(new WaMessage(0, "Ann", "hello", "com.whatsapp", 10L, false));
            dao.insertMessage(new WaMessage(0, "Ann", "see you", "com.whatsapp", 20L, false));
        }).subscribeOn(Schedulers.io()).blockingAwait();

        // "This message was deleted" arrives: the last thing Ann sent is what was deleted.
        assertEquals("see you", io(dao.getLastMessage("Ann")));
        WaMessage deleted = io(dao.getMessageByNameAndTimestamp("Ann", 20L));
        deleted.setDeleted(true);
        Completable.fromAction(() -> dao.updateMessage(deleted)).subscribeOn(Schedulers.io()).blockingAwait();

        List<WaMessage> ann = io(dao.getMessagesByName("Ann"));
        assertEquals("hello", ann.get(0).getMessage());
        assertTrue(ann.get(1).isDeleted());
        assertEquals(2, io(dao.getAllMessages()).size());
    }
}
