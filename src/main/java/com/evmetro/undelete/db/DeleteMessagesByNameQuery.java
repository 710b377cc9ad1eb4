/*
 * Statement whose SQL deletes every message row whose name equals the single bound parameter.
 */
package com.evmetro.undelete.db;

import androidx.room.e0;
import androidx.room.y;

class DeleteMessagesByNameQuery extends e0 {
    DeleteMessagesByNameQuery(NotificationMessageDaoImpl dao, y __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE  FROM WA_NOTIFICATION_MESSAGE_TABLE where name=? ";
    }
}
