package com.evmetro.undelete;

import com.evmetro.undelete.db.WaMessage;
import com.evmetro.undelete.db.WaMessageDatabase;

final class MessageSaveTask implements Runnable {
    final boolean $isSave;
    final WaMessage $savedMessage;
    final WaMessageDatabase $string;

    @Override
    public final void run() {
        // True inserts, replacing any row with the same id. False updates the row whose id matches
        // the message's id.
        if ($isSave) {
            $string.getMessageDao().insertMessage($savedMessage);
        } else {
            $string.getMessageDao().updateMessage($savedMessage);
        }
    }

    MessageSaveTask(boolean z, WaMessageDatabase waMessageDatabase, WaMessage waMessage) {
        $isSave = z;
        $string = waMessageDatabase;
        $savedMessage = waMessage;
    }
}
