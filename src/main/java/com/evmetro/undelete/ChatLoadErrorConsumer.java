package com.evmetro.undelete;

final class ChatLoadErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    final WaUsersChatActivity.UsersDeleteAllClickListener handler;

    ChatLoadErrorConsumer(WaUsersChatActivity.UsersDeleteAllClickListener listener) {
        handler = listener;
    }

    /**
     * Any error leads to a reload of the chats; the throwable itself is ignored.
     */
    @Override
    public final void accept(Throwable it) {
        WaUsersChatActivity.reloadChats(handler.outerActivity);
    }
}
