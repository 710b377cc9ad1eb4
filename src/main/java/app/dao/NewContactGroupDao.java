package app.dao;

import com.zenteto.model.ContactModel;

import io.reactivex.Single;

import java.util.List;

/**
 * This data access object (DAO) provide methods that the rest of the app uses to
 * the interact with stored NewContactGroup items.
 */
public interface NewContactGroupDao {

    /**
     * Returns a plain List, not wrapped like the result of observeByGroupId.
     */
    List<NewContactGroup> getAll();

    Single<List<NewContactGroup>> observeByGroupId(int groupId);

    void insertAll(List<NewContactGroup> newContactGroupList);

    void deleteAll(List<NewContactGroup> newContactGroupList);

    /** The phone contacts that are members of the group, by name. */
    Single<List<ContactModel>> getContactsByGroupId(int groupId);
}
