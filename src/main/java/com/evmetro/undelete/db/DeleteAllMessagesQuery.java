package com.evmetro.undelete.db;

import androidx.room.e0;
import androidx.room.y;

class DeleteAllMessagesQuery extends e0 {
    DeleteAllMessagesQuery(NotificationMessageDaoImpl dao, y __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        // Empties the whole table, deleted and live messages alike.
        return "DELETE  FROM WA_NOTIFICATION_MESSAGE_TABLE";
    }
}
