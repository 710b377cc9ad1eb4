package com.zenteto.db;

import app.dao.JsonFile;
import app.dao.JsonFileDao;

import io.reactivex.Single;

/** KeyValueDao over the JSON_FILE_TABLE DAO. */
public final class KeyValueDaoImpl implements KeyValueDao {
    private final JsonFileDao dao;

    public KeyValueDaoImpl(JsonFileDao dao) {
        this.dao = dao;
    }

    @Override
    public Single<Boolean> isEnabled(String key) {
        return dao.observeExists(key);
    }

    @Override
    public Single<Boolean> isKeyExists(String key) {
        return dao.observeExists(key);
    }

    @Override
    public Single<Boolean> hasKey(String key) {
        return dao.observeExists(key);
    }

    @Override
    public Single<Boolean> idExist(String key) {
        return dao.observeExists(key);
    }

    @Override
    public Single<Boolean> exists(String key) {
        return dao.observeExists(key);
    }

    @Override
    public Single<JsonFile> getByKey(String key) {
        return dao.observeByKey(key);
    }

    @Override
    public Single<String> getValue(String key) {
        return dao.observeByKey(key).map(JsonFile::getValue);
    }

    @Override
    public Single<String> getDataAsync(String key) {
        return getValue(key);
    }

    @Override
    public Single<Integer> countByKey(String key) {
        return dao.observeCount(key);
    }

    @Override
    public void insert(JsonFile jsonFile) {
        dao.insert(jsonFile);
    }

    @Override
    public void update(JsonFile jsonFile) {
        dao.update(jsonFile);
    }
}
