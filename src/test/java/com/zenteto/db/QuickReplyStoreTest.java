package com.zenteto.db;

import static org.junit.Assert.assertEquals;

import app.dao.QuickReplyRepository;

import com.zenteto.model.QuickReply;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A reply saved from the dialog is listed by the quick-reply screens, and an edit replaces it. */
@RunWith(RobolectricTestRunner.class)
public class QuickReplyStoreTest {
    @Test
    public void savedReplyIsListedAndEditedInPlace() {
        QuickReplyRepository repository = new QuickReplyRepository(RuntimeEnvironment.getApplication());
        QuickReply reply = new QuickReply();
        reply.setMessage("On my way");
        repository.saveReply(reply);
        reply.setMessage("Running late");
        repository.updateReply(reply);

        DatabaseHandler handler = new DatabaseHandler(RuntimeEnvironment.getApplication());
        assertEquals(1, repository.getCount());
        assertEquals("Running late", handler.getAllQuickReplies().get(0).getMessage());
    }
}
