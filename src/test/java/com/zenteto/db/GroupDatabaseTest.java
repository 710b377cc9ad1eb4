package com.zenteto.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.dao.JsonFile;
import app.dao.NewContactGroup;

import com.zenteto.db.campaign.Campaign;
import com.zenteto.db.campaign.CampaignState;
import com.zenteto.model.ContactModel;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app database as the screens open it (GroupDatabase.getInstance), one DAO rule after another. */
@RunWith(RobolectricTestRunner.class)
public class GroupDatabaseTest {
    /** Room refuses queries on the main thread, so each step runs on the io scheduler. */
    private static <T> T io(Callable<T> step) {
        return Single.fromCallable(step).subscribeOn(Schedulers.io()).blockingGet();
    }

    private static <T> T io(Single<T> query) {
        return query.subscribeOn(Schedulers.io()).blockingGet();
    }

    private static ContactModel contact(String name, String phoneNumber) {
        ContactModel contact = new ContactModel();
        contact.setName(name);
        contact.setPhoneNumber(phoneNumber);
        return contact;
    }

    @Test
    public void contactsGroupsAndImports() {
        GroupDatabase db = GroupDatabase.getInstance(RuntimeEnvironment.getApplication());
        io(() -> {
            db.contactDao().insertAll(Arrays.asList(contact("Zed", "111"),
                    contact("Ann", "222")));
            return true;
        });
        List<ContactModel> contacts = io(db.contactDao().getAll());
        assertEquals("Ann", contacts.get(0).getName());
        assertEquals(2, (int) io(db.contactDao()::getCount));
        ContactModel ann = contacts.get(0);
        ann.setSelected(true);
        io(() -> { db.contactDao().update(ann); return true; });
        assertEquals(Collections.singletonList(ann.getId()), io(db.contactDao().getSelectedIds()));
        io(() -> { db.contactDao().resetSelection(); return true; });
        assertTrue(io(db.contactDao().getSelectedIds()).isEmpty());

        Group group = new Group(null, 1, "Family", "");
        io(() -> { db.groupDao().insert(group); return true; });
        Group stored = io(db.groupDao().getAll()).get(0);
        io(() -> {
            db.newContactGroupDao().insertAll(Collections.singletonList(
                    new NewContactGroup(null, ann.getContactId(), ann.getId(), stored.getId())));
            return true;
        });
        assertEquals("222", io(db.groupContactDao().getContactsByGroupId(stored.getId())).get(0).getPhoneNumber());
        stored.setName("Friends");
        io(() -> { db.groupDao().update(stored); return true; });
        assertEquals("Friends", io(db.groupDao().getGroup(stored.getId())).getName());
        io(() -> { db.groupDao().delete(stored); return true; });
        assertTrue(io(db.groupDao().getAll()).isEmpty());

        long fileId = io(() -> db.importedFileDao().insert(new ImportedFile(null, 1L, "leads.csv", 5L)));
        io(() -> {
            db.importedContactDao().insertAll(Collections.singletonList(
                    new ImportedContact(0, fileId, (long) contacts.get(1).getId())));
            return true;
        });
        assertEquals("leads.csv", io(db.importedFileDao().getImportedFile(fileId)).getName());
        assertEquals("Zed", io(db.importedContactDao().getContactsByImportId(fileId)).get(0).getName());
    }

    @Test
    public void chatsKeyValuesCampaignsAndSendHistory() {
        GroupDatabase db = GroupDatabase.getInstance(RuntimeEnvironment.getApplication());
        io(() -> {
            db.directChatDao().insert(new DirectChat(null, null, "111", "+1", "com.whatsapp", 1L, null, null));
            db.directChatDao().insert(new DirectChat(null, null, "222", "+1", "com.whatsapp", 2L, null, null));
            return true;
        });
        assertEquals("222", io(db.directChatDao().getAll()).get(0).getPhoneNumber());

        assertFalse(io(db.keyValueDao().isEnabled("quickReply")));
        io(() -> { db.keyValueDao().insert(new JsonFile(null, "quickReply", "1")); return true; });
        assertTrue(io(db.keyValueDao().isEnabled("quickReply")));
        JsonFile stored = io(db.keyValueDao().getByKey("quickReply"));
        stored.setValue("2");
        io(() -> { db.keyValueDao().update(stored); return true; });
        assertEquals("2", io(db.keyValueDao().getValue("quickReply")));

        Campaign campaign = new Campaign();
        campaign.setCampaignName("Sale");
        campaign.setState(CampaignState.RUNNING);
        campaign.setCheckBusiness(true);
        campaign.setSelectedContacts(new java.util.ArrayList<>(Collections.singletonList(contact("Ann", "222"))));
        long campaignId = io(() -> db.campaignDao().insert(campaign));
        Campaign saved = io(db.campaignDao().getCampaign(campaignId));
        assertEquals("Ann", saved.getSelectedContacts().get(0).getName());
        saved.setSentSuccessCount(3);
        io(() -> db.campaignDao().update(saved));
        assertEquals(3, io(db.campaignDao().getCampaign(campaignId)).getSentSuccessCount());
        assertEquals(1, (int) io(db.campaignDao().getCountAsync()));

        io(() -> {
            db.automaticSendRecordDao().insert(new AutomaticSendRecord(null, "111", "hi", "com.whatsapp", SendMode.FREE.name(), "free", 1L));
            return true;
        });
        assertEquals(1, io(db.automaticSendRecordDao().getAllRecords()).size());
        assertEquals(1, (int) io(db.sentMessageDao().getCountAsync()));
    }
}
