/*
 * Maps every row of a GROUP_TABLE query to a Group and returns them as a list, closing the cursor
 * in finally. GroupDaoImpl.getAll wraps it in a Single, so call runs once per subscription against
 * the same query.
 */
package com.zenteto.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class GroupListCallable implements Callable<List<Group>> {
    final GroupDaoImpl owner;
    final RoomSQLiteQuery query;

    GroupListCallable(GroupDaoImpl dao, RoomSQLiteQuery query) {
        this.owner = dao;
        this.query = query;
    }

    @Override
    protected void finalize() {
        this.query.release();
    }

    @Override
    public List<Group> call() throws Exception {
        Cursor cursor = this.owner.database.query(this.query);

        try {
            // Column indexes are looked up by name once, before the loop. A missing column throws
            // IllegalArgumentException before any row is read.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int countIndex = cursor.getColumnIndexOrThrow("count");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int descriptionIndex = cursor.getColumnIndexOrThrow("description");
            // The list is sized from the row count so it need not grow. With no rows the result is
            // an empty list, not an exception.
            List<Group> groups = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                Integer id;
                // The isNull checks keep a NULL id or count as null, since getInt returns a
                // primitive and cannot express NULL.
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
                groups.add(new Group(id, count, name, description));
            }

            return groups;
        } finally {
            cursor.close();
        }
    }
}
