package com.evmetro.undelete;

import android.util.Log;

import com.evmetro.undelete.db.WaMessage;
import com.evmetro.undelete.db.WaMessageDatabase;

final class LastMessageConsumer<T> implements io.reactivex.functions.Consumer<String> {
    final WaMessage $savedMessage;
    final i.h_2 $string;
    final i.i0.k_2 handlerRef;

    LastMessageConsumer(WaMessage waMessage, i.h_2 databaseLazy, i.i0.k_2 property) {
        $savedMessage = waMessage;
        $string = databaseLazy;
        handlerRef = property;
    }

    @Override
    public final void accept(String lastMessage) {
        Log.d("WhatsAppNF", "lastMessage: " + lastMessage);
        // Saves unless the last stored message equals this one, so the same text arriving again is
        // not stored twice. Both save calls below pass identical arguments.
        if (lastMessage == null || lastMessage.equals($savedMessage.getMessage())) {
            if (lastMessage != null) {
                return;
            }
            Log.d("WhatsAppNF", "lastMessage: null saving");
            NotificationFilter.access$saveMessage(NotificationFilter.instance, (WaMessageDatabase) $string.getValue(), $savedMessage, false, 4, null);
            return;
        }
        Log.d("WhatsAppNF", "lastMessage: not matched saving");
        NotificationFilter.access$saveMessage(NotificationFilter.instance, (WaMessageDatabase) $string.getValue(), $savedMessage, false, 4, null);
    }
}
