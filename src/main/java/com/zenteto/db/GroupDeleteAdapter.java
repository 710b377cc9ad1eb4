/*
 * Supplies the delete-by-id statement that GroupDaoImpl.delete runs and binds the group's id as
 * its one parameter.
 */
package com.zenteto.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class GroupDeleteAdapter extends EntityDeletionOrUpdateAdapter<Group> {
    GroupDeleteAdapter(GroupDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `GROUP_TABLE` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Group group) {
        // A null id binds NULL, which matches no row, so nothing is deleted.
        if (group.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, group.getId().intValue());
        }

    }
}
