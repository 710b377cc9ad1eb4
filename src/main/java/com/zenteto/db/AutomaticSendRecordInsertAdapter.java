/*
 * Supplies the insert statement for automatic-send history rows and binds a record's seven fields
 * to it in column order, from id first to timestamp last.
 */
package com.zenteto.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class AutomaticSendRecordInsertAdapter extends EntityInsertionAdapter<AutomaticSendRecord> {
    AutomaticSendRecordInsertAdapter(AutomaticSendHistoryDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR REPLACE means that a row conflicting on a uniqueness constraint is deleted and the
        // new row is written in its place, rather than the insert failing.
        return "INSERT OR REPLACE INTO `AUTOMATIC_SENT_HISTORY`(`id`,`phoneNumber`,`message`,`sendThrough`,`sendMode`,`userPlan`,`timestamp`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, AutomaticSendRecord record) {
        // Each nullable field binds NULL explicitly, and parameter indexes 1 to 7 must stay in the
        // same order as the column list in createQuery.
        if (record.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, record.getId().intValue());
        }

        if (record.getPhoneNumber() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, record.getPhoneNumber());
        }

        if (record.getMessage() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, record.getMessage());
        }

        if (record.getSendThrough() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, record.getSendThrough());
        }

        if (record.getSendMode() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, record.getSendMode());
        }

        if (record.getUserPlan() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, record.getUserPlan());
        }

        // The timestamp is bound with no null check, unlike the six fields above.
        statement.bindLong(7, record.getTimestamp());
    }
}
