/*
 * Error path of the last-message lookup: logs the error text and saves the incoming message
 * anyway, so a failed lookup still stores it.
 */
package com.evmetro.undelete;

import android.util.Log;

import app.notification.MessageNotificationHandler;
import com.evmetro.undelete.db.WaMessage;
import com.evmetro.undelete.db.WaMessageDatabase;

public final class LastMessageErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    final WaMessage message;
    final kotlin.Lazy<WaMessageDatabase> databaseLazy;

    public LastMessageErrorConsumer(kotlin.Lazy<WaMessageDatabase> databaseLazy, WaMessage message) {
        this.databaseLazy = databaseLazy;
        this.message = message;
    }

    @Override
    public final void accept(Throwable err) {
        Log.d("WhatsAppNF", "lastMessage: " + err.getMessage());
        // Uses the same false flag as LastMessageConsumer, so the message is stored the same way
        // on both outcomes.
        MessageNotificationHandler.INSTANCE.saveMessage(databaseLazy.getValue(), message, false);
    }
}
