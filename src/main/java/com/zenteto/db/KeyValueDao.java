package com.zenteto.db;

import app.dao.JsonFile;

import io.reactivex.Single;

/**
 * The key/value store (JSON_FILE_TABLE) as the screens read it: every answer is a Single that
 * runs when subscribed to. The several names for "is the key there" are the same query.
 */
public interface KeyValueDao {
    Single<Boolean> isEnabled(String key);

    Single<Boolean> isKeyExists(String key);

    Single<Boolean> hasKey(String key);

    Single<Boolean> idExist(String key);

    Single<Boolean> exists(String key);

    /** Fails with EmptyResultSetException when no row has the key. */
    Single<JsonFile> getByKey(String key);

    /** The stored value; fails with EmptyResultSetException when no row has the key. */
    Single<String> getValue(String key);

    Single<String> getDataAsync(String key);

    /** How many rows hold the key. */
    Single<Integer> countByKey(String key);

    void insert(JsonFile jsonFile);

    void update(JsonFile jsonFile);
}
