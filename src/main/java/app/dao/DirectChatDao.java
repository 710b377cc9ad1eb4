package app.dao;

import com.zenteto.db.DirectChat;

import io.reactivex.Single;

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
    Single<List<DirectChat>> getRecent();

    Single<List<DirectChat>> getAll();

    /** The chats the reminder notification picks from: the recent ones. */
    default Single<List<DirectChat>> getByType(String type) {
        return getRecent();
    }
}
