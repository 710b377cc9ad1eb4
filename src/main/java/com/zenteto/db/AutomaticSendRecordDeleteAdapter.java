/*
 * Supplies the delete-by-id statement for automatic-send records and binds a record's id as its
 * only parameter.
 */
package com.zenteto.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class AutomaticSendRecordDeleteAdapter extends EntityDeletionOrUpdateAdapter<AutomaticSendRecord> {
    AutomaticSendRecordDeleteAdapter(AutomaticSendHistoryDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `AUTOMATIC_SENT_HISTORY` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, AutomaticSendRecord record) {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so such a record deletes
        // nothing.
        if (record.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, record.getId().intValue());
        }

    }
}
