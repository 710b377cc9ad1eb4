/*
 * Binds a WaMessage to an insert-or-replace statement that covers all six columns. An id of 0
 * becomes NULL, so SQLite assigns the next autoincrement id, while any other id replaces the row
 * that already has it.
 */
package com.evmetro.undelete.db;

import androidx.room.RoomDatabase;

class MessageInsertAdapter extends androidx.room.EntityInsertionAdapter<WaMessage> {
    MessageInsertAdapter(NotificationMessageDaoImpl dao, RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0): id 0 yields NULL and a new id such as 7, while an id of 7 overwrites row
        // 7.
        return "INSERT OR REPLACE INTO `WA_NOTIFICATION_MESSAGE_TABLE`(`id`,`name`,`message`,`packagename`,`timestamp`,`isDeleted`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    @SuppressWarnings("deprecation")
    public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, WaMessage value) {
        stmt.bindLong(1, value.getId());
        // Nullable text columns use bindNull, because bindString does not accept null.
        if (value.getName() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getName());
        }
        if (value.getMessage() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getMessage());
        }
        if (value.getPackageName() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getPackageName());
        }
        stmt.bindLong(5, value.getTimestamp());
        // true binds 1 and false binds 0, matching how the readers map the column back.
        stmt.bindLong(6, value.isDeleted() ? 1 : 0);
    }
}
