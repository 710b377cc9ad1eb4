/*
 * Reusable statement that empties the message table by deleting every row, since the SQL has no
 * WHERE clause.
 */
package com.evmetro.undelete.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

class DeleteAllMessagesQuery extends SharedSQLiteStatement {
    DeleteAllMessagesQuery(NotificationMessageDaoImpl dao, RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE  FROM WA_NOTIFICATION_MESSAGE_TABLE";
    }
}
