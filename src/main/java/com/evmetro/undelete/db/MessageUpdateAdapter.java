package com.evmetro.undelete.db;

import androidx.room.y;

class MessageUpdateAdapter extends androidx.room.c<WaMessage> {
    MessageUpdateAdapter(NotificationMessageDaoImpl dao, y __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        // Matches on id and rewrites id with the same value. OR REPLACE lets the update overwrite
        // a row it would clash with. An id that matches no row changes nothing.
        return "UPDATE OR REPLACE `WA_NOTIFICATION_MESSAGE_TABLE` SET `id` = ?,`name` = ?,`message` = ?,`packagename` = ?,`timestamp` = ?,`isDeleted` = ? WHERE `id` = ?";
    }

    @Override
    @SuppressWarnings("deprecation")
    public void bind(androidx.sqlite.db.f_2 stmt, WaMessage value) {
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
        // Parameter 7 is the WHERE id, bound from the same getter as parameter 1.
        stmt.b0(7, value.getId());
    }
}
