/*
 * Supplies the OR REPLACE insert that GroupDaoImpl.insert uses, binding id, count, name and
 * description to parameters 1 to 4.
 */
package com.zenteto.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class GroupInsertReplaceAdapter extends EntityInsertionAdapter<Group> {
    GroupInsertReplaceAdapter(GroupDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // On a uniqueness conflict SQLite deletes the existing row and writes this one, so an
        // insert also serves as an overwrite.
        return "INSERT OR REPLACE INTO `GROUP_TABLE`(`id`,`count`,`name`,`description`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Group group) {
        // Every field may be null and then binds NULL. The bind order must match the column list
        // in createQuery.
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

    }
}
