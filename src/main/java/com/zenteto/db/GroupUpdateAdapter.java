/*
 * Supplies the update statement that GroupDaoImpl.update runs, writing all four group columns onto
 * the row whose id matches the group's own id.
 */
package com.zenteto.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class GroupUpdateAdapter extends EntityDeletionOrUpdateAdapter<Group> {
    GroupUpdateAdapter(GroupDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement and throw, which in
        // GroupDaoImpl.update skips setTransactionSuccessful.
        return "UPDATE OR ABORT `GROUP_TABLE` SET `id` = ?,`count` = ?,`name` = ?,`description` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Group group) {
        if (group.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, group.getId().intValue());
        }

        if (group.getCount() == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, group.getCount().intValue());
        }

        if (group.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, group.getName());
        }

        if (group.getDescription() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, group.getDescription());
        }

        // The id is bound a second time, at parameter 5, for the WHERE clause. A null id matches
        // no row, so nothing is updated.
        if (group.getId() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, group.getId().intValue());
        }

    }
}
