/*
 * Reacts to a failed reactive stream by asking the fragment it holds to load its chats again,
 * without inspecting the error itself.
 */
package com.evmetro.undelete;

import app.prinenor.DeletedMessagesFragment;

public final class ChatLoadErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    final DeletedMessagesFragment handler;

    public ChatLoadErrorConsumer(DeletedMessagesFragment listener) {
        handler = listener;
    }

    @Override
    public final void accept(Throwable it) {
        handler.loadChats();
    }
}
