package app.dao;

import com.zenteto.db.DirectChat;

import java.util.List;

/**
 * This data access object (DAO) provide methods that the rest of the app uses to
 * the interact with data in the DirectChat table.
 */
public interface DirectChatDao {

    void insert(DirectChat directChat);

    /**
     * Returns at most ten chats, newest timestamp first.
     */
    ol.i_2<List<DirectChat>> getRecent();

    ol.i_2<List<DirectChat>> getAll();
}
