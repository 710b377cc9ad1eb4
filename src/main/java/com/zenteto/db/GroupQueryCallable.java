/*
 * Loads one Group from the first row of a GROUP_TABLE query and fails with EmptyResultSetException
 * when there is no row. GroupDaoImpl.observeById wraps it in a Single, so that exception reaches
 * subscribers as an error, and call repeats on each subscription.
 */
package com.zenteto.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

class GroupQueryCallable implements Callable<Group> {
    final GroupDaoImpl owner;
    final RoomSQLiteQuery query;

    GroupQueryCallable(GroupDaoImpl dao, RoomSQLiteQuery query) {
        this.owner = dao;
        this.query = query;
    }

    /**
     * query.release() waits until finalization because the same query serves every call().
     */
    @Override
    protected void finalize() {
        this.query.release();
    }

    @Override
    public Group call() throws Exception {
        Cursor cursor = this.owner.database.query(this.query);
        Group group;
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int countIndex = cursor.getColumnIndexOrThrow("count");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int descriptionIndex = cursor.getColumnIndexOrThrow("description");
            group = null;
            // Only the first row is read, and any further matches are ignored.
            if (cursor.moveToFirst()) {
                Integer id;
                // isNull keeps a NULL id or count as null, which a primitive from getInt cannot
                // represent.
                if (cursor.isNull(idIndex)) {
                    id = null;
                } else {
                    id = cursor.getInt(idIndex);
                }

                Integer count;
                if (cursor.isNull(countIndex)) {
                    count = null;
                } else {
                    count = cursor.getInt(countIndex);
                }

                String name = cursor.getString(nameIndex);
                String description = cursor.getString(descriptionIndex);
                group = new Group(id, count, name, description);
            }
            // Reached only when the cursor is empty, because any row that is read always produces
            // a non-null Group.
            if (group == null) {
                throw new EmptyResultSetException("Query returned empty result set: " + this.query.getSql());
            }
        } finally {
            cursor.close();
        }
        return group;
    }
}
