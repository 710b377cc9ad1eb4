/*
 * Data access contract for the message table: insert, update and delete are synchronous calls,
 * while reads return RxJava Single values that deliver one result or an error.
 */
package com.evmetro.undelete.db;

import java.util.List;

public interface WaMessageDao {
    void insertMessage(WaMessage message);

    void updateMessage(WaMessage message);

    /**
     * Returns a String, so it yields the text alone rather than a whole WaMessage.
     */
    io.reactivex.Single<String> getLastMessage(String name);

    io.reactivex.Single<List<WaMessage>> getMessagesByName(String name);

    io.reactivex.Single<WaMessage> getMessageByNameAndTimestamp(String name, long timestamp);

    io.reactivex.Single<List<WaMessage>> getAllMessages();

    void deleteByName(String name);

    void deleteAll();
}
