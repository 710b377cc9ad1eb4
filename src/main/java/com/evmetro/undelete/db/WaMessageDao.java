package com.evmetro.undelete.db;

import java.util.List;

public interface WaMessageDao {
    void insertMessage(WaMessage message);

    void updateMessage(WaMessage message);

    g.c.k_2<String> getLastMessage(String name);

    g.c.k_2<List<WaMessage>> getMessagesByName(String name);

    g.c.k_2<WaMessage> getMessageByNameAndTimestamp(String name, long timestamp);

    g.c.k_2<List<WaMessage>> getAllMessages();

    /**
     * deleteByName removes every row with that exact name; deleteAll empties the table.
     */
    void deleteByName(String name);

    void deleteAll();
}
