package app.dao;

import io.reactivex.Single;

/**
 * The data access object (DAO) for accessing and updating data in the JsonFile table.
 */
public interface JsonFileDao {

    Single<Boolean> observeExists(String key);

    /**
     * Returns null when no row has the given key.
     */
    JsonFile findByKey(String key);

    /**
     * Fails with EmptyResultSetException when no row has the key.
     */
    Single<JsonFile> observeByKey(String key);

    boolean exists(String key);

    /** Same as findByKey, under the name the home screen uses. */
    default JsonFile getByKey(String key) {
        return findByKey(key);
    }

    /** Emits how many rows hold the key. */
    Single<Integer> observeCount(String key);

    void insert(JsonFile jsonFile);

    void delete(JsonFile jsonFile);

    void update(JsonFile jsonFile);

}
