/*
 * Receives the last stored text for a sender and decides whether to save the incoming message. It
 * saves when there is no previous text or when the text differs, and it skips exact repeats. Each
 * save goes through MessageNotificationHandler with the lazily fetched database and the flag
 * false.
 */
package com.evmetro.undelete;

import android.util.Log;

import app.notification.MessageNotificationHandler;
import com.evmetro.undelete.db.WaMessage;
import com.evmetro.undelete.db.WaMessageDatabase;

public final class LastMessageConsumer<T> implements io.reactivex.functions.Consumer<String> {
    final WaMessage message;
    final kotlin.Lazy<WaMessageDatabase> databaseLazy;

    public LastMessageConsumer(WaMessage message, kotlin.Lazy<WaMessageDatabase> databaseLazy) {
        this.message = message;
        this.databaseLazy = databaseLazy;
    }

    @Override
    public final void accept(String lastMessage) {
        Log.d("WhatsAppNF", "lastMessage: " + lastMessage);
        // Trace: lastMessage "hi" with message "hi" returns without saving; "hi" against "hello"
        // falls through to the save at the end; null reaches the save inside this branch.
        if (lastMessage == null || lastMessage.equals(message.getMessage())) {
            if (lastMessage != null) {
                return;
            }
            Log.d("WhatsAppNF", "lastMessage: null saving");
            MessageNotificationHandler.INSTANCE.saveMessage(databaseLazy.getValue(), message, false);
            return;
        }
        Log.d("WhatsAppNF", "lastMessage: not matched saving");
        MessageNotificationHandler.INSTANCE.saveMessage(databaseLazy.getValue(), message, false);
    }
}
