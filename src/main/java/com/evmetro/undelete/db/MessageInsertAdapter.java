package com.evmetro.undelete.db;

import androidx.room.y;

class MessageInsertAdapter extends androidx.room.d_2<WaMessage> {
    MessageInsertAdapter(NotificationMessageDaoImpl dao, y __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns id 0 into NULL so that SQLite assigns a new autoincrement id. Any
        // other id replaces the existing row with that id.
        return "INSERT OR REPLACE INTO `WA_NOTIFICATION_MESSAGE_TABLE`(`id`,`name`,`message`,`packagename`,`timestamp`,`isDeleted`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    @SuppressWarnings("deprecation")
    public void bind(androidx.sqlite.db.f_2 stmt, WaMessage value) {
        // Indexes 1 to 6 must follow the column order in createQuery.
        stmt.b0(1, value.getId());
        if (value.getName() == null) {
            stmt.L0(2);
        } else {
            stmt.s(2, value.getName());
        }
        if (value.getMessage() == null) {
            stmt.L0(3);
        } else {
            stmt.s(3, value.getMessage());
        }
        if (value.getPackageName() == null) {
            stmt.L0(4);
        } else {
            stmt.s(4, value.getPackageName());
        }
        stmt.b0(5, value.getTimestamp());
        stmt.b0(6, value.isDeleted() ? 1 : 0);
    }
}
