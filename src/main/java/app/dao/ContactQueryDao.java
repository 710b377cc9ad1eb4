package app.dao;

import io.reactivex.Single;

import java.util.List;

/**
 * Looks up business numbers by name and inserts one entry at a time.
 */
public interface ContactQueryDao {
    Single<List<BusinessNumber>> findByName(String name);

    void insert(BusinessNumber businessNumber);

    /** Same as findByName, under the name the campaigns screen uses. */
    default Single<List<BusinessNumber>> getContacts(String key) {
        return findByName(key);
    }
}
