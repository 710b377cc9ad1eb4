package app.dao;

import android.content.Context;

import com.zenteto.db.DatabaseHandler;
import com.zenteto.model.QuickReply;

import java.util.ArrayList;

/** The quick replies the user saved, kept in the DatabaseHandler store. */
public class QuickReplyRepository {
    private final DatabaseHandler handler;

    public QuickReplyRepository(Context context) {
        this.handler = new DatabaseHandler(context);
    }

    public void saveReply(QuickReply reply) {
        handler.addQuickReply(reply);
    }

    public void updateReply(QuickReply reply) {
        handler.updateQuickReply(reply);
    }

    public ArrayList<QuickReply> getQuickReplies() {
        return handler.getAllQuickReplies();
    }

    public ArrayList<QuickReply> getAllQuickReplies() {
        return handler.getAllQuickReplies();
    }

    public int getCount() {
        return handler.getQuickReplyCount();
    }
}
