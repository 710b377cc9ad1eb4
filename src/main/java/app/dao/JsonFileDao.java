package app.dao;

/**
 * The data access object (DAO) for accessing and updating data in the JsonFile table.
 */
public interface JsonFileDao {

    ol.i_2<Boolean> observeExists(String key);

    /**
     * Returns null when no row has the given key.
     */
    JsonFile findByKey(String key);

    /**
     * Fails with EmptyResultSetException when no row has the key.
     */
    ol.i_2<JsonFile> observeByKey(String key);

    boolean exists(String key);

    void insert(JsonFile jsonFile);

    void delete(JsonFile jsonFile);

    void update(JsonFile jsonFile);

}
