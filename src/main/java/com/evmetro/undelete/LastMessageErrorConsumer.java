package com.evmetro.undelete;

import android.util.Log;

import com.evmetro.undelete.db.WaMessage;
import com.evmetro.undelete.db.WaMessageDatabase;

final class LastMessageErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    final WaMessage $savedMessage;
    final i.h_2 $string;
    final i.i0.k_2 handlerRef;

    LastMessageErrorConsumer(i.h_2 databaseLazy, i.i0.k_2 property, WaMessage waMessage) {
        $string = databaseLazy;
        handlerRef = property;
        $savedMessage = waMessage;
    }

    /**
     * A failed lookup, including the empty-result exception when nothing is stored for the name,
     * saves the message just as a non-matching last message does.
     */
    @Override
    public final void accept(Throwable err) {
        Log.d("WhatsAppNF", "lastMessage: " + err.getMessage());
        NotificationFilter.access$saveMessage(NotificationFilter.instance, (WaMessageDatabase) $string.getValue(), $savedMessage, false, 4, null);
    }
}
