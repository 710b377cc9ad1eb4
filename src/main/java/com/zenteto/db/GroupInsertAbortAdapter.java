/*
 * Supplies an INSERT OR ABORT statement for groups and binds id, count, name and description to
 * parameters 1 to 4 in that order.
 */
package com.zenteto.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class GroupInsertAbortAdapter extends EntityInsertionAdapter<Group> {
    GroupInsertAbortAdapter(GroupDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement and undo its change, so the
        // insert throws on Android instead of overwriting.
        return "INSERT OR ABORT INTO `GROUP_TABLE`(`id`,`count`,`name`,`description`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Group group) {
        if (group.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, group.getId().intValue());
        }

        // Integer fields are unboxed with intValue and widened to long for bindLong. A null binds
        // NULL instead of throwing during unboxing.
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

    }
}
