/*
 * Binds a WaMessage to an update that rewrites every column of the row with the same id. OR
 * REPLACE resolves a constraint conflict by replacing the conflicting row.
 */
package com.evmetro.undelete.db;

import androidx.room.RoomDatabase;

class MessageUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<WaMessage> {
    MessageUpdateAdapter(NotificationMessageDaoImpl dao, RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        // The id appears twice: parameter 1 sets it and parameter 7 selects the row.
        return "UPDATE OR REPLACE `WA_NOTIFICATION_MESSAGE_TABLE` SET `id` = ?,`name` = ?,`message` = ?,`packagename` = ?,`timestamp` = ?,`isDeleted` = ? WHERE `id` = ?";
    }

    @Override
    @SuppressWarnings("deprecation")
    public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, WaMessage value) {
        // Parameters 1 and 7 are both bound from getId, so the update never moves a row to a new
        // id, and an id that matches no row updates nothing.
        stmt.bindLong(1, value.getId());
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
        // Same 1/0 encoding as the insert, so readers get back the flag that was written.
        stmt.bindLong(6, value.isDeleted() ? 1 : 0);
        stmt.bindLong(7, value.getId());
    }
}
