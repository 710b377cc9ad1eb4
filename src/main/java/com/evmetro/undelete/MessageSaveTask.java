/*
 * Runnable that writes one message through the DAO, inserting it when isSave is true and updating
 * it otherwise. The DAO call runs on whatever thread executes run.
 */
package com.evmetro.undelete;

import com.evmetro.undelete.db.WaMessage;
import com.evmetro.undelete.db.WaMessageDatabase;

final class MessageSaveTask implements Runnable {
    final boolean isSave;
    final WaMessage message;
    final WaMessageDatabase database;

    @Override
    public final void run() {
        if (isSave) {
            database.getMessageDao().insertMessage(message);
        } else {
            database.getMessageDao().updateMessage(message);
        }
    }

    MessageSaveTask(boolean isSave, WaMessageDatabase database, WaMessage message) {
        this.isSave = isSave;
        this.database = database;
        this.message = message;
    }
}
