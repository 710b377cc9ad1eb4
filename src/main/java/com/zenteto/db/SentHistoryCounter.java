/*
 * Contract for a history count returned as k_2, which AutomaticSendHistoryDaoImpl implements.
 */
package com.zenteto.db;

import g.c.k_2;

public interface SentHistoryCounter {
    k_2<Integer> getCountAsync();
}
