/*
 * Supplies the update statement that JsonFileDaoImpl.update runs, rewriting the id, key and value
 * of the row whose id equals the file's id.
 */
package com.zenteto.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class JsonFileUpdateAdapter extends EntityDeletionOrUpdateAdapter<JsonFile> {
    JsonFileUpdateAdapter(JsonFileDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT fails the statement and throws on a constraint conflict, which skips the q()
        // call in JsonFileDaoImpl.update.
        return "UPDATE OR ABORT `JSON_FILE_TABLE` SET `id` = ?,`key` = ?,`value` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, JsonFile file) {
        if (file.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, file.getId().intValue());
        }

        if (file.getKey() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, file.getKey());
        }

        if (file.getValue() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, file.getValue());
        }

        // Parameter 4 repeats the id for the WHERE clause. A null id matches no row, so the update
        // changes nothing.
        if (file.getId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, file.getId().intValue());
        }

    }
}
