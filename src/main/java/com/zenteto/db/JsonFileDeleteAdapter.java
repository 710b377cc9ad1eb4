/*
 * Supplies the delete-by-id statement that JsonFileDaoImpl.delete runs and binds the file's id as
 * its single parameter. Key and value play no part.
 */
package com.zenteto.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class JsonFileDeleteAdapter extends EntityDeletionOrUpdateAdapter<JsonFile> {
    JsonFileDeleteAdapter(JsonFileDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `JSON_FILE_TABLE` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, JsonFile file) {
        // A null id binds NULL, and `id` = NULL matches no row.
        if (file.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, file.getId().intValue());
        }

    }
}
